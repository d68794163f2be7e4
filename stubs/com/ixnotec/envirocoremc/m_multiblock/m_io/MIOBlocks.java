// Replacement for envirocore's MIOBlocks, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.m_io;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The multiblock IO blocks: here only the item input. */
public final class MIOBlocks {

    public static final BlockRegObject<Block> ITEM_I_BLOCK = EnviroCore.regBlock("item_input_io", new Block(BlockBehaviour.Properties.m_284310_()));

    private MIOBlocks() {
    }

    /** Loading this class registers its blocks (EnviroCore calls it). */
    public static void init() {
    }
}
