/*
 * Tests the void miner controller's block entity in a fresh Level per case. It covers formation
 * for all eight tiers and every north-facing orientation, deforming, drops every 40 ticks with a
 * per-tick cost, the conditions that keep it idle, save and load, breaking and placing. miner
 * builds a full structure at POS oriented by DOWN, puts a program memory into program slot 0 and
 * feeds potential from above. first finds a component's first position in the current tier's
 * layout, rotated the same way.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.envirocoremc.m_multiblock.ECMultiblock;
import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerMenu;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlock;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlibmc.multiblock.component.impl.ModifierComponent;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class VoidMinerTest {

    /**
     * Shared with GuiTest and RendererTest, which build their miners through miner and address
     * this position.
     */
    static final BlockPos POS = BlockPos.f_121853_;
    /**
     * The first orientation that faces down with FORWARD as its relative direction; first assumes
     * every miner was built with it.
     */
    static final XYZOrientation DOWN = XYZOrientation.getAllWith(Direction.DOWN, RelativeDirection.FORWARD).get(0);

    @BeforeAll
    static void load() {
        VoidMinerStart.boot();
        VoidMinerStart.loadData(DataTest.testpack());
    }

    static VoidMinerBlockEntity miner(Level level, int tier, String program, long potential) {
        VoidMinerBlockEntity ccu = VoidMinerStart.buildMiner(level, POS, tier, DOWN);
        if (program != null) ccu.getProgramInventory().m_6836_(0, VoidMinerStart.memory(program));
        // Potential enters from the up side without simulating; the accepted amount that comes
        // back is ignored.
        ccu.inputPotential(Direction.UP, potential, false);
        return ccu;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static BlockPos first(VoidMinerBlockEntity ccu, com.ixnotec.vlibmc.multiblock.component.Component component) {
        // Structures are listed from tier 1, hence tier - 1; positions are rotated about POS by
        // DOWN, so this only fits miners built by miner.
        return ccu.getStructureList().getStructures().get(ccu.getStructureTier() - 1).getLayoutList(component).getAllRotated(POS, DOWN).get(0);
    }

    @Test
    void everyTierFormsTurnedByEachOrientationAlongItsFacing() {
        for (int tier = 1; tier <= 8; tier++) {
            Level level = new Level(false);
            VoidMinerBlockEntity ccu = miner(level, tier, null, 0);
            level.tick();
            assertTrue(ccu.isFormed(), "tier " + tier);
            assertEquals(tier, ccu.getStructureTier());
        }
        // Each orientation whose facing is north must also form a tier-3 miner.
        for (XYZOrientation orientation : XYZOrientation.getAllWith(Direction.NORTH, RelativeDirection.FORWARD)) {
            Level level = new Level(false);
            VoidMinerBlockEntity ccu = VoidMinerStart.buildMiner(level, POS, 3, orientation);
            level.tick();
            assertTrue(ccu.isFormed(), orientation.toString());
        }
    }

    @Test
    void missingOrWrongPartsDoNotFormAndRemovingOneDeformsAndResetsProgress() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = miner(level, 1, "envirotech:multi", 1_000_000);
        level.tick();
        BlockPos modifier = first(ccu, ModifierComponent.MODIFIER_COMPONENT.get());
        BlockPos core = first(ccu, ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get());

        // The first modifier position is replaced, yet the miner stays formed and keeps
        // progressing.
        level.m_46597_(modifier, Blocks.f_50016_.m_49966_());
        tick(level, 10);
        assertTrue(ccu.isFormed());
        assertTrue(ccu.getProgressScale() > 0);

        // Replacing the laser core instead deforms the miner within one tick and drops progress to
        // 0.
        level.m_46597_(core, Blocks.f_50016_.m_49966_());
        level.tick();
        assertFalse(ccu.isFormed());
        assertEquals(0F, ccu.getProgressScale());

        level.m_46597_(core, ECMultiblock.LASER_CORE.get().m_49966_());
        // With the core back, a different block in the modifier position still keeps the miner
        // unformed.
        level.m_46597_(modifier, Blocks.f_50069_.m_49966_());
        level.tick();
        assertFalse(ccu.isFormed());
    }

    @Test
    void formedMinerWithAProgramMakesOneDropEveryFortyTicksAndPaysEachTick() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = miner(level, 1, "envirotech:multi", 1_000_000);
        tick(level, 39);
        // Each of the 39 ticks pays 200, so 1,000,000 - 7,800 = 992,200 remain and no drop exists
        // yet; the simulated extract leaves the slot untouched.
        assertEquals(1_000_000 - 39 * 200, ccu.getPotentialStored());
        assertTrue(ccu.extractItem(0, 64, true).m_41619_());

        // The 40th tick yields exactly one item, the slot is empty after it is taken, and the
        // total paid reaches 40 × 200 = 8,000.
        level.tick();
        ItemStack drop = ccu.extractItem(0, 64, false);
        assertFalse(drop.m_41619_());
        assertEquals(1, drop.m_41613_());
        assertTrue(ccu.extractItem(0, 64, false).m_41619_());
        assertEquals(1_000_000 - 40 * 200, ccu.getPotentialStored());
    }

    @Test
    void aTierThatCostsNothingMinesWithAnEmptyBattery() {
        Level level = new Level(false);
        // Tier 4 with test:full costs nothing per tick, so 40 ticks with zero potential still give
        // a drop and leave the store at 0.
        VoidMinerBlockEntity ccu = miner(level, 4, "test:full", 0);
        tick(level, 40);
        assertFalse(ccu.extractItem(0, 64, false).m_41619_());
        assertEquals(0, ccu.getPotentialStored());
    }

    @Test
    void nothingIsMadeNorDrawnWithoutProgramEnabledTierClearBeamOrPotential() {
        // Five idle cases: no program, test:unknown, test:full at tier 2, a block in the beam
        // path, and 199 potential, one below the 200 a tick costs.
        assertIdle(1, null, 1_000_000, false);
        assertIdle(1, "test:unknown", 1_000_000, false);
        assertIdle(2, "test:full", 1_000_000, false);
        assertIdle(1, "envirotech:multi", 1_000_000, true);
        assertIdle(1, "envirotech:multi", 199, false);
    }

    private static void assertIdle(int tier, String program, long potential, boolean blockBeam) {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = miner(level, tier, program, potential);
        // The block goes ten below POS, on the path of a miner facing down.
        if (blockBeam) level.m_46597_(POS.m_5484_(Direction.DOWN, 10), Blocks.f_50069_.m_49966_());
        tick(level, 80);
        assertTrue(ccu.isFormed());
        // Idle means nothing paid and nothing made over 80 ticks, two full 40-tick cycles, while
        // the structure stays formed, so only the listed cause can be what stops it.
        assertEquals(potential, ccu.getPotentialStored(), program + " tier " + tier);
        for (int slot : ccu.getOutputSlots()) assertTrue(ccu.extractItem(slot, 64, false).m_41619_());
    }

    @Test
    void tickCostDoublesWhenFortyTicksIsBelowTheTiersMinimumDuration() {
        Level level = new Level(false);
        VoidMinerBlockEntity litherite = miner(level, 1, "envirotech:multi", 1_000_000);
        level.tick();
        // Tier 1 expects twice 100, the 200 a tick seen in the other tests; tier 8 expects 6400
        // with the same program.
        assertEquals(2 * 100, litherite.getPotentialTickCost());

        Level other = new Level(false);
        VoidMinerBlockEntity xerothium = miner(other, 8, "envirotech:multi", 1_000_000);
        other.tick();
        assertEquals(6400, xerothium.getPotentialTickCost());
    }

    @Test
    void saveAndLoadKeepTheMinersStateAndAnItemSaveLeavesOutValidatorAndFocus() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = miner(level, 1, "envirotech:multi", 500_000);
        tick(level, 10);

        // A WORLD save keeps potential, progress, program, beam end and lens holder, so the copy
        // can process without a tick.
        VoidMinerBlockEntity loaded = copy(ccu, SaveDataType.WORLD);
        assertEquals(ccu.getPotentialStored(), loaded.getPotentialStored());
        assertEquals(ccu.getProgressScale(), loaded.getProgressScale());
        assertEquals("envirotech:multi", loaded.getProgramInventory().m_8020_(0).m_41783_().m_128461_("program"));
        assertEquals(ccu.getBeamEnd(), loaded.getBeamEnd());
        assertEquals(ccu.getLensHolderPos(), loaded.getLensHolderPos());
        assertTrue(loaded.canProcess());

        // An ITEM save keeps the potential but not the beam end, so the copy cannot process.
        VoidMinerBlockEntity item = copy(ccu, SaveDataType.ITEM);
        assertEquals(ccu.getPotentialStored(), item.getPotentialStored());
        assertNull(item.getBeamEnd());
        assertFalse(item.canProcess());
    }

    private static VoidMinerBlockEntity copy(VoidMinerBlockEntity ccu, SaveDataType type) {
        CompoundTag nbt = ccu.save(new CompoundTag(), type);
        // The copy is always made with the litherite entity type and the source's block state,
        // which fits the tier-1 miners used here.
        VoidMinerBlockEntity copy = MVoidMiner.LITHERITE_ENTITY.get().m_155264_(POS, ccu.m_58900_());
        copy.load(nbt, type);
        return copy;
    }

    @Test
    void breakingTheCcuDropsItsProgramMemoryAndEmptiesTheSlot() {
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = miner(level, 1, "envirotech:multi", 0);
        BlockState state = level.m_8055_(POS);
        // In RGB2S3CDirectionalEntityBlock this method calls the block entity's
        // onPlayerWillDestroy before the base class runs.
        state.m_60734_().m_5707_(level, POS, state, new Player(level));

        // The program slot must hold the shared empty stack instance itself.
        assertSame(ItemStack.f_41583_, ccu.getProgramInventory().m_8020_(0));
        List<?> entities = level.getEntities();
        assertEquals(1, entities.size());
        ItemEntity dropped = (ItemEntity) entities.get(0);
        assertEquals("envirotech:multi", dropped.m_32055_().m_41783_().m_128461_("program"));
        // The memory drops exactly at 0, 0, 0, with no offset toward the block's centre.
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(dropped.m_20185_(), dropped.m_20186_(), dropped.m_20189_()));
    }

    @Test
    void placingFacesTheLookAndShiftUseOnTheServerStillOpensTheMenu() {
        Level level = new Level(false);
        Player player = new Player(level);
        VoidMinerBlock block = MVoidMiner.LITHERITE_BLOCK.get();
        // The placement context's direction, EAST, becomes the FACING of the placed state.
        BlockState placed = block.m_5573_(new BlockPlaceContext(level, POS, Direction.EAST, player));
        assertEquals(Direction.EAST, placed.m_61143_(VoidMinerBlock.FACING));

        level.m_46597_(POS, placed);
        player.m_20260_(true);
        // With the player flag set above, use must still open the menu;
        // RGB2S3CDirectionalEntityBlock opens one only when the block entity's shouldOpenGui
        // accepts the use.
        block.m_6227_(placed, level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP));
        assertInstanceOf(VoidMinerMenu.class, player.f_36096_);
        assertNotNull(((VoidMinerMenu) player.f_36096_).getBlockEntity());
    }
}
