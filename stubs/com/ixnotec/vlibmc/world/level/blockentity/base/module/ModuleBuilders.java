// Replacement for vlibmc's ModuleBuilders, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

public final class ModuleBuilders {

    private ModuleBuilders() {
    }

    public static SidedTickerModule.Builder sidedTicker() {
        return new SidedTickerModule.Builder();
    }

    public static <T extends Number> TrackerModule.Builder<T> tracker() {
        return new TrackerModule.Builder<>();
    }
}
