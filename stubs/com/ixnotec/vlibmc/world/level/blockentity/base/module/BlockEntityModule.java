// Replacement for vlibmc's block entity modules, written from their callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A part of a block entity's behaviour, run by its owner on the server tick and saved into its
 * own tag.
 */
public interface BlockEntityModule {

    void serverTick(Level level, BlockPos pos, BlockState state);

    CompoundTag save(CompoundTag nbt, SaveDataType type);

    void load(CompoundTag nbt, SaveDataType type);
}
