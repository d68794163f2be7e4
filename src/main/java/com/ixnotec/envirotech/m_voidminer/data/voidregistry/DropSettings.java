/*
 * Bundles where and at which tiers one void miner drop may appear, together with its weight. The
 * dimension list and the biome list each pair with a flag saying whether that list excludes or
 * includes its entries. Null or empty lists are replaced by a fresh empty list, so those getters
 * never return null. VoidMinerData reads these protected fields directly when writing them to a
 * buffer.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DropSettings {

    protected final VLID focus;
    /**
     * Tier numbers are one-based; VoidMinerData packs them into a bitmask and keeps only tiers 1
     * to 8.
     */
    protected volatile CopyOnWriteArrayList<Integer> tiers;
    protected final int weight;

    protected final boolean blacklistDims;
    protected volatile CopyOnWriteArrayList<VLID> dimensions;

    protected final boolean blacklistBiomes;
    protected volatile CopyOnWriteArrayList<VLID> biomes;

    public DropSettings(@Nullable VLID focus, boolean dimBlacklist, @Nullable CopyOnWriteArrayList<VLID> dims, boolean biomeBlacklist, @Nullable CopyOnWriteArrayList<VLID> biomes, @Nullable List<Integer> tiers, int weight) {
        this.dimensions = Lists.newCopyOnWriteArrayList();
        this.biomes = Lists.newCopyOnWriteArrayList();
        this.weight = weight;
        this.focus = focus;
        // The tiers list is copied, while the non-empty dims and biomes lists below are kept by
        // reference.
        this.tiers = Lists.newCopyOnWriteArrayList(tiers);

        this.blacklistDims = dimBlacklist;
        // The empty default list set above is replaced only by a non-empty list.
        if (dims != null && !dims.isEmpty()) this.dimensions = dims;

        this.blacklistBiomes = biomeBlacklist;
        if (biomes != null && !biomes.isEmpty()) this.biomes = biomes;
    }

    public VLID getFocus() {
        return this.focus;
    }

    public int getWeight() {
        return this.weight;
    }

    public List<VLID> getDimensions() {
        return this.dimensions;
    }

    public List<VLID> getBiomes() {
        return this.biomes;
    }

    public List<Integer> getTiers() { return this.tiers; }

    public boolean isDimensionBlacklist() {
        return this.blacklistDims;
    }

    public boolean isBiomeBlacklist() {
        return this.blacklistBiomes;
    }

}
