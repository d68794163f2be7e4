// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderType: a plain replacement, not the real class.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

/**
 * Only a texture and a translucent flag; Minecraft's RenderType also carries a vertex format, draw
 * mode and render state.
 */
public final class RenderType {
    private final ResourceLocation texture;
    private final boolean translucent;

    private RenderType(ResourceLocation texture, boolean translucent) {
        this.texture = texture;
        this.translucent = translucent;
    }

    /** beaconBeam: equal arguments give equal render types. */
    public static RenderType m_110460_(ResourceLocation texture, boolean translucent) {
        return new RenderType(texture, translucent);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType r && r.texture.equals(texture) && r.translucent == translucent;
    }

    @Override
    public int hashCode() {
        return Objects.hash(texture, translucent);
    }

    @Override
    public String toString() {
        return "beacon_beam[" + texture + (translucent ? ", translucent" : "") + "]";
    }
}
