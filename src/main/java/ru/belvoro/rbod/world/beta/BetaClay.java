/*
 * Converts Blocks.field_150354_m to the default state of Blocks.field_150435_aG in a small blob,
 * but only when the start block has material Material.field_151586_h. It walks 33 evenly spaced
 * points along a short segment centred at start plus 8 on x and z, and converts matching blocks
 * inside a sphere of random radius at each point. Every choice draws from the caller's Random, so
 * the result depends on how much of that stream was used before.
 */
package ru.belvoro.rbod.world.beta;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

final class BetaClay {
    static void generate(World world, Random random, BlockPos start) {
        if (world.func_180495_p(start).func_185904_a() != Material.field_151586_h) return;
        // The angle in [0, 3.141593) sets the segment's horizontal direction, and the two ends sit
        // on opposite sides of the centre, scaled by 4.
        float angle = random.nextFloat() * 3.141593F;
        double x0 = start.func_177958_n() + 8 + MathHelper.func_76126_a(angle) * 4.0F;
        double x1 = start.func_177958_n() + 8 - MathHelper.func_76126_a(angle) * 4.0F;
        double z0 = start.func_177952_p() + 8 + MathHelper.func_76134_b(angle) * 4.0F;
        double z1 = start.func_177952_p() + 8 - MathHelper.func_76134_b(angle) * 4.0F;
        // Each end gets its own height of start plus 2 to 4, so the segment tilts by at most two
        // blocks.
        double y0 = start.func_177956_o() + random.nextInt(3) + 2;
        double y1 = start.func_177956_o() + random.nextInt(3) + 2;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int i = 0; i <= 32; i++) {
            double f = (double) i / 32.0D;
            double x = x0 + (x1 - x0) * f;
            double y = y0 + (y1 - y0) * f;
            double z = z0 + (z1 - z0) * f;
            // With r from random.nextDouble() and s the func_76126_a value, radius is ((s + 1) *
            // 2r + 1) / 2, so s = 1 and r = 0.5 give 1.5, and r near 0 gives 0.5 whatever s is.
            double radius = ((MathHelper.func_76126_a((float) i * 3.141593F / 32.0F) + 1.0F) * (random.nextDouble() * 2.0D) + 1.0D) / 2.0D;
            int minX = MathHelper.func_76128_c(x - radius);
            int maxX = MathHelper.func_76128_c(x + radius);
            int minY = MathHelper.func_76128_c(y - radius);
            int maxY = MathHelper.func_76128_c(y + radius);
            int minZ = MathHelper.func_76128_c(z - radius);
            int maxZ = MathHelper.func_76128_c(z + radius);

            for (int bx = minX; bx <= maxX; bx++) {
                // Offsets are measured from block centres and divided by radius, so the test below
                // checks a unit sphere.
                double dx = (bx + 0.5D - x) / radius;
                for (int by = minY; by <= maxY; by++) {
                    double dy = (by + 0.5D - y) / radius;
                    for (int bz = minZ; bz <= maxZ; bz++) {
                        double dz = (bz + 0.5D - z) / radius;
                        // Only blocks inside the ellipsoid are replaced
                        if (dx * dx + dy * dy + dz * dz >= 1.0D) continue;
                        pos.func_181079_c(bx, by, bz);
                        if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150354_m) {
                            world.func_180501_a(pos, Blocks.field_150435_aG.func_176223_P(), 2);
                        }
                    }
                }
            }
        }
    }

    private BetaClay() {
    }
}
