// Replacement for vlibmc's VLTickingBlockEntityType, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * A registered block entity type whose ticker calls the block entity's tick().
 */
public class VLTickingBlockEntityType<T extends VLBlockEntity> {

    private final BlockEntityType<T> type;

    public VLTickingBlockEntityType(BlockEntityType<T> type) {
        this.type = type;
    }

    public BlockEntityType<T> get() {
        return type;
    }

    public BlockEntityTicker<T> createTicker() {
        return (level, pos, state, blockEntity) -> blockEntity.tick();
    }
}
