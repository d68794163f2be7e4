// Replacement for vlibmc's GuiTexture, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.ui.client.screen.util;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * A region (u, v, width, height) of a texture file.
 */
public final class GuiTexture {

    private final ResourceLocation texture;
    private final int u;
    private final int v;
    private final int width;
    private final int height;

    private GuiTexture(ResourceLocation texture, int u, int v, int width, int height) {
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
    }

    public static GuiTexture create(ResourceLocation texture, int u, int v, int width, int height) {
        return new GuiTexture(texture, u, v, width, height);
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public int getU() {
        return u;
    }

    public int getV() {
        return v;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Draws the whole region with its top-left corner at (x, y). */
    public void draw(GuiGraphics graphics, int x, int y) {
        graphics.m_280218_(texture, x, y, u, v, width, height);
    }

    @Override
    public String toString() {
        return "GuiTexture{" + texture + " " + u + "," + v + " " + width + "x" + height + "}";
    }
}
