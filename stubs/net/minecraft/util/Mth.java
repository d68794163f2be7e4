// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth: a plain replacement, not the real class.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /** floor */
    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }

    /** frac: value minus its floor. */
    public static float m_14187_(float value) {
        return value - m_14143_(value);
    }
}
