/*
 * Draws a formed void miner's beam as two spinning diamond-shaped prisms. A white prism runs from
 * the controller to the lens holder, and a prism in the lens colour runs from the lens holder to
 * the beam end. Beam widths come from the block entity's width multiplier and the spin period from
 * its frequency multiplier. Both prisms are drawn through renderLaserI, which sizes the texture
 * and hands corner and texture coordinates to renderPart. renderPart emits four side faces via
 * renderQuad, and renderQuad emits four vertices per face via addVertex.
 */
package com.ixnotec.envirotech.m_voidminer.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.ixnotec.envirotech.EnviroTech;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlib.util.math.MathUtil;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.math.BlockPosUtil;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.math.XYZOrientation;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class VoidMinerRenderer implements BlockEntityRenderer<VoidMinerBlockEntity> {

    /**
     * Laser texture path under the envirotech namespace, shared by both beam segments.
     */
    public static final ResourceLocation TEXTURE_LASER = EnviroTech.id("textures/entity/void_laser.png");

    protected BlockEntityRendererProvider.Context context;

    public VoidMinerRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }

    @Override
    public void m_6922_(VoidMinerBlockEntity te, float partial, PoseStack stack, MultiBufferSource buffer, int combinedLightIn, int combinedOverlayIn) {

        BlockPos cp = te.m_58899_();
        XYZOrientation o = te.getFormedOrientation();
        // Falls back to azure when the block entity reports no lens colour.
        Color lensColor = te.getLensColor() != null ? te.getLensColor() : Color.AZURE;
        BlockPos lensPos = te.getLensHolderPos();
        BlockPos beamEnd = te.getBeamEnd();
        boolean canRen = te.canProcess(); // beam should be off if we cannot process

        // Draws nothing unless the structure is formed and the orientation, lens holder and beam
        // end are all known.
        if (!te.isFormed() || o == null || lensColor == null || lensPos == null || beamEnd == null) return;
        o.getNewXYZFrom(RelativeDirection.FORWARD);

        // The beam runs along the orientation's forward direction, and up is its opposite; only
        // the second segment's offset uses up.
        Direction down = o.getDirectionFrom(RelativeDirection.FORWARD);
        Direction up = o.getDirectionFrom(RelativeDirection.BACKWARD);
        if (down == null || up == null) return;

        //beam width 0.16 w/ no buff min 0.12
        float wm = canRen ? te.getBeamWidthMultiplier() : 0.01f;
        // fm is the spin period in ticks, never below one tick. For example, a multiplier of 10
        // gives a 30-tick turn.
        float fm = Math.max(1F, 40F - te.getFrequencyMultiplier());

        // Width grows by 0.0024 per unit of multiplier from 0.12 and is capped at 0.24. A
        // multiplier of 10 gives 0.144, and the 0.01 used when processing is off gives about
        // 0.120024.
        float innerWidth = MathUtil.clamp(wm * 0.0024F + 0.12F, 0.12F, 0.24F);
        // Outer width follows the same slope from 0.16 and caps at 0.3, which a multiplier of
        // about 58.3 reaches.
        float outerWidth = MathUtil.clamp(wm * 0.0024F + 0.16F, 0.16F, 0.3F);

        // First segment length is the absolute distance to the lens holder along down plus half a
        // block, so a lens four blocks away gives 4.5.
        float l1 = Math.abs(BlockPosUtil.getDirectionDistance(cp, lensPos, down)) + 0.5f;
        // Second segment spans lens holder to beam end along the same axis, without the extra half
        // block.
        float l2 = Math.abs(BlockPosUtil.getDirectionDistance(lensPos, beamEnd, down));

        // Only the second segment is tinted; the first is drawn white.
        float[] col = new float[]{lensColor.getRf(), lensColor.getGf(), lensColor.getBf()};

        // The components of up, negated and scaled by l1, translate the second segment so its
        // start lines up with where the first segment ends.
        float x2 = l1 * -up.m_122436_().m_123341_();
        float y2 = l1 * -up.m_122436_().m_123342_();
        float z2 = l1 * -up.m_122436_().m_123343_();

        stack.m_85836_();
        {
            // Moves the origin to the block centre so the beam axis passes through the middle of
            // the block.
            stack.m_252880_(0.5f, 0.5f, 0.5f);

            {
                // The period is fm truncated to whole ticks. With fm 40 this gives 9 degrees per
                // tick over 40 ticks.
                float rotation = 360F / fm;
                long time = (long) (360F / rotation);

                // Wrapping game time by the period keeps the value small. At game time 1005 with a
                // 40-tick period this is 5 plus the partial tick.
                float frameTime = Math.floorMod(te.m_58904_().m_46467_(), time) + partial;
                // With 9 degrees per tick, 5 ticks gives 45 - 45 = 0 degrees; the -45 offset turns
                // the diamond cross-section.
                float rot = (rotation * frameTime) - 45F;

                {
                    //render inner at origin
                    {
                        stack.m_85836_();
                        stack.m_252781_(down.m_253075_());
                        stack.m_85836_();
                        stack.m_252781_(Axis.f_252436_.m_252977_(rot));
                        // Starts half a block out and runs l1. With animScale 1 its texture starts
                        // at v 0.
                        renderLaserI(stack, buffer, TEXTURE_LASER, 1.0f, 1f, 0.5f, l1, new float[]{1f, 1f, 1f}, innerWidth);
                        stack.m_85849_();
                        stack.m_85849_();
                    }

                    //render inner from lens to target
                    {
                        stack.m_85836_();
                        stack.m_252880_(x2, y2, z2);
                        stack.m_252781_(down.m_253075_());
                        stack.m_85836_();
                        stack.m_252781_(Axis.f_252436_.m_252977_(rot));
                        // Same width and spin as the first segment, but with length l2 and the
                        // lens colour.
                        renderLaserI(stack, buffer, TEXTURE_LASER, 1.0f, 1f, 0.5f, l2, col, innerWidth);
                        stack.m_85849_();
                        stack.m_85849_();
                    }
                }
            }
        }
        stack.m_85849_();
    }

    /**
     * Draws one diamond prism from startY to startY + length, with corners at distance scale from
     * the axis on the ±x and ±z sides. It passes false to the render type and draws at alpha 1.
     */
    public static void renderLaserI(PoseStack stack, MultiBufferSource render, ResourceLocation tex, float animScale, float textureScale, float startY, float length, float[] col, float scale) {
        float endY = startY + length;
        float x1 = 0.0F;
        float z2 = 0.0F;
        float x3 = -scale;
        float z3 = 0.0F;
        float x4 = 0.0F;
        float z4 = -scale;

        // animScale shifts where the texture starts: 1 gives v2 0, and smaller values move it
        // negative.
        float v2 = (-1.0f + animScale);

        // Texture repeats scale with length over width, so texels keep their shape. Length 4.5 at
        // width 0.12 with textureScale 1 gives 18.75.
        float u2 = (length * textureScale * (0.5F / scale)) + v2;
        //uv's
        renderPart(stack, render.m_6299_(RenderType.m_110460_(tex, false)), col[0], col[1], col[2], 1F, startY, endY, x1, scale, scale, z2, x3, z3, x4, z4, 0.0F, 1.0F, u2, v2);
    }

    /**
     * Same geometry and texture sizing as renderLaserI, but it passes true to the render type and
     * draws at alpha 1/8.
     */
    public static void renderLaserO(PoseStack stack, MultiBufferSource render, ResourceLocation tex, float animScale, float textureScale, float startY, float length, float[] col, float scale) {
        float endY = startY + length;
        float x1 = 0.0F;
        float z2 = 0.0F;
        float x3 = -scale;
        float z3 = 0.0F;
        float x4 = 0.0F;
        float z4 = -scale;

        float v2 = (-1.0f + animScale);

        float u2 = (length * textureScale * (0.5F / scale)) + v2;
        //uv's
        renderPart(stack, render.m_6299_(RenderType.m_110460_(tex, true)), col[0], col[1], col[2], 1f / 8f, startY, endY, x1, scale, scale, z2, x3, z3, x4, z4, 0.0F, 1.0F, u2, v2);
    }

    /**
     * Draws an inner prism that spins over time and an outer prism that does not, both over
     * segLength from startY, with a texture offset that moves with time.
     */
    public static void renderBeaconBeam(PoseStack stack, MultiBufferSource render, ResourceLocation tex, float partial, float textureScale, long time, float startY, float segLength, float[] col, float innerScale, float outerScale) {
        float endY = startY + segLength;

        stack.m_85836_();
        {
            // Time wraps every 40 ticks. At 2.25 degrees per tick that is one 90-degree turn per
            // cycle, which the four-sided cross-section repeats exactly.
            float timeScale = Math.floorMod(time, 40L) + partial;
            float textureOffset = Mth.m_14187_((timeScale * 0.2F - Mth.m_14143_(timeScale * 0.1F)));


            float r = col[0];
            float g = col[1];
            float b = col[2];

            {
                float x1, z2, x3, z3, x4, z4, v2, u2;

                stack.m_85836_();
                {
                    //rotate the inner beam over time
                    stack.m_252781_(Axis.f_252436_.m_252977_(timeScale * 2.25F - 45.0F));
                    x1 = 0.0F;
                    z2 = 0.0F;
                    x3 = -innerScale;
                    z3 = 0.0F;
                    x4 = 0.0F;
                    z4 = -innerScale;

                    v2 = (-1.0f + textureOffset);

                    // The outer prism below reuses these texture coordinates, which were sized
                    // from innerScale.
                    u2 = (segLength * textureScale * (0.5F / innerScale)) + v2;
                    //uv's
                    renderPart(stack, render.m_6299_(RenderType.m_110460_(tex, false)), r, g, b, 1F, startY, endY, x1, innerScale, innerScale, z2, x3, z3, x4, z4, 0.0F, 1.0F, u2, v2);

                }
                stack.m_85849_();

                x1 = 0.0F;
                z2 = 0.0F;
                x3 = -outerScale;
                z3 = 0.0F;
                x4 = 0.0F;
                z4 = -outerScale;
                //uv's
                renderPart(stack, render.m_6299_(RenderType.m_110460_(tex, true)), r, g, b, 1f / 8f, startY, endY, x1, outerScale, outerScale, z2, x3, z3, x4, z4, 0.0F, 1.0F, u2, v2);
            }
        }
        stack.m_85849_();
    }

    /**
     * Reads the current pose and normal matrices once, then emits the four side faces joining
     * corner pairs (1,2), (4,3), (2,4) and (3,1).
     */
    private static void renderPart(PoseStack stack, VertexConsumer vb, float r, float g, float b, float a, float y1, float y2, float x1, float z1, float x2, float z2, float x3, float z3, float x4, float z4, float u1, float v1, float u2, float v2) {
        PoseStack.Pose lastStack = stack.m_85850_();
        Matrix4f pose = lastStack.m_252922_();
        Matrix3f norm = lastStack.m_252943_();
        renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x1, z1, x2, z2, u1, v1, u2, v2);
        renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x4, z4, x3, z3, u1, v1, u2, v2);
        renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x2, z2, x4, z4, u1, v1, u2, v2);
        renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x3, z3, x1, z1, u1, v1, u2, v2);
    }

    /**
     * renderPart's u1, v1, u2, v2 arrive here as u1, u2, v1, v2. So the 0 to 1 pair spans the face
     * width and the length-derived pair spans its height. Each face is emitted top, bottom,
     * bottom, top.
     */
    private static void renderQuad(Matrix4f pose, Matrix3f norm, VertexConsumer vb, float r, float g, float b, float a, float y1, float y2, float x1, float z1, float x2, float z2, float u1, float u2, float v1, float v2) {
        addVertex(pose, norm, vb, r, g, b, a, y2, x1, z1, u2, v1);
        addVertex(pose, norm, vb, r, g, b, a, y1, x1, z1, u2, v2);
        addVertex(pose, norm, vb, r, g, b, a, y1, x2, z2, u1, v2);
        addVertex(pose, norm, vb, r, g, b, a, y2, x2, z2, u1, v1);

    }

    /**
     * Every vertex gets the same fixed overlay and light constants and a normal of (0, 1, 0) put
     * through the normal matrix.
     */
    private static void addVertex(Matrix4f pose, Matrix3f norm, VertexConsumer vb, float r, float g, float b, float a, float y, float x, float z, float u, float v) {
        vb.m_252986_(pose, x, y, z).m_85950_(r, g, b, a).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_173040_).m_252939_(norm, 0f, 1f, 0f).m_5752_();
    }

    /**
     * Returns true for any block entity.
     */
    @Override
    public boolean m_5932_(VoidMinerBlockEntity te) {
        return true;
    }

}
