/*
 * Declares a container block entity from the envirocore API that acts as a multiblock controller
 * and also implements the facing, potential-input and item-output interfaces. Each override has a
 * fixed result. The multiblock setup, onFormed and onDeformed bodies are empty. The structure,
 * position, orientation and facing lookups return null. Both potential methods return zero. There
 * are no output slots, and extractItem returns null for any slot.
 */
package com.ixnotec.envirotech.m_nanobot.m_fabricators.obj;

import com.ixnotec.envirocoremc.api.io.energy.IEEInputIO;
import com.ixnotec.envirocoremc.api.io.item.IItemOutputIO;
import com.ixnotec.envirocoremc.core.multiblock.ContainerCCUBlockEntity;
import com.ixnotec.vlibmc.multiblock.StructureList;
import com.ixnotec.vlibmc.multiblock.world.ControllerBlockEntity;
import com.ixnotec.vlibmc.multiblock.world.module.MultiblockModule;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacing;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class NanoFabBlockEntity extends ContainerCCUBlockEntity implements IFacing, IEEInputIO, IItemOutputIO {

    public NanoFabBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    @Override
    protected void setupMultiblockModules(MultiblockModule.Builder<ControllerBlockEntity> builder) {

    }

    @Override
    protected void onFormed() {

    }

    @Override
    protected void onDeformed() {

    }

    @Override
    public StructureList getStructureList() {
        return null;
    }

    @Override
    public BlockPos getPosition() {
        return null;
    }

    @Override
    public List<XYZOrientation> filterOrientations(List<XYZOrientation> validOrientations) {
        return null;
    }

    @Override
    public List<XYZOrientation> getValidOrientations() {
        return null;
    }

    @Override
    public Direction getFacing() {
        return null;
    }

    /**
     * Reports zero taken for any direction, amount or simulate flag.
     */
    @Override
    public long inputPotential(Direction direction, long amount, boolean simulate) {
        return 0;
    }

    @Override
    public long getMaxPotentialInput(Direction direction) {
        return 0;
    }

    /**
     * Returns a fresh zero-length array, so a caller looping over output slots sees no slots.
     */
    @Override
    public int[] getOutputSlots() {
        return new int[0];
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return null;
    }
}
