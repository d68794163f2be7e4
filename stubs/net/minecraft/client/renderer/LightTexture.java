// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.LightTexture: a plain replacement, not the real class.
package net.minecraft.client.renderer;

public final class LightTexture {
    /** FULL_BRIGHT: block and sky light 15, packed as 240 | 240 << 16. */
    public static final int f_173040_ = 15728880;

    private LightTexture() {
    }
}
