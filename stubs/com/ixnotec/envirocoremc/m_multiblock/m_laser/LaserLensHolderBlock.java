// Replacement for envirocore's laser lens holder block, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.m_laser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** The part of a laser structure that holds a lens. */
public class LaserLensHolderBlock extends BaseEntityBlock {

    public LaserLensHolderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LaserLensHolderBlockEntity(pos, state);
    }
}
