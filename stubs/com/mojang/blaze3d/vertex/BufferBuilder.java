// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.BufferBuilder: a plain replacement, not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records every finished vertex. */
public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, r, g, b, a, u, v, nx, ny, nz;
    private int overlay, light;

    /** STAND-IN constructor. */
    public BufferBuilder() {
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        this.r = red;
        this.g = green;
        this.b = blue;
        this.a = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int packedOverlay) {
        this.overlay = packedOverlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        this.nx = x;
        this.ny = y;
        this.nz = z;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz));
        // Unlike the real builder, which writes each element straight into its buffer in the
        // vertex format's order and throws at endVertex if any element is missing, this stub
        // accepts elements in any order and records any that were not set as 0.
        x = y = z = r = g = b = a = u = v = nx = ny = nz = 0;
        overlay = light = 0;
    }

    /** STAND-IN: the finished vertices, in order. */
    public List<Vertex> getVertices() {
        return Collections.unmodifiableList(vertices);
    }

    /** STAND-IN: one vertex. */
    public record Vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay,
                         int light, float nx, float ny, float nz) {
    }
}
