// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.Font: a plain replacement, not the real class.
package net.minecraft.client.gui;

/** A fixed-width font: 6 pixels a character, 9 a line. */
public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** STAND-IN constructor. */
    public Font() {
    }

    /** width */
    public int m_92895_(String text) {
        // Always 6 per character; the real Font adds up each glyph's own advance.
        return text.length() * 6;
    }
}
