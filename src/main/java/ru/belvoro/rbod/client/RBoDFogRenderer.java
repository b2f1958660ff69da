/*
 * Overrides fog from two world effects: density from RBoDMorningFog.fogStrength and colour from
 * RBoDBloodMoon.redness. Both handlers run at LOW priority, after normal-priority listeners, and
 * they leave the fog alone when the viewer is in water or lava.
 */
package ru.belvoro.rbod.client;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDBloodMoon;
import ru.belvoro.rbod.RBoDMorningFog;

@SideOnly(Side.CLIENT)
public final class RBoDFogRenderer {
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        World world = Minecraft.func_71410_x().field_71441_e;
        if (world == null) return;

        float strength = RBoDMorningFog.fogStrength(world);
        // With no fog strength the normal density stays.
        if (strength <= 0.0F) return;
        if (event.getEntity().func_70055_a(Material.field_151586_h)) return;
        if (event.getEntity().func_70055_a(Material.field_151587_i)) return;

        // Density grows linearly from 0.01 to 0.08, e.g. strength 0.5 gives 0.045. Cancelling the
        // event is what makes Forge use the density set here.
        event.setDensity(0.01F + strength * 0.07F);
        event.setCanceled(true);
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onFogColors(EntityViewRenderEvent.FogColors event) {
        World world = Minecraft.func_71410_x().field_71441_e;
        float red = RBoDBloodMoon.redness(world, (float) event.getRenderPartialTicks());
        if (red <= 0.0F) return;

        Material material = event.getState().func_177230_c().func_176223_P().func_185904_a();
        // The colour check reads the material of the block's default state.
        if (material == Material.field_151586_h || material == Material.field_151587_i) return;

        // Red moves toward 0.5 by the fraction red, and green and blue scale by 1 - red, e.g. red
        // 0.5 turns (0.7, 0.8, 1.0) into (0.6, 0.4, 0.5).
        event.setRed(event.getRed() + (0.5F - event.getRed()) * red);
        event.setGreen(event.getGreen() * (1.0F - red));
        event.setBlue(event.getBlue() * (1.0F - red));
    }
}
