/*
 * Decides whether a world is in a blood moon from the config and the moon phase at the current
 * world time, and derives a 0..1 redness for rendering. On the server, a tick handler checks the
 * dimension-0 world every 10 ticks. It asks RBoDMonsterCap to override the monster cap with
 * RBoDConfig.bloodMoonMonsterCap while a blood moon lasts and to release it afterwards, passing
 * this handler as the owner. capRaised changes only when RBoDMonsterCap reports success, so a
 * refused call is retried at the next check.
 */
package ru.belvoro.rbod;

import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class RBoDBloodMoon
{
    private static final int NEW_MOON = 4;
    /**
     * Per-instance state, so the same instance must receive both the tick and the unload events.
     */
    private boolean capRaised;

    public static boolean isBloodMoon(World world)
    {
        if (!RBoDConfig.bloodMoon)
        {
            return false;
        }
        if (world == null || world.field_73011_w == null || world.field_73011_w.func_177495_o())
        {
            return false;
        }
        // True for the whole span where func_76559_b returns NEW_MOON, daytime included;
        // isBloodMoonNight adds the daytime test.
        return world.field_73011_w.func_76559_b(world.func_72820_D()) == NEW_MOON;
    }

    public static boolean isBloodMoonNight(World world)
    {
        return isBloodMoon(world) && !world.func_72935_r();
    }

    // full redness through the night, fading out towards dusk and dawn
    public static float redness(World world, float partialTicks)
    {
        if (!isBloodMoon(world))
        {
            return 0.0F;
        }
        // Takes cos of the full-turn angle, times 2, plus 0.5. At angle 0.5, cos is -1, giving
        // -1.5 and full redness. At 0.25, cos is 0, giving 0.5 and redness 0.5. At 0, the result
        // is 2.5 and redness is 0.
        float day = MathHelper.func_76134_b(world.func_72826_c(partialTicks) * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
        if (day <= 0.0F)
        {
            return 1.0F;
        }
        if (day >= 1.0F)
        {
            return 0.0F;
        }
        return 1.0F - day;
    }

    public static boolean isBloodMoonNightClient(World world)
    {
        // Any redness above zero counts, so the fading edges of the span are included.
        return redness(world, 0.0F) > 0.0F;
    }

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
        if (world.func_82737_E() % 10L != 0L)
        {
            return;
        }

        boolean wanted = isBloodMoon(world);
        // Override and release are called only on a change, not on every check.
        if (wanted == capRaised)
        {
            return;
        }
        boolean ok = wanted
            ? RBoDMonsterCap.override(this, RBoDConfig.bloodMoonMonsterCap)
            : RBoDMonsterCap.release(this);
        if (ok)
        {
            capRaised = wanted;
        }
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event)
    {
        if (event.getWorld().field_72995_K || event.getWorld().field_73011_w.getDimension() != 0)
        {
            return;
        }
        if (capRaised)
        {
            // Releases the raised cap when the world unloads. If the release is refused, the flag
            // stays set.
            if (RBoDMonsterCap.release(this))
            {
                capRaised = false;
            }
        }
    }
}
