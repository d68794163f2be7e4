// Replacement for vlibmc's BlockProps, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.block.base;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block settings that can be shared by many blocks; each block gets fresh host properties. The
 * stand-in host keeps no block settings, so none are kept here.
 */
public class BlockProps {

    public BlockProps strength(float destroyTime, float explosionResistance) {
        return this;
    }

    public BlockProps requiresTool() {
        return this;
    }

    public BlockProps dynamicShape() {
        return this;
    }

    public BlockBehaviour.Properties toProperties() {
        return BlockBehaviour.Properties.m_284310_();
    }
}
