// Stand-in for Forge 1.20.1's net.minecraftforge.fml.loading.FMLEnvironment: a plain replacement, not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** STAND-IN: not final; CLIENT by default (an integrated client that also runs the server). */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
