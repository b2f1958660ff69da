/*
 * Applies the effects of sleeping. checkNightmare, given how long the player has lain in bed, may
 * spawn a zombie beside the bed and wake the sleeper if the bed is under open sky or hostile mobs
 * are near. finishNight, run for a player, grows crops around them, moves nearby animals to other
 * free spots and may push the clock forward. Both scan boxes built by around.
 */
package ru.belvoro.rbod;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public final class ArchiveSleep {

    private ArchiveSleep() {
    }
    
    /**
     * Handles sleep penalties.
     * */
    public static void checkNightmare(EntityPlayer player, int idle) {
        // Every condition must hold: idle of at least 100, a server world, a sleeping player,
        // penalties switched on in RBoDConfig, a difficulty other than peaceful, and the
        // doMobSpawning rule on.
        World world = player.field_70170_p;
        if (idle >= 100
                && !world.field_72995_K
                && player.func_70608_bn()
                && RBoDConfig.sleepPenalties
                && world.func_175659_aa() != EnumDifficulty.PEACEFUL
                && world.func_82736_K().func_82766_b("doMobSpawning")) {
            final BlockPos pos = player.func_180425_c();
            // Triggers if the player's block sees the sky or any mob is within 4 blocks
            // horizontally and 2.5 vertically.
            if (world.func_175678_i(pos) || !world.func_72872_a(EntityMob.class, around(player, 4, 2.5)).isEmpty()) {
                // Tries four cells in order, at x offsets -1 to 0 and z offsets 0 to 1; only the
                // first loaded cell with two free blocks of height is used.
                for (int x = -1; x <= 0; ++x) {
                    for (int z = 0; z < 2; ++z) {
                        final BlockPos area = pos.func_177982_a(x, 0, z);
                        if (world.func_175667_e(area) && world.func_175623_d(area) && world.func_175623_d(area.func_177984_a())) {
                            EntityZombie zombie = new EntityZombie(world);
                            zombie.func_70012_b(area.func_177958_n() + 0.5, area.func_177956_o(), area.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360, 0);
                            zombie.func_180482_a(world.func_175649_E(area), null);
                            // The player is woken only if the spawn succeeded, but the method
                            // returns after the first usable cell either way, so no second cell is
                            // tried.
                            if (world.func_72838_d(zombie)) {
                                player.func_70999_a(true, true, false);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Handler for finishing the night.
     * */
    public static void finishNight(EntityPlayer player) {
    	World world = player.field_70170_p;
        final BlockPos pos = player.func_180425_c();
        final BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();
        // Covers a 20 by 20 area, with x and z running from 10 below to 9 above the player's. A
        // column is skipped unless it is loaded at the player's height.
        for (int x = pos.func_177958_n() - 10; x < pos.func_177958_n() + 10; ++x) {
            for (int z = pos.func_177952_p() - 10; z < pos.func_177952_p() + 10; ++z) {
                mut.func_181079_c(x, pos.func_177956_o(), z);
                if (world.func_175667_e(mut)) {
                    // The vertical range runs from 10 below to 9 above the player, clamped to 0
                    // and the world height.
                    for (int y = Math.max(0, pos.func_177956_o() - 10); y < Math.min(world.func_72800_K(), pos.func_177956_o() + 10); ++y) {
                        mut.func_181079_c(x, y, z);
                        final IBlockState state = world.func_180495_p(mut);
                        if (state.func_177230_c() == Blocks.field_150464_aj) {
                            // Age never passes 7: each step needs i below nextInt(8 - age), which
                            // returns 0 at age 7. From age 5, rolls of 2 and then 1 give one step
                            // to age 6 and then stop.
                            int age = state.func_177229_b(BlockCrops.field_176488_a), incr = 0;
                            // the bound is re-rolled against the growing age on every step
                            for (int i = 0; i < world.field_73012_v.nextInt(8 - age); ++i) {
                                age++;
                                incr++;
                            }
                            if (incr != 0) {
                                // Writes only when the age changed, with flag 2 so that clients
                                // receive the change.
                                world.func_180501_a(mut, state.func_177226_a(BlockCrops.field_176488_a, age), 2);
                            }
                        }
                    }
                }
            }
        }
        // scatter nearby animals to reachable free spots around the player
        for (EntityAnimal a : world.func_72872_a(EntityAnimal.class, around(player, 16, 3))) {
            // Ten attempts per animal, and every valid spot moves the animal again, so the last
            // success decides where it ends. Offsets span -7 to 7 horizontally and -1 to 1
            // vertically, clustered near zero.
            for (int i = 0; i < 10; ++i) {
                final BlockPos to = pos.func_177982_a(
                        world.field_73012_v.nextInt(8) - world.field_73012_v.nextInt(8),
                        world.field_73012_v.nextInt(2) - world.field_73012_v.nextInt(2),
                        world.field_73012_v.nextInt(8) - world.field_73012_v.nextInt(8));
                // The spot must be loaded and empty, more than 4 blocks from the player (squared
                // distance above 16), and inside the world border.
                if (world.func_175667_e(to) && world.func_175623_d(to) && !(player.func_174818_b(to) <= 16) && world.func_175723_af().func_177746_a(to)) {
                    final double x = to.func_177958_n() + 0.5, y = to.func_177956_o(), z = to.func_177952_p() + 0.5;
                    // Needs a path from the animal's current position and no collisions for its
                    // box shifted to the spot.
                    if (a.func_70661_as().func_75488_a(x, y, z) != null &&
                            world.func_184144_a(a, a.func_174813_aQ().func_72317_d(x - a.field_70165_t, y - a.field_70163_u, z - a.field_70161_v)).isEmpty()) {
                        a.func_70634_a(x, y, z);
                    }
                }
            }
        }

        // If the clock sits exactly on a multiple of 24000, it is moved 500 ahead, so 24000
        // becomes 24500.
        if (world.func_82736_K().func_82766_b("doDaylightCycle") && world.func_72820_D() % 24000 == 0) {
            world.func_72877_b(world.func_72820_D() + 500);
        }
    }

    /**
     * Box centred on the player, reaching dist out on both horizontal axes and h up and down.
     */
    private static AxisAlignedBB around(EntityPlayer player, double dist, double h) {
        return new AxisAlignedBB(
                player.field_70165_t - dist, player.field_70163_u - h, player.field_70161_v - dist,
                player.field_70165_t + dist, player.field_70163_u + h, player.field_70161_v + dist);
    }
}
