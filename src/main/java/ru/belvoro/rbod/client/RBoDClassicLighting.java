/*
 * Rebuilds a 16×16 lightmap colour table on the client and writes it into the renderer's own
 * lightmap storage, at most once per rendered frame. A render-tick START marks the frame dirty,
 * and the first fog-density event of that frame clears the flag, binds to the renderer by
 * reflection and recomputes all 256 entries. The client tick only advances a random flicker value
 * that the rebuild reads to scale block light. The only state shared between handlers is
 * `frameDirty` and the flicker pair, and everything runs on the client thread.
 */
package ru.belvoro.rbod.client;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.init.MobEffects;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RBoDClassicLighting {
    private DynamicTexture lightmapTexture;
    private int[] lightmapColors;
    private EntityRenderer boundRenderer;
    private boolean frameDirty;
    /**
     * Block-light flicker that `updateLightmap` reads; `onClientTick` sets it equal to
     * `torchFlickerDX` on every tick.
     */
    private float torchFlickerX;
    private float torchFlickerDX;

    @SubscribeEvent public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Each random step lies strictly between -1 and 1, and the 0.9 damping pulls the velocity
        // back toward zero, so the flicker stays small.
        torchFlickerDX += (Math.random() - Math.random()) * Math.random() * Math.random();
        torchFlickerDX *= 0.9F;
        // `X + (DX - X)` leaves X equal to DX, so the flicker follows the damped velocity directly
        // rather than easing toward it.
        torchFlickerX += torchFlickerDX - torchFlickerX;
    }

    @SubscribeEvent public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.START) frameDirty = true;
    }

    /**
     * `receiveCanceled` keeps the rebuild running even when another handler cancels the fog event.
     */
    @SubscribeEvent(receiveCanceled = true) public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        // Fog events can fire several times per frame, and the flag limits the rebuild to the
        // first of them.
        if (!frameDirty) return;
        frameDirty = false;
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        if (world == null || mc.field_71439_g == null || !bind(mc.field_71460_t)) return;
        updateLightmap(mc, world, (float) event.getRenderPartialTicks());
    }

    // Finds the renderer's private lightmap texture and its 256-entry colour array by field type.
    private boolean bind(EntityRenderer renderer) {
        // Cached only when the same renderer is seen and the array was found; a failed scan still
        // stores the renderer, but the null array forces a rescan.
        if (boundRenderer == renderer && lightmapColors != null) return true;
        try {
            for (Field f : EntityRenderer.class.getDeclaredFields()) {
                // If several fields match a type, the last declared one wins.
                if (f.getType() == DynamicTexture.class) {
                    f.setAccessible(true);
                    lightmapTexture = (DynamicTexture) f.get(renderer);
                } else if (f.getType() == int[].class) {
                    f.setAccessible(true);
                    int[] value = (int[]) f.get(renderer);
                    if (value != null && value.length == 256) lightmapColors = value;
                }
            }
            boundRenderer = renderer;
            // Success needs both the texture and a 256-entry array, which matches the 16×16
            // indexing used by `updateLightmap`.
            return lightmapTexture != null && lightmapColors != null && lightmapColors.length == 256;
        } catch (Exception e) {
            lightmapTexture = null;
            lightmapColors = null;
            return false;
        }
    }

    private void updateLightmap(Minecraft mc, WorldClient world, float partialTicks) {
        float sunBrightness = world.func_72971_b(1.0F);
        if (sunBrightness <= 0.25F && world.field_73011_w.func_76559_b(world.func_72820_D()) != 4) sunBrightness = 0.1F;
        // Sky brightness is floored to tenths, so 0.87 becomes 0.8. That gives sunScale 0.81 and
        // skyTint 0.87.
        float sun = (int) (sunBrightness * 10.0F) * 0.1F;
        float sunScale = sun * 0.95F + 0.05F;
        float skyTint = sun * 0.65F + 0.35F;
        // For example, a flicker of 0.5 gives 1.55, so block light can push entries past 1 before
        // the clamps.
        float blockScale = torchFlickerX * 0.1F + 1.5F;
        float[] table = world.field_73011_w.func_177497_p();
        boolean lightning = world.func_175658_ac() > 0;
        boolean theEnd = world.field_73011_w.getDimension() == 1;
        boolean nightVision = mc.field_71439_g.func_70644_a(MobEffects.field_76439_r);
        float nightVisionStrength = nightVision ? getNightVisionBrightness(mc, partialTicks) : 0.0F;
        for (int i = 0; i < 256; i++) {
            // Row i/16 is the sky level and column i%16 is the block level. During lightning the
            // sky term ignores sunScale.
            float skyLight = lightning ? table[i / 16] : table[i / 16] * sunScale;
            float blockLight = table[i % 16] * blockScale;
            // The tint applies only to red and green, so dim sky light comes out bluer than block
            // light.
            float skyTinted = skyLight * skyTint;
            float r = skyTinted + blockLight;
            float g = skyTinted + blockLight;
            float b = skyLight + blockLight;
            // Lifts every channel to at least 0.03 so level-0 entries are not pure black.
            r = r * 0.96F + 0.03F;
            g = g * 0.96F + 0.03F;
            b = b * 0.96F + 0.03F;
            if (theEnd) {
                r = 0.22F + blockLight * 0.75F;
                g = 0.28F + blockLight * 0.75F;
                b = 0.25F + blockLight * 0.75F;
            }
            if (nightVision) {
                // Finds the factor that brings the brightest channel to 1. For (0.5, 0.4, 0.25)
                // that factor is 2, and full strength gives (1, 0.8, 0.5).
                float max = 1.0F / r;
                if (max > 1.0F / g) max = 1.0F / g;
                if (max > 1.0F / b) max = 1.0F / b;
                r = r * (1.0F - nightVisionStrength) + r * max * nightVisionStrength;
                g = g * (1.0F - nightVisionStrength) + g * max * nightVisionStrength;
                b = b * (1.0F - nightVisionStrength) + b * max * nightVisionStrength;
            }
            // The clamp to 1 must come first so that `1 - r` below stays non-negative.
            if (r > 1.0F) r = 1.0F;
            if (g > 1.0F) g = 1.0F;
            if (b > 1.0F) b = 1.0F;
            float gamma = -0.1F;
            float ir = 1.0F - r;
            float ig = 1.0F - g;
            float ib = 1.0F - b;
            ir = 1.0F - ir * ir * ir * ir;
            ig = 1.0F - ig * ig * ig * ig;
            ib = 1.0F - ib * ib * ib * ib;
            // With gamma -0.1 this is 1.1·r − 0.1·(1 − (1−r)^4). For r = 0.5 that is 0.55 −
            // 0.09375 = 0.45625.
            r = r * (1.0F - gamma) + ir * gamma;
            g = g * (1.0F - gamma) + ig * gamma;
            b = b * (1.0F - gamma) + ib * gamma;
            if (r > 1.0F) r = 1.0F;
            if (g > 1.0F) g = 1.0F;
            if (b > 1.0F) b = 1.0F;
            if (r < 0.0F) r = 0.0F;
            if (g < 0.0F) g = 0.0F;
            if (b < 0.0F) b = 0.0F;
            // Packed as opaque ARGB. The final clamps keep each channel between 0 and 255.
            lightmapColors[i] = 0xFF000000
                    | ((int) (r * 255.0F) << 16) | ((int) (g * 255.0F) << 8) | (int) (b * 255.0F);
        }
        lightmapTexture.func_110564_a();
    }

    private static float getNightVisionBrightness(Minecraft mc, float partialTicks) {
        int duration = mc.field_71439_g.func_70660_b(MobEffects.field_76439_r).func_76459_b();
        // Above 200 ticks the result is full strength. Below that it swings 0.7 ± 0.3 on a sine
        // with a 10-tick period.
        return duration > 200 ? 1.0F : 0.7F + MathHelper.func_76126_a((duration - partialTicks) * (float) Math.PI * 0.2F) * 0.3F;
    }
}
