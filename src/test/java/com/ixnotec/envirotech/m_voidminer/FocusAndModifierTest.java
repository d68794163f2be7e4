/*
 * Tests the void miner block entity inside a test Level. The lens and the level's dimension change
 * the drop list. Modifier blocks placed in the structure's modifier slots change the cost, focus
 * weight, beam width, frequency, drop target and output stack size, and each value returns when
 * the modifiers are replaced. Stacked bandwidth modifiers raise the items made per tick but never
 * past 64. Miners are built by VoidMinerTest.miner, and data is loaded without a test pack path.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LaserLensHolderBlockEntity;
import com.ixnotec.envirocoremc.m_multiblock.c_modifiers.MModifiers;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LensItem;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropTarget;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlibmc.multiblock.component.impl.ModifierComponent;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class FocusAndModifierTest {

    @BeforeAll
    static void load() {
        VoidMinerStart.boot();
        VoidMinerStart.loadData(null);
    }

    static Map<String, Integer> drops(VoidMinerBlockEntity ccu) {
        // Reuses the DataTest flattening, so drops are compared as item name to weight.
        return DataTest.weights(ccu.getDropList());
    }

    static void place(Level level, BlockPos pos, String modifier) {
        // Looks the block up by its EnviroCore id and places its default state at pos.
        level.m_46597_(pos, ForgeRegistries.BLOCKS.getValue(EnviroCore.id(modifier)).m_49966_());
    }

    @Test
    void theLensFocusesTheDropsAndTheLevelSelectsDimensionDrops() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 1, "envirotech:multi", 0);
        // A tick runs before the first check, because the drop list is built only while ticking.
        level.tick();
        assertEquals(Map.of("coal", 40, "iron_ingot", 30), drops(ccu));

        LensItem red = (LensItem) ForgeRegistries.ITEMS.getValue(EnviroCore.id("red_lens"));
        ((LaserLensHolderBlockEntity) level.m_7702_(ccu.getLensHolderPos())).setLens(new ItemStack(red));
        level.tick();
        assertEquals(Map.of("coal", 40, "iron_ingot", 30, "redstone", 20), drops(ccu));
        assertEquals(red.getColor(), ccu.getLensColor());

        // This Level is given the nether dimension and a biome, which adds quartz 25 to the same
        // program's drops.
        Level nether = new Level(false, new ResourceLocation("minecraft:the_nether"), new ResourceLocation("minecraft:nether_wastes"));
        VoidMinerBlockEntity netherMiner = VoidMinerTest.miner(nether, 1, "envirotech:multi", 0);
        nether.tick();
        assertEquals(Map.of("coal", 40, "iron_ingot", 30, "quartz", 25), drops(netherMiner));
    }

    @Test
    void modifiersChangeCostWeightStackSizeBeamAndTargetUntilRemoved() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 1, "envirotech:multi", 1_000_000);
        level.tick();
        // The modifier slots of the first structure in the list, the tier 1 one, rotated for the
        // miner's position and DOWN orientation.
        List<BlockPos> slots = ccu.getStructureList().getStructures().get(0).getLayoutList(ModifierComponent.MODIFIER_COMPONENT.get()).getAllRotated(VoidMinerTest.POS, VoidMinerTest.DOWN);
        assertEquals(DropTarget.NONE, ccu.getDropTarget());

        place(level, slots.get(0), "energy_multiplier_modifier");
        place(level, slots.get(1), "amplification_modifier");
        // Two ticks pass before each check of the changed values.
        VoidMinerTest.tick(level, 2);
        // The energy multiplier doubles the base cost of 200, and amplification sets the focus
        // weight to 2.
        assertEquals(2 * 200, ccu.getPotentialTickCost());
        assertEquals(2F, ccu.getFocusWeight());

        // Placing new blocks in the same two slots replaces the earlier modifiers.
        place(level, slots.get(0), "bandwidth_modifier");
        place(level, slots.get(1), "frequency_modifier");
        VoidMinerTest.tick(level, 2);
        assertEquals(8F, ccu.getBeamWidthMultiplier());
        assertEquals(10F, ccu.getFrequencyMultiplier());
        // Over 400 ticks, each fed 200 potential, no extraction from slot 0 exceeds 9 items, which
        // is 1 plus the beam width multiplier of 8.
        for (int i = 0; i < 400; i++) {
            ccu.inputPotential(null, 200, false);
            level.tick();
            ItemStack out = ccu.extractItem(0, 64, false);
            assertTrue(out.m_41613_() <= 9, out.toString());
        }

        place(level, slots.get(0), "dimensional_modifier");
        place(level, slots.get(1), "null_modifier");
        VoidMinerTest.tick(level, 2);
        // Dimensional alone gives ANY_BIOME, and the cost falls back to 200 once the energy
        // multiplier is gone.
        assertEquals(DropTarget.ANY_BIOME, ccu.getDropTarget());
        assertEquals(200, ccu.getPotentialTickCost());
        place(level, slots.get(1), "interdimensional_modifier");
        VoidMinerTest.tick(level, 2);
        // Dimensional and interdimensional together give ANY.
        assertEquals(DropTarget.ANY, ccu.getDropTarget());
        place(level, slots.get(0), "null_modifier");
        VoidMinerTest.tick(level, 2);
        // Interdimensional alone gives ANY_DIMENSION.
        assertEquals(DropTarget.ANY_DIMENSION, ccu.getDropTarget());
        place(level, slots.get(1), "null_modifier");
        VoidMinerTest.tick(level, 2);
        assertEquals(DropTarget.NONE, ccu.getDropTarget());
        // With only null modifiers, the target is NONE and the focus weight is back at 1.
        assertEquals(1F, ccu.getFocusWeight());
    }

    @Test
    void stackSizeRollsUpToTheBandwidthButNeverAbove64() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = VoidMinerTest.miner(level, 8, "envirotech:multi", 0);
        level.tick();
        // Index 7 is the tier 8 structure, matching the tier the miner was built with.
        List<BlockPos> slots = ccu.getStructureList().getStructures().get(7).getLayoutList(ModifierComponent.MODIFIER_COMPONENT.get()).getAllRotated(VoidMinerTest.POS, VoidMinerTest.DOWN);
        for (BlockPos slot : slots) place(level, slot, "bandwidth_modifier");

        // Checks that the bandwidth modifiers could add up to more than 64, so the cap, and not
        // the slot count, limits the result.
        assertTrue(1 + slots.size() * MModifiers.BANDWIDTH_VALUE > 64);

        int largest = 0;
        // 40 * 20 = 800 ticks, each fed 6400 potential.
        for (int i = 0; i < 40 * 20; i++) {
            ccu.inputPotential(null, 6400, false);
            level.tick();
            int made = 0;
            // Sums every output slot, so the count covers all items made in the tick, wherever
            // they landed.
            for (int slot : ccu.getOutputSlots()) made += ccu.extractItem(slot, 64, false).m_41613_();
            largest = Math.max(largest, made);
        }
        // More than 9 shows that several bandwidth modifiers count; at most 64 shows the cap
        // holds.
        assertTrue(largest > 9 && largest <= 64, "largest drop " + largest);
    }
}
