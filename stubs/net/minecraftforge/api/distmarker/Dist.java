// Stand-in for Forge 1.20.1's net.minecraftforge.api.distmarker.Dist: a plain replacement, not the real class.
package net.minecraftforge.api.distmarker;

public enum Dist {
    /**
     * Only CLIENT; Forge also has DEDICATED_SERVER.
     */
    CLIENT
}
