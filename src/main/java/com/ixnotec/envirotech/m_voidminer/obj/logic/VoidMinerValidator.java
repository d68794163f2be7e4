package com.ixnotec.envirotech.m_voidminer.obj.logic;

import com.ixnotec.envirocoremc.m_multiblock.ECMultiblock;
import com.ixnotec.envirocoremc.m_multiblock.c_modifiers.ModifierHandler;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LaserLensHolderBlockEntity;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LensItem;
import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgram;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.multiblock.Structure;
import com.ixnotec.vlibmc.multiblock.world.MultiblockHandler;
import com.ixnotec.vlibmc.util.math.BlockPosUtil;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Decides whether the void miner may run: it reads the program from the program slot, follows the
 * laser from the last laser core to the void, reads the lens into the focus and rebuilds the drop
 * list each server tick while the structure is formed.
 */
public class VoidMinerValidator {

    private final VoidMinerBlockEntity blockEntity;
    private final FocusDefinition focus;
    private final MultiblockHandler multiblockHandler;
    private final ItemContainer programSlot;

    private final Laser laser = new Laser();
    @Nullable
    private VLID programID;
    @Nullable
    private BlockPos lensHolderPos;
    @Nullable
    private DropList dropList;
    private boolean canProcess;

    /**
     * The modifiers reach the drop list through the block entity's focus weight and drop target.
     */
    public VoidMinerValidator(VoidMinerBlockEntity blockEntity, FocusDefinition focus, ModifierHandler modifierHandler, MultiblockHandler multiblockHandler, ItemContainer programSlot) {
        this.blockEntity = blockEntity;
        this.focus = focus;
        this.multiblockHandler = multiblockHandler;
        this.programSlot = programSlot;
    }

    /**
     * The program is named by the "program" string in the tag of the item in the slot.
     */
    public void onProgramSlotChanged() {
        ItemStack stack = programSlot.m_8020_(0);
        CompoundTag tag = stack.m_41783_();
        this.programID = tag != null && tag.m_128441_("program") ? VLID.from(tag.m_128461_("program")) : null;
    }

    /**
     * Called once the structure forms: takes the lens holder and the laser from its layout.
     */
    public void setup() {
        Structure structure = multiblockHandler.getFormedStructure();
        XYZOrientation orientation = multiblockHandler.getFormedOrientation();
        BlockPos origin = blockEntity.getPosition();

        // The structure must lay out at least one lens holder; get(0) throws on an empty list.
        this.lensHolderPos = structure.getLayoutList(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get()).getAllRotated(origin, orientation).get(0);
        Direction forward = orientation.getDirectionFrom(RelativeDirection.FORWARD);
        List<BlockPos> cores = structure.getLayoutList(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get()).getAllRotated(origin, orientation);
        // The beam starts one block past the core that lies farthest along forward. For cores at
        // distances 1, 2 and 3 it starts at distance 4. With no cores it starts one block ahead of
        // the controller.
        BlockPos last = cores.stream().max(Comparator.comparingInt(core -> BlockPosUtil.getDirectionDistance(origin, core, forward))).orElse(origin);
        laser.setup(last.m_121945_(forward), forward);
        // onDeformed cleared the program id, so it is read again from the slot.
        onProgramSlotChanged();
    }

    public void onDeformed() {
        this.programID = null;
        this.lensHolderPos = null;
        // With a null start, trace returns at once, and the end and reaches stay cleared.
        this.laser.setup(null, null);
        this.dropList = null;
        this.canProcess = false;
    }

