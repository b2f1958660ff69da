// Stand-in for the host API (1.12.2): the GL helper (keeps the lightmap coordinates; makes no GL call).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 33985;
    public static float lastBrightnessX = 0.0F;
    public static float lastBrightnessY = 0.0F;

    public static void func_148821_a(int sFactorRGB, int dFactorRGB, int sfactorAlpha, int dfactorAlpha) {
        GlStateManager.func_179120_a(sFactorRGB, dFactorRGB, sfactorAlpha, dfactorAlpha);
    }

    public static void func_77475_a(int target, float x, float y) {
        if (target == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }
}
