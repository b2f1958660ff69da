/*
 * Replaces the world provider's cloud rendering with two stacked cloud layers, one per texture,
 * drawn as flat sheets or as 3D slabs depending on the graphics setting. A client tick counter,
 * frozen while paused, drives the eastward drift. The same tick reinstalls this handler whenever
 * the provider's cloud renderer differs. Both draw paths interpolate the view entity's position
 * with `partialTicks`, wrap that position into a 2048-unit range, and place geometry relative to
 * the eye height. Each path disables culling and enables blending on entry, and restores both
 * before returning.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.client.Tessellator;

@SideOnly(Side.CLIENT)
public final class RBoDCloudRenderer extends IRenderHandler {
    private static final ResourceLocation CLOUDS = new ResourceLocation("textures/environment/clouds.png");
    private static final ResourceLocation CLOUDS_LAYER_0 = new ResourceLocation("textures/environment/clouds_layer_0.png");
    private static final float CLOUD_HEIGHT = 150.0F;

    /**
     * Counts unpaused client ticks. Combined with `partialTicks` it gives the drift offset of 0.03
     * units per tick along +x.
     */
    private int cloudTickCounter;

    @SubscribeEvent public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;
        if (!mc.func_147113_T()) cloudTickCounter++;
        // Checked every tick, so the handler takes over again after the world or provider changes.
        if (mc.field_71441_e.field_73011_w.getCloudRenderer() != this) mc.field_71441_e.field_73011_w.setCloudRenderer(this);
    }

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        // Draws nothing when the provider's `func_76569_d` returns false.
        if (!world.field_73011_w.func_76569_d()) return;
        if (mc.field_71474_y.field_74347_j) {
            renderFancy(partialTicks, world, mc, 0);
            // Layer 1 uses the `clouds.png` texture and sits 16 units above layer 0.
            renderFancy(partialTicks, world, mc, 1);
        } else {
            renderFlat(partialTicks, world, mc, 0);
            renderFlat(partialTicks, world, mc, 1);
        }
    }

    private void renderFlat(float partialTicks, WorldClient world, Minecraft mc, int layer) {
        GlStateManager.func_179129_p();
        float viewY = (float) (mc.func_175606_aa().field_70137_T
                + (mc.func_175606_aa().field_70163_u - mc.func_175606_aa().field_70137_T) * partialTicks);
        byte cell = 32;
        int span = 256 / cell;
        Tessellator tess = Tessellator.instance;
        mc.field_71446_o.func_110577_a(layer == 1 ? CLOUDS : CLOUDS_LAYER_0);
        GlStateManager.func_179147_l();
        // GL 770/771 is SRC_ALPHA / ONE_MINUS_SRC_ALPHA, which is ordinary alpha blending of the
        // 0.8-alpha clouds.
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        Vec3d colour = world.func_72824_f(partialTicks);
        float r = (float) colour.field_72450_a;
        float g = (float) colour.field_72448_b;
        float b = (float) colour.field_72449_c;
        // Anaglyph mode remaps the colour with the weights 30/59/11, 30/70 and 30/70, as in the
        // lines below.
        if (mc.field_71474_y.field_74337_g) {
            float ar = (r * 30.0F + g * 59.0F + b * 11.0F) / 100.0F;
            float ag = (r * 30.0F + g * 70.0F) / 100.0F;
            float ab = (r * 30.0F + b * 70.0F) / 100.0F;
            r = ar;
            g = ag;
            b = ab;
        }
        // One texture repeat spans 2048 world units.
        float texScale = 1.0F / 2048.0F;
        double drift = cloudTickCounter + partialTicks;
        double px = mc.func_175606_aa().field_70169_q
                + (mc.func_175606_aa().field_70165_t - mc.func_175606_aa().field_70169_q) * partialTicks
                + drift * 0.029999999329447746;
        double pz = mc.func_175606_aa().field_70166_s
                + (mc.func_175606_aa().field_70161_v - mc.func_175606_aa().field_70166_s) * partialTicks;
        // The wrap subtracts whole texture repeats, so u and v change by whole numbers only.
        // Texture wrapping hides that change, and the floats stay small. For example, px 5000
        // becomes 904.
        int wrapX = MathHelper.func_76128_c(px / 2048.0);
        int wrapZ = MathHelper.func_76128_c(pz / 2048.0);
        px -= wrapX * 2048;
        pz -= wrapZ * 2048;
        // The height is relative to the eye. At eye height 64, layer 0 sits at 86.33.
        float y = CLOUD_HEIGHT - viewY + 0.33F + layer * 16;
        float u = (float) (px * texScale);
        float v = (float) (pz * texScale);
        tess.startDrawingQuads();
        tess.setColorRGBA_F(r, g, b, 0.8F);
        // Cell 32 and span 8 give a 16×16 grid of quads from -256 to 224, covering 512×512 units
        // around the viewer.
        for (int cx = -cell * span; cx < cell * span; cx += cell) {
            for (int cz = -cell * span; cz < cell * span; cz += cell) {
                tess.addVertexWithUV(cx, y, cz + cell, cx * texScale + u, (cz + cell) * texScale + v);
                tess.addVertexWithUV(cx + cell, y, cz + cell, (cx + cell) * texScale + u, (cz + cell) * texScale + v);
                tess.addVertexWithUV(cx + cell, y, cz, (cx + cell) * texScale + u, cz * texScale + v);
                tess.addVertexWithUV(cx, y, cz, cx * texScale + u, cz * texScale + v);
            }
        }
        tess.draw();
        GlStateManager.func_179084_k();
        GlStateManager.func_179089_o();
    }

    private void renderFancy(float partialTicks, WorldClient world, Minecraft mc, int layer) {
        GL11.glPushMatrix();
        GlStateManager.func_179129_p();
        float viewY = (float) (mc.func_175606_aa().field_70137_T
                + (mc.func_175606_aa().field_70163_u - mc.func_175606_aa().field_70137_T) * partialTicks);
        Tessellator tess = Tessellator.instance;
        float scale = 24.0F;
        float thickness = 16.0F;
        double drift = cloudTickCounter + partialTicks;
        // Positions are divided by 24 to work in cloud cells. The `glScalef` below stretches the
        // geometry back to world size horizontally.
        double px = (mc.func_175606_aa().field_70169_q
                + (mc.func_175606_aa().field_70165_t - mc.func_175606_aa().field_70169_q) * partialTicks
                + drift * 0.029999999329447746) / scale;
        double pz = (mc.func_175606_aa().field_70166_s
                + (mc.func_175606_aa().field_70161_v - mc.func_175606_aa().field_70166_s) * partialTicks)
                / scale + 0.33000001311302185;
        float y = CLOUD_HEIGHT - viewY + 0.33F + layer * 16;
        // The wrap works in cloud units, so it removes 2048 cells, which is 8 repeats of the
        // 256-texel texture.
        int wrapX = MathHelper.func_76128_c(px / 2048.0);
        int wrapZ = MathHelper.func_76128_c(pz / 2048.0);
        px -= wrapX * 2048;
        pz -= wrapZ * 2048;
        mc.field_71446_o.func_110577_a(layer == 1 ? CLOUDS : CLOUDS_LAYER_0);
        GlStateManager.func_179147_l();
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        Vec3d colour = world.func_72824_f(partialTicks);
        float r = (float) colour.field_72450_a;
        float g = (float) colour.field_72448_b;
        float b = (float) colour.field_72449_c;
        if (mc.field_71474_y.field_74337_g) {
            float ar = (r * 30.0F + g * 59.0F + b * 11.0F) / 100.0F;
            float ag = (r * 30.0F + g * 70.0F) / 100.0F;
            float ab = (r * 30.0F + b * 70.0F) / 100.0F;
            r = ar;
            g = ag;
            b = ab;
        }
        float texScale = 1.0F / 256.0F;
        // The integer cell picks the texel offset, and the fractional part below shifts the
        // geometry. Together they make the clouds slide smoothly rather than stepping one texel at
        // a time.
        float u = MathHelper.func_76128_c(px) * texScale;
        float v = MathHelper.func_76128_c(pz) * texScale;
        float fracX = (float) (px - MathHelper.func_76128_c(px));
        float fracZ = (float) (pz - MathHelper.func_76128_c(pz));
        byte cell = 8;
        byte span = 4;
        // 1/1024. The top and the +x/+z slices are pulled in by this much so they do not lie
        // exactly on a neighbouring face's plane.
        float inset = 0.0009765625F;
        GL11.glScalef(scale, 1.0F, scale);
        // Pass 0 writes depth only, with colour masked off. Pass 1 then colours only the nearest
        // surface, so overlapping translucent faces do not blend twice.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 0) {
                GlStateManager.func_179135_a(false, false, false, false);
            } else if (mc.field_71474_y.field_74337_g) {
                // In anaglyph mode, field value 0 lets pass 1 write green, blue and alpha, and any
                // other value lets it write red and alpha.
                if (EntityRenderer.field_78515_b == 0) {
                    GlStateManager.func_179135_a(false, true, true, true);
                } else {
                    GlStateManager.func_179135_a(true, false, false, true);
                }
            } else {
                GlStateManager.func_179135_a(true, true, true, true);
            }
            tess.startDrawingQuads();
            // gx and gz run from -3 to 4. That is 8×8 cells of 8×8 texels, or 64 cloud units (1536
            // world units) across.
            for (int gx = -span + 1; gx <= span; gx++) {
                for (int gz = -span + 1; gz <= span; gz++) {
                    float cellX = gx * cell;
                    float cellZ = gz * cell;
                    float x0 = cellX - fracX;
                    float z0 = cellZ - fracZ;
                    // The bottom face is drawn unless the eye is more than 17 units above the
                    // slab's bottom. The top face below is drawn unless the eye is more than 17
                    // units below it.
                    if (y > -thickness - 1.0F) {
                        // Shading is 0.7 on the bottom, 1.0 on the top, 0.9 on x-facing sides and
                        // 0.8 on z-facing sides.
                        tess.setColorRGBA_F(r * 0.7F, g * 0.7F, b * 0.7F, 0.8F);
                        tess.setNormal(0.0F, -1.0F, 0.0F);
                        tess.addVertexWithUV(x0 + 0.0F, y + 0.0F, z0 + cell, (cellX + 0.0F) * texScale + u, (cellZ + cell) * texScale + v);
                        tess.addVertexWithUV(x0 + cell, y + 0.0F, z0 + cell, (cellX + cell) * texScale + u, (cellZ + cell) * texScale + v);
                        tess.addVertexWithUV(x0 + cell, y + 0.0F, z0 + 0.0F, (cellX + cell) * texScale + u, (cellZ + 0.0F) * texScale + v);
                        tess.addVertexWithUV(x0 + 0.0F, y + 0.0F, z0 + 0.0F, (cellX + 0.0F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                    }
                    if (y <= thickness + 1.0F) {
                        tess.setColorRGBA_F(r, g, b, 0.8F);
                        tess.setNormal(0.0F, 1.0F, 0.0F);
                        tess.addVertexWithUV(x0 + 0.0F, y + thickness - inset, z0 + cell, (cellX + 0.0F) * texScale + u, (cellZ + cell) * texScale + v);
                        tess.addVertexWithUV(x0 + cell, y + thickness - inset, z0 + cell, (cellX + cell) * texScale + u, (cellZ + cell) * texScale + v);
                        tess.addVertexWithUV(x0 + cell, y + thickness - inset, z0 + 0.0F, (cellX + cell) * texScale + u, (cellZ + 0.0F) * texScale + v);
                        tess.addVertexWithUV(x0 + 0.0F, y + thickness - inset, z0 + 0.0F, (cellX + 0.0F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                    }
                    tess.setColorRGBA_F(r * 0.9F, g * 0.9F, b * 0.9F, 0.8F);
                    // The -x faces are drawn only for gx ≥ 0 and the +x faces only for gx ≤ 1,
                    // skipping faces on the far side of each cell from the centre columns.
                    if (gx > -1) {
                        tess.setNormal(-1.0F, 0.0F, 0.0F);
                        // There is one slice per texel column, sampled at the texel centre (i +
                        // 0.5). Transparent texels therefore leave gaps, and the side walls follow
                        // the texture's shape.
                        for (int i = 0; i < cell; i++) {
                            tess.addVertexWithUV(x0 + i + 0.0F, y + 0.0F, z0 + cell, (cellX + i + 0.5F) * texScale + u, (cellZ + cell) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 0.0F, y + thickness, z0 + cell, (cellX + i + 0.5F) * texScale + u, (cellZ + cell) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 0.0F, y + thickness, z0 + 0.0F, (cellX + i + 0.5F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 0.0F, y + 0.0F, z0 + 0.0F, (cellX + i + 0.5F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                        }
                    }
                    if (gx <= 1) {
                        tess.setNormal(1.0F, 0.0F, 0.0F);
                        for (int i = 0; i < cell; i++) {
                            tess.addVertexWithUV(x0 + i + 1.0F - inset, y + 0.0F, z0 + cell, (cellX + i + 0.5F) * texScale + u, (cellZ + cell) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 1.0F - inset, y + thickness, z0 + cell, (cellX + i + 0.5F) * texScale + u, (cellZ + cell) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 1.0F - inset, y + thickness, z0 + 0.0F, (cellX + i + 0.5F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                            tess.addVertexWithUV(x0 + i + 1.0F - inset, y + 0.0F, z0 + 0.0F, (cellX + i + 0.5F) * texScale + u, (cellZ + 0.0F) * texScale + v);
                        }
                    }
                    tess.setColorRGBA_F(r * 0.8F, g * 0.8F, b * 0.8F, 0.8F);
                    if (gz > -1) {
                        tess.setNormal(0.0F, 0.0F, -1.0F);
                        for (int i = 0; i < cell; i++) {
                            tess.addVertexWithUV(x0 + 0.0F, y + thickness, z0 + i + 0.0F, (cellX + 0.0F) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + cell, y + thickness, z0 + i + 0.0F, (cellX + cell) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + cell, y + 0.0F, z0 + i + 0.0F, (cellX + cell) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + 0.0F, y + 0.0F, z0 + i + 0.0F, (cellX + 0.0F) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                        }
                    }
                    // Same rule along z as for x: +z slices only for gz ≤ 1, offset by one texel
                    // minus the inset.
                    if (gz <= 1) {
                        tess.setNormal(0.0F, 0.0F, 1.0F);
                        for (int i = 0; i < cell; i++) {
                            tess.addVertexWithUV(x0 + 0.0F, y + thickness, z0 + i + 1.0F - inset, (cellX + 0.0F) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + cell, y + thickness, z0 + i + 1.0F - inset, (cellX + cell) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + cell, y + 0.0F, z0 + i + 1.0F - inset, (cellX + cell) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                            tess.addVertexWithUV(x0 + 0.0F, y + 0.0F, z0 + i + 1.0F - inset, (cellX + 0.0F) * texScale + u, (cellZ + i + 0.5F) * texScale + v);
                        }
                    }
                }
            }
            tess.draw();
        }
        // The full colour mask must be restored here, or later rendering would inherit the mask
        // from the last pass.
        GlStateManager.func_179135_a(true, true, true, true);
        GlStateManager.func_179084_k();
        GlStateManager.func_179089_o();
        GL11.glPopMatrix();
    }
}
