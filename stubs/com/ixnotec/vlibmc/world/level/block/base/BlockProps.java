// Replacement for vlibmc's BlockProps, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.block.base;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block settings that can be shared by many blocks; each block gets fresh host properties.
 */
public class BlockProps {

    private boolean hasStrength;
    private float destroyTime;
    private float explosionResistance;
    private boolean requiresTool;
    private boolean dynamicShape;

    public BlockProps strength(float destroyTime, float explosionResistance) {
        this.hasStrength = true;
        this.destroyTime = destroyTime;
        this.explosionResistance = explosionResistance;
        return this;
    }

    public BlockProps requiresTool() {
        this.requiresTool = true;
        return this;
    }

    public BlockProps dynamicShape() {
        this.dynamicShape = true;
        return this;
    }

    public BlockBehaviour.Properties toProperties() {
        BlockBehaviour.Properties props = BlockBehaviour.Properties.m_284310_();
        if (hasStrength) {
            props = props.m_60913_(destroyTime, explosionResistance);
        }
        if (requiresTool) {
            props = props.m_60999_();
        }
        if (dynamicShape) {
            props = props.m_60988_();
        }
        return props;
    }
}
