/*
 * Builds up a stale-air level per player, stored under TAG in the player's entity data. It runs at
 * the end of each server world tick in dimension 0, once every 20 world ticks. A player at or
 * below DEEP_Y with none of the checked positions passing func_175678_i gains level; otherwise the
 * level falls. From ONSET upward the player gets one short effect, and at MAX there is also a
 * one-in-four chance of a second effect at each check.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class RBoDBadAir
{
    private static final String TAG = "RBoDBadAir";
    private static final int DEEP_Y = 30;
    /**
     * Levels run from 0 to MAX. Gaining 30 per check from 0, ONSET is reached after 20 checks (400
     * ticks) and MAX after 40 (800 ticks).
     */
    private static final int ONSET = 600;
    private static final int MAX = 1200;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER)
        {
            return;
        }
        World world = event.world;
        // overworld only
        if (world.field_73011_w.getDimension() != 0)
        {
            return;
        }
        if (world.func_82737_E() % 20L != 0L)
        {
            return;
        }
        for (int i = 0; i < world.field_73010_i.size(); i++)
        {
            EntityPlayer player = world.field_73010_i.get(i);
            // Clamps on read, so a stored value outside 0..MAX starts back in range.
            int level = Math.max(0, Math.min(MAX, player.getEntityData().func_74762_e(TAG)));
            if (isStale(world, player))
            {
                level = Math.min(MAX, level + 30);
            }
            else
            {
                // Recovery is twice as fast as build-up: from MAX the level reaches 0 after 20
                // checks.
                level = Math.max(0, level - 60);
            }
            player.getEntityData().func_74768_a(TAG, level);
            if (level >= ONSET)
            {
                // A 60-tick duration outlasts the 20-tick gap between checks, so the effect is
                // renewed before it runs out while the level stays high.
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 60, 0, true, true));
                if (level >= MAX && world.field_73012_v.nextInt(4) == 0)
                {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 120, 0, true, true));
                }
            }
        }
    }

    private static boolean isStale(World world, EntityPlayer player)
    {
        int x = MathHelper.func_76128_c(player.field_70165_t);
        int y = MathHelper.func_76128_c(player.field_70163_u);
        int z = MathHelper.func_76128_c(player.field_70161_v);
        // Anything above DEEP_Y is never stale.
        if (y > DEEP_Y)
        {
            return false;
        }
        // Checks the player's own block and its four horizontal neighbours. Any one passing
        // func_175678_i counts as fresh air.
        if (world.func_175678_i(new BlockPos(x, y, z)))
        {
            return false;
        }
        if (world.func_175678_i(new BlockPos(x + 1, y, z)) || world.func_175678_i(new BlockPos(x - 1, y, z))
            || world.func_175678_i(new BlockPos(x, y, z + 1)) || world.func_175678_i(new BlockPos(x, y, z - 1)))
        {
            return false;
        }
        return true;
    }
}
