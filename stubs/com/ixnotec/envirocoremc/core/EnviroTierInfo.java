// Replacement for envirocore's EnviroTierInfo, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.core;

import com.ixnotec.vlibmc.util.color.Color;

/** One material tier: its name, its tier number and its colour. */
public class EnviroTierInfo {

    private final String name;
    private final TieredResourceInfo tier;
    private final Color color;

    public EnviroTierInfo(String name, int tier, Color color) {
        this.name = name;
        this.tier = new TieredResourceInfo(tier);
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public TieredResourceInfo getTier() {
        return tier;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public String toString() {
        return name;
    }
}
