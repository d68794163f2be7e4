// Replacement for vlibmc's ThemeRegistry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.ui.theme.common;

import com.ixnotec.vlibmc.util.wrapped.VLID;

public final class ThemeRegistry {

    public static final VLID DEFAULT = new VLID("vlibmc", "default");

    private ThemeRegistry() {
    }
}
