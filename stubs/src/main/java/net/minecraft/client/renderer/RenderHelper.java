// Stand-in for the host API (1.12.2): the item lighting helper (switches the lighting state).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
        GlStateManager.func_179140_f();
        GlStateManager.func_179122_b(0);
        GlStateManager.func_179122_b(1);
        GlStateManager.func_179119_h();
    }

    /**
     * Unlike the game's, sets no light directions, colours or ambient level.
     */
    public static void func_74519_b() {
        GlStateManager.func_179145_e();
        GlStateManager.func_179085_a(0);
        GlStateManager.func_179085_a(1);
        GlStateManager.func_179142_g();
        GlStateManager.func_179104_a(1032, 5634);
    }

    public static void func_74520_c() {
        GlStateManager.func_179094_E();
        func_74519_b();
        GlStateManager.func_179121_F();
    }
}
