/*
 * Boots the mod and checks what construction registers: the module tree, plus one controller
 * block, block entity type, tab item, tint and renderer per tier. It also checks the screen
 * factory for the menu type, two server reload listeners and the theme textures for the overlay
 * and drops icon. The tier loop walks TIERS and CRYSTALS in step, so index i must name the same
 * tier in both arrays and also the i-th item of the multiblock tab.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.envirocoremc.core.EnviroTierInfo;
import com.ixnotec.envirocoremc.m_crafting.core.TieredCrystals;
import com.ixnotec.envirotech.m_voidminer.client.VoidMinerRenderer;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgramDeserializer;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerDataDeserializer;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlock;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.envirotechforge.EnviroTechForge;
import com.ixnotec.vlibmc.mod.ModModule;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;

import java.util.List;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class ModLoadTest {

    private static final String[] TIERS = {"litherite", "erodium", "kyronite", "pladium", "ionite", "aethium", "nanorite", "xerothium"};
    private static final EnviroTierInfo[] CRYSTALS = {TieredCrystals.LITHERITE, TieredCrystals.ERODIUM, TieredCrystals.KYRONITE, TieredCrystals.PLADIUM,
            TieredCrystals.IONITE, TieredCrystals.AETHIUM, TieredCrystals.NANORITE, TieredCrystals.XEROTHIUM};

    @Test
    void constructingTheModRegistersEverything() {
        // There is no @BeforeAll here: the test boots directly and inspects the EnviroTechForge
        // instance that boot returns.
        EnviroTechForge mod = VoidMinerStart.boot();

        List<String> modules = mod.getModules().stream().map(ModModule::getName).toList();
        // Module order matters, and the child name is read from the second module, nanobot.
        assertEquals(List.of("void_miner", "nanobot"), modules);
        assertEquals("fabricators", mod.getModules().get(1).getChildren().get(0).getName());

        List<ItemStack> tab = EnviroCore.MULTIBLOCK_TAB.getItems();
        for (int i = 0; i < TIERS.length; i++) {
            // The block and the block entity type share this id, for example
            // envirotech:litherite_void_miner_ccu at i = 0.
            ResourceLocation id = new ResourceLocation("envirotech", TIERS[i] + "_void_miner_ccu");
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            assertInstanceOf(VoidMinerBlock.class, block);
            BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id);
            assertInstanceOf(VoidMinerBlockEntity.class, type.m_155264_(BlockPos.f_121853_, block.m_49966_()));
            // The i-th tab entry must be the BlockItem of this tier's block, so the tab must list
            // the tiers in TIERS order from its start.
            assertEquals(block, ((BlockItem) tab.get(i).m_41720_()).m_40614_());

            // Tint index 2 must give the tier crystal's colour; the level and position are passed
            // as null.
            int tint = BlockColors.INSTANCE.m_92577_(block.m_49966_(), null, null, 2);
            assertEquals(CRYSTALS[i].getColor().getRGB(), tint);
            BlockEntityRendererProvider<?> renderer = BlockEntityRenderers.get(type);
            assertInstanceOf(VoidMinerRenderer.class, renderer.m_173570_(new BlockEntityRendererProvider.Context()));
        }

        assertNotNull(MenuScreens.getConstructor(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("envirotech", "void_miner"))));
        // Both deserializers must be registered as server reload listeners; each check accepts any
        // instance of the class.
        assertTrue(ReloadableResourceManager.SERVER.getListeners().stream().anyMatch(VoidMinerProgramDeserializer.class::isInstance));
        assertTrue(ReloadableResourceManager.SERVER.getListeners().stream().anyMatch(VoidMinerDataDeserializer.class::isInstance));

        GuiTexture overlay = ThemeRegistryClient.getInstance().getTexture(MVoidMiner.VOID_MINER_OVERLAY);
        GuiTexture icon = ThemeRegistryClient.getInstance().getTexture(MVoidMiner.DROPS_MENU_ICON);
        // These UV rectangles are the ones GuiTest expects to see drawn for the overlay and the
        // icon.
        assertEquals(List.of(MVoidMiner.VOID_MINER_TEXTURE, 0, 0, 176, 168), List.of(overlay.getTexture(), overlay.getU(), overlay.getV(), overlay.getWidth(), overlay.getHeight()));
        assertEquals(List.of(MVoidMiner.VOID_MINER_TEXTURE, 176, 0, 12, 12), List.of(icon.getTexture(), icon.getU(), icon.getV(), icon.getWidth(), icon.getHeight()));
    }
}
