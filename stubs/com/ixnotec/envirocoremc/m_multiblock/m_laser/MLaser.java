// Replacement for envirocore's laser lenses, written from their callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.m_laser;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.vlibmc.util.color.Color;

/** The lenses: envirocore:red_lens, green_lens, blue_lens with foci envirocore:red, green, blue. */
public final class MLaser {

    public static final LensItem RED_LENS = EnviroCore.regItem("red_lens", new LensItem(EnviroCore.id("red"), new Color(255, 0, 0)));
    public static final LensItem GREEN_LENS = EnviroCore.regItem("green_lens", new LensItem(EnviroCore.id("green"), new Color(0, 255, 0)));
    public static final LensItem BLUE_LENS = EnviroCore.regItem("blue_lens", new LensItem(EnviroCore.id("blue"), new Color(0, 0, 255)));

    private MLaser() {
    }

    /** Loading this class registers its items (EnviroCore calls it). */
    public static void init() {
    }
}
