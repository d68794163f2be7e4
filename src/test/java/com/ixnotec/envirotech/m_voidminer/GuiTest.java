/*
 * Checks that using a void miner controller opens its menu on the server, and that the client
 * screen from the registered factory draws the overlay, the drops icon, two fills and the expected
 * text. openAndDraw carries the whole path: it uses the block as a player, optionally puts a
 * program memory into menu slot 0 and ticks once. It then rebuilds a client menu from a buffer
 * holding only the position and renders the screen into a GuiGraphics that records each draw. The
 * tests read those recorded entries by order and kind.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerMenu;
import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerScreen;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class GuiTest {

    /**
     * Runs once for the class, calling boot before loadData; unlike VoidMinerTest no extra test
     * pack is passed, and these tests only use the envirotech:multi program.
     */
    @BeforeAll
    static void load() {
        VoidMinerStart.boot();
        VoidMinerStart.loadData(null);
    }

    /** Uses the CCU on the server, then opens the client menu and its registered screen and draws it. */
    @SuppressWarnings("unchecked")
    static List<GuiGraphics.Drawn> openAndDraw(Level level, VoidMinerBlockEntity ccu, String program) {
        Player player = new Player(level);
        BlockState state = level.m_8055_(VoidMinerTest.POS);
        state.m_60734_().m_6227_(state, level, VoidMinerTest.POS, player, InteractionHand.MAIN_HAND, new BlockHitResult(VoidMinerTest.POS, Direction.UP));
        // The server-side use leaves the open menu on the player; the cast fails the test if
        // anything other than a VoidMinerMenu was opened.
        VoidMinerMenu server = (VoidMinerMenu) player.f_36096_;
        assertEquals(37, server.f_38839_.size());
        // Slot 0 takes the program memory; a null program leaves it empty, which the no-program
        // test relies on.
        if (program != null) server.f_38839_.get(0).m_5852_(VoidMinerStart.memory(program));
        level.tick();

        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130064_(VoidMinerTest.POS);
        // The client menu gets container id 1 and only the block position through the buffer, as
        // when a menu is rebuilt from a packet; the following assertSame checks that it finds the
        // very block entity in this level.
        VoidMinerMenu client = MVoidMiner.VOID_MINER_MENU.get().create(1, player.m_150109_(), buffer);
        assertSame(ccu, client.getBlockEntity());
        MenuScreens.ScreenConstructor<VoidMinerMenu, VoidMinerScreen> factory =
                (MenuScreens.ScreenConstructor<VoidMinerMenu, VoidMinerScreen>) MenuScreens.getConstructor(MVoidMiner.VOID_MINER_MENU.get());
        VoidMinerScreen screen = factory.m_96214_(client, player.m_150109_(), Component.m_237113_("Void Miner"));
        screen.init(320, 240);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0F);
        return graphics.getDrawn();
    }

    static List<String> texts(List<GuiGraphics.Drawn> drawn) {
        return drawn.stream().filter(d -> d.kind().equals("text")).map(GuiGraphics.Drawn::text).toList();
    }

    @Test
    void usingTheCcuOpensItsMenuAndTheScreenDrawsOverlayBarsCostsAndDrops() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 1, null, 500_000);
        List<GuiGraphics.Drawn> drawn = openAndDraw(level, ccu, "envirotech:multi");
        assertTrue(ccu.hasProgram());

        GuiGraphics.Drawn overlay = drawn.get(0);
        // The expected 72 and 36 match centring the 176 by 168 overlay in the 320 by 240 size
        // given to init: (320 - 176) / 2 = 72 and (240 - 168) / 2 = 36.
        assertEquals(List.of(MVoidMiner.VOID_MINER_TEXTURE, 72, 36, 0, 0, 176, 168),
                List.of(overlay.texture(), overlay.x(), overlay.y(), overlay.u(), overlay.v(), overlay.width(), overlay.height()));
        GuiGraphics.Drawn icon = drawn.get(1);
        assertEquals(List.of(MVoidMiner.VOID_MINER_TEXTURE, 176, 0, 12, 12), List.of(icon.texture(), icon.u(), icon.v(), icon.width(), icon.height()));
        assertEquals(2, drawn.stream().filter(d -> d.kind().equals("fill")).count());

        List<String> texts = texts(drawn);
        // The stored amount is read back from the block entity, so the check does not depend on
        // what the earlier tick spent.
        assertTrue(texts.contains(ccu.getPotentialStored() + " / 1000000 P"), texts.toString());
        assertTrue(texts.contains("Cost: 200 P/t"), texts.toString());
        assertTrue(texts.contains("Duration: 40 t"), texts.toString());
        // Drop shares are printed to one decimal, and these two add up to 100.0%.
        assertTrue(texts.contains("coal 57.1%") && texts.contains("iron_ingot 42.9%"), texts.toString());
    }

    @Test
    void theScreenSaysSoWhenThereIsNoProgram() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 1, null, 0);
        assertTrue(texts(openAndDraw(level, ccu, null)).contains("No program"));
    }
}
