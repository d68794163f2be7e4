// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.texture.OverlayTexture: a plain replacement, not the real class.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10, packed as u | v << 16. */
    public static final int f_118083_ = 0 | 10 << 16;

    private OverlayTexture() {
    }
}
