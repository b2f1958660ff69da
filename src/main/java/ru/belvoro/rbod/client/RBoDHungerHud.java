/*
 * Outside hard difficulty, the vanilla food bar is replaced by a row of stamina icons.
 * onRenderOverlay cancels the FOOD element, and drawStamina draws after the whole overlay pass
 * using ArchivePlayerRules.stamina. On hard both handlers step aside and the vanilla bar remains.
 */
package ru.belvoro.rbod.client;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.ArchivePlayerRules;

public final class RBoDHungerHud {
    @SubscribeEvent
    public void drawStamina(RenderGameOverlayEvent.Post event) {
        // The ALL post event fires once per frame after every element, so icons are drawn a single
        // time.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        if (isHard()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71442_b == null || !mc.field_71442_b.func_78755_b()) return;
        if (mc.field_71439_g.func_70055_a(Material.field_151586_h) || mc.field_71439_g.func_184218_aH()) return;

        int value = ArchivePlayerRules.stamina(mc.field_71439_g);
        // Full stamina (280 or more) and empty stamina both draw nothing.
        if (value >= 280) return;
        if (value <= 0) return;

        // One icon per 28 points, rounded up after subtracting 2: 279 gives ceil(9.89) = 10, 30
        // gives 1 and 1 gives 0.
        int count = MathHelper.func_76143_f((value - 2) / 28.0D);
        int right = event.getResolution().func_78326_a() / 2 + 91;
        // Uses GuiIngameForge.right_height so the row sits at the current height of the right-hand
        // HUD stack.
        int y = event.getResolution().func_78328_b() - GuiIngameForge.right_height;

        mc.func_110434_K().func_110577_a(Gui.field_110324_m);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        for (int i = 0; i < count; i++) {
            // Icons run right to left from 91 pixels right of centre, 8 pixels apart, so the
            // 9-pixel icons overlap by one.
            mc.field_71456_v.func_73729_b(right - 9 - 8 * i, y, 34, 18, 9, 9);
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.FOOD) return;
        if (!isHard()) event.setCanceled(true);
    }

    /**
     * Counts as hard if either the client settings or the loaded world report HARD difficulty.
     */
    private static boolean isHard() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71474_y != null && mc.field_71474_y.field_74318_M == EnumDifficulty.HARD) return true;
        return mc.field_71441_e != null && mc.field_71441_e.func_175659_aa() == EnumDifficulty.HARD;
    }
}
