/*
 * Occasionally plays an eerie "rbod:presence" sound near a random player in dimension 0. It only
 * does this when the player is in low light and it is either night or the player cannot see the
 * sky. Checks run every 100 ticks of world time. After a sound plays, at least 1200 ticks must
 * pass before the next, tracked in lastPlayed by this handler instance. Past those gates, a random
 * roll against RBoDConfig.presenceRarity decides whether the sound plays.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDPresence {
    private static final int SCAN_INTERVAL = 100;
    /**
     * The gap is measured in world time. For example, with lastPlayed at 1300 and the current time
     * at 2400, the difference is 1100, which is below 1200, so the scan is skipped.
     */
    private static final int MIN_GAP = 1200;
    private static final int DARK_THRESHOLD = 7;
    private static final int MIN_DIST = 6;
    private static final int MAX_DIST = 14;

    /**
     * -1 means no sound has played yet, or the stored time became invalid.
     */
    private long lastPlayed = -1L;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
            return;
        }

        World world = event.world;
        if (world.field_73011_w.getDimension() != 0) {
            return;
        }

        long worldTime = world.func_72820_D();
        if (worldTime % SCAN_INTERVAL != 0L) {
            return;
        }
        // World time can be set backwards by commands. Without this reset, a stored time in the
        // future would make the gap check skip every scan until time caught up.
        if (lastPlayed > worldTime) {
            lastPlayed = -1L;
        }
        if (lastPlayed >= 0L && worldTime - lastPlayed < MIN_GAP) {
            return;
        }
        if (world.field_73010_i.isEmpty()) {
            return;
        }

        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        int px = MathHelper.func_76128_c(player.field_70165_t);
        int py = MathHelper.func_76128_c(player.field_70163_u);
        int pz = MathHelper.func_76128_c(player.field_70161_v);
        if (!world.func_175667_e(new BlockPos(px, py, pz))) {
            return;
        }
        // A light level of 7 or less at the player's feet block, the sky's part dimmed by the night,
        // counts as dark.
        boolean darkEnough = world.func_175671_l(new BlockPos(px, py, pz)) <= DARK_THRESHOLD;
        boolean spooky = !world.func_72935_r() || !world.func_175678_i(new BlockPos(px, py, pz));
        if (!darkEnough || !spooky) {
            return;
        }
        // nextInt requires a positive bound, so presenceRarity must be at least 1. A value of N
        // gives a 1-in-N chance per passing scan.
        if (world.field_73012_v.nextInt(RBoDConfig.presenceRarity) != 0) {
            return;
        }

        // The source is placed at a uniformly random angle, 6 to 14 blocks away horizontally and
        // within 1 block of the player's height. Its pitch falls between 0.55 and 0.65.
        double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0;
        double dist = MIN_DIST + world.field_73012_v.nextDouble() * (MAX_DIST - MIN_DIST);
        double sx = player.field_70165_t + Math.cos(angle) * dist;
        double sz = player.field_70161_v + Math.sin(angle) * dist;
        double sy = player.field_70163_u + (world.field_73012_v.nextDouble() - 0.5) * 2.0;

        Legacy.playSoundEffect(world, sx, sy, sz, "rbod:presence",
                1.0f, 0.55f + world.field_73012_v.nextFloat() * 0.1f);
        lastPlayed = worldTime;
    }
}
