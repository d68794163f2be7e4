// Replacement for vlibmc's VLibMC, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc;

import com.ixnotec.vlibmc.util.side.Side;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class VLibMC {

    private static final ModUtil MOD_UTIL = new ModUtil();

    private VLibMC() {
    }

    public static ModUtil getModUtil() {
        return MOD_UTIL;
    }

    public static final class ModUtil {

        private ModUtil() {
        }

        /** CLIENT when Forge runs a client distribution, otherwise SERVER. */
        public Side getSide() {
            return FMLEnvironment.dist == Dist.CLIENT ? Side.CLIENT : Side.SERVER;
        }
    }
}
