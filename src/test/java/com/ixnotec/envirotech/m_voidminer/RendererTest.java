/*
 * Draws a void miner controller through the renderer registered for the litherite entity type and
 * checks the laser beam it emits. render feeds the block entity to that renderer at partial tick 0
 * with a recording buffer source. beam then requires that only the laser render type was used and
 * that it received 32 vertices, the first 16 white and the last 16 in the lens colour. The tests
 * cover the beam's extent and turn, a lens change, a very high spin rate and an unformed miner,
 * which must draw nothing.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LaserLensHolderBlockEntity;
import com.ixnotec.envirotech.m_voidminer.client.VoidMinerRenderer;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlibmc.multiblock.component.impl.ModifierComponent;
import com.ixnotec.vlibmc.util.color.Color;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class RendererTest {

    @BeforeAll
    static void load() {
        VoidMinerStart.boot();
        VoidMinerStart.loadData(null);
    }

    @SuppressWarnings("unchecked")
    static MultiBufferSource.BufferSource render(VoidMinerBlockEntity ccu) {
        // The registry returns a wildcard provider, hence the unchecked cast; each call builds a
        // fresh renderer from an empty context.
        BlockEntityRenderer<VoidMinerBlockEntity> renderer = ((BlockEntityRendererProvider<VoidMinerBlockEntity>) BlockEntityRenderers.get(MVoidMiner.LITHERITE_ENTITY.get()))
                .m_173570_(new BlockEntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Partial tick 0 keeps the beam angle a function of whole game ticks, which the angle
        // check in the first test relies on.
        renderer.m_6922_(ccu, 0F, new PoseStack(), buffers, LightTexture.f_173040_, OverlayTexture.f_118083_);
        return buffers;
    }

    static List<BufferBuilder.Vertex> beam(VoidMinerBlockEntity ccu) {
        MultiBufferSource.BufferSource buffers = render(ccu);
        RenderType beam = RenderType.m_110460_(VoidMinerRenderer.TEXTURE_LASER, false);
        assertEquals(List.of(beam), List.copyOf(buffers.getRenderTypes()));
        List<BufferBuilder.Vertex> vertices = buffers.getBuilder(beam).getVertices();
        assertEquals(32, vertices.size());
        return vertices;
    }

    static void assertColour(List<Float> rgb, List<BufferBuilder.Vertex> vertices) {
        for (BufferBuilder.Vertex v : vertices) assertEquals(rgb, List.of(v.r(), v.g(), v.b()));
    }

    @Test
    void aFormedMinerDrawsAWhiteThenLensColouredBeamFromTheControllerToTheBeamEnd() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 1, "envirotech:multi", 1_000_000);
        level.tick();
        assertTrue(ccu.canProcess());

        List<BufferBuilder.Vertex> vertices = beam(ccu);
        // Vertices 0 to 15 form the white half and 16 to 31 the lens-coloured half; before any
        // lens is set here, that colour is expected to be azure.
        assertColour(List.of(1F, 1F, 1F), vertices.subList(0, 16));
        Color azure = Color.AZURE;
        assertColour(List.of(azure.getRf(), azure.getGf(), azure.getBf()), vertices.subList(16, 32));
        double top = vertices.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow();
        double bottom = vertices.stream().mapToDouble(BufferBuilder.Vertex::y).min().orElseThrow();
        assertEquals(0.0, top, 1e-4);
        // The beam spans from y 0 at the top down to half a block below the beam end's y.
        assertEquals(ccu.getBeamEnd().m_123342_() - 0.5, bottom, 1e-4);
        // A 40-tick turn: at game time t the first corner stands 9t - 45 degrees round the beam.
        BufferBuilder.Vertex corner = vertices.get(0);
        // atan2 measures the corner's angle about the block centre (0.5, 0.5), with 0 degrees
        // toward lower z; at t = 5, for example, the expected angle is 0, so x is 0.5. Angles are
        // not wrapped, so this only holds while 9t - 45 stays within -180..180, that is for t up
        // to 25.
        assertEquals(9 * level.m_46467_() - 45, Math.toDegrees(Math.atan2(corner.x() - 0.5, 0.5 - corner.z())), 1e-3);

        ((LaserLensHolderBlockEntity) level.m_7702_(ccu.getLensHolderPos())).setLens(new ItemStack(ForgeRegistries.ITEMS.getValue(EnviroCore.id("red_lens"))));
        // The new lens colour is expected only after this tick; only the lens half of the beam is
        // checked again.
        level.tick();
        assertColour(List.of(1F, 0F, 0F), beam(ccu).subList(16, 32));
    }

    @Test
    void aBeamSpunFasterThanATurnATickIsStillDrawn() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 7, "envirotech:multi", 1_000_000);
        level.tick();
        // Index 6 is the tier-7 structure, since structures are listed from tier 1; the first four
        // modifier positions, rotated for this miner's placement, get frequency modifiers.
        for (BlockPos slot : ccu.getStructureList().getStructures().get(6).getLayoutList(ModifierComponent.MODIFIER_COMPONENT.get()).getAllRotated(VoidMinerTest.POS, VoidMinerTest.DOWN).subList(0, 4)) {
            FocusAndModifierTest.place(level, slot, "frequency_modifier");
        }
        level.tick();
        // A multiplier of 40 on the 40-tick turn gives 40 × 9 = 360 degrees per tick; the next
        // check only asks that every x and z stays finite, not for any particular angle.
        assertEquals(40F, ccu.getFrequencyMultiplier());
        assertTrue(beam(ccu).stream().allMatch(v -> Float.isFinite(v.x()) && Float.isFinite(v.z())));
    }

    @Test
    void anUnformedMinerDrawsNothing() {
        Level level = new Level(false);
        // Only the controller is placed, facing down, with no structure around it, so after the
        // tick it stays unformed.
        level.m_46597_(VoidMinerTest.POS, MVoidMiner.LITHERITE_BLOCK.get().m_49966_().m_61124_(com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlock.FACING, Direction.DOWN));
        level.tick();
        VoidMinerBlockEntity ccu = (VoidMinerBlockEntity) level.m_7702_(VoidMinerTest.POS);
        assertTrue(render(ccu).getRenderTypes().isEmpty());
    }
}
