/*
 * Handles the pre-render event of the food element once a client world exists, comparing that
 * world's difficulty with HARD.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class RBoDHungerHudHider {
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.FOOD) return;

        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        // Without a loaded world there is no difficulty to read, so the handler returns.
        if (world == null) return;

        if (world.func_175659_aa() != EnumDifficulty.HARD) {
            event.setCanceled(true);
        }
    }
}
