// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.GuiGraphics: a plain replacement, not the real class.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/** Records what it is asked to draw, at positions moved by its pose (as the host's translate moves them). */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    /** STAND-IN constructor. */
    public GuiGraphics() {
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** blit: a width x height part of a 256x256 texture from (u, v) to (x, y). */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        Vector3f at = at(x, y);
        drawn.add(new Drawn("blit", texture, null, Math.round(at.x), Math.round(at.y), u, v, width, height, 0));
    }

    /** fill: the rectangle between the two corners. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Vector3f at = at(Math.min(x1, x2), Math.min(y1, y2));
        drawn.add(new Drawn("fill", null, null, Math.round(at.x), Math.round(at.y), 0, 0, Math.abs(x2 - x1), Math.abs(y2 - y1), color));
    }

    /** drawString: returns the x after the text (+1 with a shadow); nothing for null. */
    public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        Vector3f at = at(x, y);
        int width = font.m_92895_(text);
        drawn.add(new Drawn("text", null, text, Math.round(at.x), Math.round(at.y), 0, 0, width, font.f_92710_, color));
        return x + width + (shadow ? 1 : 0);
    }

    /** drawString of a component */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    private Vector3f at(int x, int y) {
        return pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
    }

    /** STAND-IN: everything drawn, in order. */
    public List<Drawn> getDrawn() {
        return Collections.unmodifiableList(drawn);
    }

    /** STAND-IN: one draw call; kind is "blit", "fill" or "text". */
    public record Drawn(String kind, @Nullable ResourceLocation texture, @Nullable String text, int x, int y, int u, int v,
                        int width, int height, int color) {
    }
}