    public void tick() {
        Level level = blockEntity.m_58904_();
        // The beam is traced first so that reaches() is current when canProcess is set below.
        laser.trace(level);

        // Read every tick, so a swapped lens counts from the next tick. An empty holder or a
        // non-lens item clears both lens fields.
        if (level.m_7702_(lensHolderPos) instanceof LaserLensHolderBlockEntity holder && holder.getLens().m_41720_() instanceof LensItem lens) {
            focus.setLens(lens.getFocusID(), lens.getColor());
        } else {
            focus.setLens(null, null);
        }
        focus.setBiome(level.m_204166_(blockEntity.getPosition()));

        // The focus must be fully updated above before this lookup, since the drop list is
        // filtered by it.
        this.dropList = getProgram() == null ? null : MVoidMiner.DROP_REGISTRY.getDropList(programID, blockEntity.getStructureTier(), focus, blockEntity.getFocusWeight(), blockEntity.getDropTarget());

        VoidMinerProgram.MinerSettings settings = getProgram() == null ? null : getProgram().getSettings(blockEntity.getStructureTier());
        // All four must hold: formed, settings for this tier that are enabled, a reaching beam and
        // a drop list. If any fails, the miner stays idle.
        this.canProcess = multiblockHandler.isFormed() && settings != null && settings.isEnabled() && laser.reaches() && dropList != null;
    }

    public boolean canProcess() {
        return canProcess;
    }

    @Nullable
    public DropList getDropList() {
        return dropList;
    }

    /**
     * Looked up on every call, so a reload of the program registry is seen at once.
     */
    @Nullable
    public VoidMinerProgram getProgram() {
        return programID == null ? null : MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(programID);
    }

    @Nullable
    public BlockPos getLensHolderPos() {
        return lensHolderPos;
    }

    public Laser getLaser() {
        return laser;
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        if (programID != null) nbt.m_128359_("program", programID.toString());
        if (lensHolderPos != null) nbt.m_128365_("lens_holder", NbtUtils.m_129224_(lensHolderPos));
        // Only the beam's end is stored; its start, direction and reaches come back only through
        // setup.
        if (laser.getEndPosition() != null) nbt.m_128365_("laser_end", NbtUtils.m_129224_(laser.getEndPosition()));
        nbt.m_128379_("can_process", canProcess);
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        this.programID = nbt.m_128441_("program") ? VLID.from(nbt.m_128461_("program")) : null;
        this.lensHolderPos = nbt.m_128441_("lens_holder") ? NbtUtils.m_129239_(nbt.m_128469_("lens_holder")) : null;
        // Sets the end only, so reaches() stays false until the next trace.
        this.laser.endPosition = nbt.m_128441_("laser_end") ? NbtUtils.m_129239_(nbt.m_128469_("laser_end")) : null;
        this.canProcess = nbt.m_128471_("can_process");
    }

    /**
     * The beam from past the last laser core along FORWARD. It reaches when it meets bedrock or
     * leaves the level's build height; any other block stops it. A beam that runs as far as the
     * level is high without either ends there, not reaching.
     */
    public static class Laser {

        @Nullable
        private BlockPos start;
        @Nullable
        private Direction direction;
        @Nullable
        private BlockPos endPosition;
        private boolean reaches;

        /**
         * Clears the end and reaches so a beam from an earlier layout is not reported.
         */
        private void setup(@Nullable BlockPos start, @Nullable Direction direction) {
            this.start = start;
            this.direction = direction;
            this.endPosition = null;
            this.reaches = false;
        }

        private void trace(Level level) {
            if (start == null) return;
            // One step per block of build height. With a minimum of -64 and a maximum of 320 that
            // is 384 steps.
            int range = level.m_151558_() - level.m_141937_();
            BlockPos pos = start;
            // The first block checked is start itself; pos moves only after each check.
            for (int i = 0; i < range; i++, pos = pos.m_121945_(direction)) {
                BlockState state = level.m_8055_(pos);
                // The height check comes first, so a beam leaving the level counts as reaching
                // even though no block stands there.
                if (level.m_151570_(pos) || state.m_60713_(Blocks.f_50752_)) {
                    reaches = true;
                    endPosition = pos;
                    return;
                }
                // Break keeps pos on the blocking block, so the end is that block.
                if (!state.m_60795_()) break;
            }
            // After a full run without a hit, pos is one step past the last block checked, and the
            // beam ends there.
            reaches = false;
            endPosition = pos;
        }

        public boolean reaches() {
            return reaches;
        }

        /**
         * Null while there is no beam.
         */
        @Nullable
        public BlockPos getEndPosition() {
            return endPosition;
        }
    }
}
