// Replacement for vlibmc's VLBlockEntity, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity with a tick (run by VLTickingBlockEntityType's ticker) and saves by SaveDataType.
 */
public abstract class VLBlockEntity extends BlockEntity {

    public VLBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void tick() {
    }

    public void load(CompoundTag nbt, SaveDataType type) {
    }

    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        return nbt;
    }
}
