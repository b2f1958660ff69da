/*
 * Plays distant thunder near players in dimension 0 when the server world finishes a tick, while
 * field_76059_o is false and func_76083_p is between 1 and LEAD_TICKS. The rolls happen only on
 * every 20th world tick, and each player rolls independently. The sound is placed at a random
 * angle 40 to 79 blocks away horizontally, at the player's own height.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

/**
 * Shortly before rain starts in the overworld (rain counter within
 * {@link #LEAD_TICKS}), every player occasionally hears distant thunder
 * 40-80 blocks away.
 */
public final class RBoDGatheringStorm {

    /** Rain-counter ticks considered the pre-storm lead-up window. */
    private static final int LEAD_TICKS = 1200;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
            return;
        }
        World world = event.world;
        if (world.field_73011_w.getDimension() != 0) {
            return;
        }
        WorldInfo info = world.func_72912_H();
        if (info.func_76059_o()) {
            return; // already raining
        }
        int rainIn = info.func_76083_p();
        // A counter of zero or less, or one above 1200, means the lead-up window is not open.
        if (rainIn <= 0 || rainIn > LEAD_TICKS) {
            return;
        }
        if (world.func_72820_D() % 20L != 0L) {
            return;
        }
        Random rand = world.field_73012_v;
        for (int i = 0; i < world.field_73010_i.size(); i++) {
            EntityPlayer player = world.field_73010_i.get(i);
            // The chance is 1 in 3 once fewer than 400 ticks remain, otherwise 1 in 8; for
            // example, rainIn 300 uses 3 and 900 uses 8.
            int chance = rainIn < (LEAD_TICKS / 3) ? 3 : 8;
            if (rand.nextInt(chance) == 0) {
                double ang = rand.nextDouble() * Math.PI * 2.0D;
                // nextInt(40) gives 0 to 39, so the distance runs from 40 to 79 blocks; the volume
                // is dist / 16 plus 1.2–1.8, so the sixteen-times-volume send range reaches the player,
                // and the pitch falls in 0.5–0.65.
                double dist = 40.0D + rand.nextInt(40);
                double sx = player.field_70165_t + Math.cos(ang) * dist;
                double sz = player.field_70161_v + Math.sin(ang) * dist;
                Legacy.playSoundEffect(world, sx, player.field_70163_u, sz,
                        "ambient.weather.thunder", (float) (dist / 16.0D) + 1.2F + rand.nextFloat() * 0.6F,
                        0.5F + rand.nextFloat() * 0.15F);
            }
        }
    }
}
