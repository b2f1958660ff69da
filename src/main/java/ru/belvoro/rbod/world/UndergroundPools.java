/*
 * Builds at most one pool per call. generate draws a point and a base height from rng, walks
 * SAMPLES to find a floor position in one of five columns, and passes it to fill. fill asks survey
 * for a basin at up to three water levels, highest first, and writes the first basin it gets.
 * survey is a breadth-first flood at and below the level; it returns every position to fill, or
 * null as soon as the basin breaks a limit. Nothing is written until a whole basin is accepted.
 */
package ru.belvoro.rbod.world;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Small water pools in underground air pockets.
 *
 * A few columns around a random point are sampled for a cave floor; from there
 * the air pocket is flood-filled up to a chosen water level. The basin must stay
 * inside the decorated 16x16 area, be no more than MAX_DEPTH deep, hold at most
 * MAX_VOLUME blocks and have at least one open block above its surface.
 */
final class UndergroundPools {
    /**
     * Upper bound on the positions survey may collect, seed included; one more aborts the survey.
     */
    private static final int MAX_VOLUME = 384;
    /**
     * A position MAX_DEPTH or more below the level rejects the basin, so a pool spans at most the
     * six rows rim-5 to rim.
     */
    private static final int MAX_DEPTH = 6;

    /**
     * Column offsets tried in order: the drawn point first, then 3 blocks to each side. The first
     * sample that yields a filled basin ends generation.
     */
    private static final int[][] SAMPLES = {
        {0, 0}, {-3, 0}, {3, 0}, {0, -3}, {0, 3}
    };

    private UndergroundPools() {}

    static void generate(Random rng, World w, int originX, int originZ) {
        // x and z land 12..19 past the origin. With the ±3 sample offsets, every seed column stays
        // within 9..22, inside the minX..minX+15 area checked below.
        int x = originX + 12 + rng.nextInt(8);
        int z = originZ + 12 + rng.nextInt(8);
        int minY = 15 + rng.nextInt(28);
        boolean shallow = rng.nextInt(2) == 0;
        boolean deep = rng.nextInt(2) == 0;
        // Height gate: a base of 15..30 continues only when shallow is drawn, and 31..42 only when
        // deep is drawn; each is a 1 in 2 chance.
        if (minY <= 30 ? !shallow : !deep) return;
        int minX = originX + 8;
        int minZ = originZ + 8;
        if (!w.func_175706_a(new BlockPos(minX, minY, minZ),
                new BlockPos(minX + 15, minY, minZ + 15), false)) return;

        for (int[] sample : SAMPLES) {
            int sx = x + sample[0];
            int sz = z + sample[1];
            if (w.func_189649_b(sx, sz) < minY + 5) continue;
            int y = minY + 2;
            // Scans from minY+2 down to minY-4. The first position passing both tests becomes the
            // seed; falling past minY-4 skips the column.
            for (; y >= minY - 4; y--) {
                BlockPos p = new BlockPos(sx, y, sz);
                if (w.func_175623_d(p) && w.func_180495_p(p.func_177977_b()).func_185917_h()) break;
            }
            if (y < minY - 4) continue;
            if (fill(w, new BlockPos(sx, y, sz), minX, minZ)) return;
        }
    }

    static boolean fill(World w, BlockPos seed, int minX, int minZ) {
        // Levels seed y+2, y+1 and seed y are tried in turn. A higher level that escapes the area
        // or lacks an opening falls back to a lower, smaller basin. Fewer than 4 positions counts
        // as no basin.
        for (int rim = seed.func_177956_o() + 2; rim >= seed.func_177956_o(); rim--) {
            Set<BlockPos> basin = survey(w, seed, rim, minX, minZ);
            if (basin == null || basin.size() < 4) continue;
            for (BlockPos p : basin) {
                w.func_180501_a(p, Blocks.field_150355_j.func_176223_P(), 2);
            }
            return true;
        }
        return false;
    }

    private static Set<BlockPos> survey(World w, BlockPos seed, int rim, int minX, int minZ) {
        Set<BlockPos> seen = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        seen.add(seed);
        queue.add(seed);
        boolean ventilated = false;

        while (!queue.isEmpty()) {
            BlockPos p = queue.removeFirst();
            if (p.func_177956_o() == rim && w.func_175623_d(p.func_177984_a())) {
                ventilated = true;
            }
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos next = p.func_177972_a(facing);
                if (next.func_177956_o() > rim) continue;
                if (next.func_177958_n() < minX || next.func_177958_n() >= minX + 16
                        || next.func_177952_p() < minZ || next.func_177952_p() >= minZ + 16) {
                    return null;
                }

                IBlockState st = w.func_180495_p(next);
                if (st.func_185904_a().func_76230_c() && st.func_185917_h()) continue;
                if (st.func_177230_c() != Blocks.field_150350_a || rim - next.func_177956_o() >= MAX_DEPTH) {
                    return null;
                }
                if (seen.add(next)) {
                    if (seen.size() > MAX_VOLUME) return null;
                    queue.addLast(next);
                }
            }
        }
        return ventilated ? seen : null;
    }
}
