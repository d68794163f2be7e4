// Replacement for envirocore's TieredResourceInfo, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.core;

/** A tier number, 1 (litherite) to 8 (xerothium). */
public class TieredResourceInfo {

    private final int tier;

    public TieredResourceInfo(int tier) {
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
