// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.MultiBufferSource: a plain replacement, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** One recording BufferBuilder per render type. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();

        /** STAND-IN constructor. */
        public BufferSource() {
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            // Each type keeps its own open builder; the real source ends the previous batch when
            // it switches type.
            return builders.computeIfAbsent(renderType, t -> new BufferBuilder());
        }

        /** STAND-IN: the builder of a render type, or null when nothing asked for it. */
        @Nullable
        public BufferBuilder getBuilder(RenderType renderType) {
            return builders.get(renderType);
        }

        /** STAND-IN: the render types asked for, in order. */
        public Set<RenderType> getRenderTypes() {
            return Collections.unmodifiableSet(builders.keySet());
        }
    }
}
