// Replacement for vlibmc's Color, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.color;

/**
 * An RGB colour with 0..255 channels.
 */
public final class Color {

    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color AZURE = new Color(0, 127, 255);

    private final int r;
    private final int g;
    private final int b;

    public Color(int r, int g, int b) {
        this.r = r & 0xFF;
        this.g = g & 0xFF;
        this.b = b & 0xFF;
    }

    public static Color fromRGB(int rgb) {
        return new Color(rgb >> 16, rgb >> 8, rgb);
    }

    public int getRGB() {
        return (r << 16) | (g << 8) | b;
    }

    public float getRf() {
        return r / 255F;
    }

    public float getGf() {
        return g / 255F;
    }

    public float getBf() {
        return b / 255F;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.getRGB() == getRGB();
    }

    @Override
    public int hashCode() {
        return getRGB();
    }

    @Override
    public String toString() {
        return String.format("#%06X", getRGB());
    }
}
