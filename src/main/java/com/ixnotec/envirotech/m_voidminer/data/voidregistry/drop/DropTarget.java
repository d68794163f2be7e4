/*
 * Lists the four combinations of two flags, any biome and any dimension. DimList checks isAnyBiome
 * to search every biome list when no known biome is given.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

public enum DropTarget {
    NONE(false, false), ANY_BIOME(true, false), ANY_DIMENSION(false, true), ANY(true, true);

    private final boolean anyBiome;
    private final boolean anyDim;

    DropTarget(boolean biomes, boolean dims) {
        this.anyBiome = biomes;
        this.anyDim = dims;
    }

    public boolean isAnyBiome() {
        return anyBiome;
    }

    public boolean isAnyDim() {
        return anyDim;
    }
}
