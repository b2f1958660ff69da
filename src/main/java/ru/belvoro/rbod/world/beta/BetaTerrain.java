/*
 * Builds a chunk's base block layout from a coarse density grid of 5 by 5 columns with 17 samples
 * each. The constructor draws every octave stack from one seeded Random in a fixed order,
 * discarding some BetaPerlin instances in between. fill samples the grid for the chunk and then
 * interpolates each cell's eight corners across 4x8x4 blocks. The sample arrays are shared
 * instance state, so one instance cannot fill two chunks at the same time.
 */
package ru.belvoro.rbod.world.beta;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

final class BetaTerrain {
    private static final int HEIGHT = 17;
    /**
     * 425 samples, indexed as column * 17 + y, where column = x * 5 + z.
     */
    private static final int SAMPLES = 5 * HEIGHT * 5;

    private final Octaves lower;
    private final Octaves upper;
    private final Octaves selector;
    private final Octaves depth;
    /**
     * Package-private because the generator in RBoDBetaWorldType reads it directly for its surface
     * pass.
     */
    final NoiseGeneratorPerlin surface;
    private final double[] low = new double[SAMPLES];
    private final double[] high = new double[SAMPLES];
    private final double[] blend = new double[SAMPLES];
    /**
     * One value per column, because depth is sampled with a height of 1.
     */
    private final double[] depthMap = new double[25];
    private final double[] density = new double[SAMPLES];

    /**
     * The construction order, including both skips, fixes the seed state each stack sees, so
     * reordering these lines changes the terrain for every seed.
     */
    BetaTerrain(long seed) {
        Random random = new Random(seed);
        lower = new Octaves(random, 16);
        upper = new Octaves(random, 16);
        selector = new Octaves(random, 8);
        skipOctaves(random, 10 + 8);
        depth = new Octaves(random, 16);
        skipOctaves(random, 8);
        surface = new NoiseGeneratorPerlin(random, 4);
    }

    // Consumes random values so later generators get the same seed state
    private static void skipOctaves(Random random, int count) {
        for (int i = 0; i < count; i++) {
            new BetaPerlin(random);
        }
    }

    private static final class Octaves {
        private final BetaPerlin[] octaves;

        Octaves(Random random, int count) {
            octaves = new BetaPerlin[count];
            for (int i = 0; i < count; i++) {
                octaves[i] = new BetaPerlin(random);
            }
        }

        /**
         * Clears out, then adds every octave over a 5 by height by 5 grid, with frequency going 1,
         * 1/2, 1/4 and so on. The frequency scales both the horizontal and vertical spacing and is
         * also passed as the last argument; y is 10 when height is 1 and 0 otherwise.
         */
        void sample(double[] out, int x, int z, int height, double horizontal, double vertical) {
            Arrays.fill(out, 0.0D);
            double frequency = 1.0D;
            for (BetaPerlin octave : octaves) {
                octave.addNoise(out, x, height == 1 ? 10.0D : 0.0D, z, 5, height, 5, horizontal * frequency, vertical * frequency, horizontal * frequency, frequency);
                frequency /= 2.0D;
            }
        }
    }

    private void sampleDensity(int x, int z) {
        double scale = 684.412D;
        lower.sample(low, x, z, HEIGHT, scale, scale);
        upper.sample(high, x, z, HEIGHT, scale, scale);
        selector.sample(blend, x, z, HEIGHT, 8.555150000000001D, 4.277575000000001D);
        depth.sample(depthMap, x, z, 1, 200.0D, 1.0D);

        for (int column = 0; column < 25; column++) {
            // For example, a depth of 8000 gives 1, then 1, then 0.125, so center is 8.5 + 0.125 *
            // 17 / 16 * 4 = 9.03; a depth of -8000 gives 0.3, then -1.1, then -0.196, so center is
            // about 7.67.
            double relief = depthMap[column] / 8000.0D;
            if (relief < 0.0D) relief = -relief * 0.3D;
            relief = relief * 3.0D - 2.0D;
            if (relief < 0.0D) {
                relief = Math.max(-1.0D, relief / 2.0D) / 1.4D / 2.0D;
            } else {
                relief = Math.min(1.0D, relief) / 8.0D;
            }

            double center = 8.5D + relief * 17.0D / 16.0D * 4.0D;
            for (int y = 0; y < HEIGHT; y++) {
                int index = column * HEIGHT + y;
                // mix lies in 0..1 only while blend is within -10..10; outside that range the
                // value is low or high alone.
                double mix = (blend[index] / 10.0D + 1.0D) / 2.0D;
                double lowValue = low[index] / 512.0D;
                double highValue = high[index] / 512.0D;
                double value = mix < 0.0D ? lowValue : mix > 1.0D ? highValue : lowValue + (highValue - lowValue) * mix;
                // The offset is 24 per sample from center and counts four times below it. With
                // center 8.5, y = 5 adds 336 and y = 12 subtracts 84.
                double slope = (y - center) * 12.0D / 0.5D;
                value -= slope < 0.0D ? slope * 4.0D : slope;
                // Samples 14, 15 and 16 blend toward -10 with weights 1/3, 2/3 and 1, so the top
                // sample is always exactly -10.
                if (y > 13) {
                    double taper = (y - 13) / 3.0F;
                    value = value * (1.0D - taper) + -10.0D * taper;
                }
                density[index] = value;
            }
        }
    }

    void fill(int chunkX, int chunkZ, ChunkPrimer primer) {
        // Multiplied by 4 because samples are spaced 4 blocks apart horizontally, so 5 samples
        // span the chunk plus the border shared with its neighbour.
        sampleDensity(chunkX * 4, chunkZ * 4);

        for (int cellX = 0; cellX < 4; cellX++) {
            for (int cellZ = 0; cellZ < 4; cellZ++) {
                // cellY runs 0..15 and reads samples y and y + 1, so the 17 samples cover 128
                // blocks at 8 per cell.
                int corner = (cellX * 5 + cellZ) * HEIGHT;
                for (int cellY = 0; cellY < 16; cellY++) {
                    fillCell(primer, cellX, cellY, cellZ, corner + cellY);
                }
            }
        }
    }

    // Trilinearly interpolates one 4x8x4 cell from the density grid corners
    private void fillCell(ChunkPrimer primer, int cellX, int cellY, int cellZ, int index) {
        // Adding 5 * HEIGHT steps one x column and adding HEIGHT steps one z column.
        int east = index + 5 * HEIGHT;
        int south = index + HEIGHT;
        int southeast = east + HEIGHT;

        double corner00 = density[index];
        double corner01 = density[south];
        double corner10 = density[east];
        double corner11 = density[southeast];
        double step00 = (density[index + 1] - corner00) / 8.0D;
        double step01 = (density[south + 1] - corner01) / 8.0D;
        double step10 = (density[east + 1] - corner10) / 8.0D;
        double step11 = (density[southeast + 1] - corner11) / 8.0D;

        for (int iy = 0; iy < 8; iy++) {
            int y = cellY * 8 + iy;
            double north = corner00;
            double far = corner01;
            double dxNorth = (corner10 - corner00) / 4.0D;
            double dxFar = (corner11 - corner01) / 4.0D;

            for (int ix = 0; ix < 4; ix++) {
                double value = north;
                double dz = (far - north) / 4.0D;
                for (int iz = 0; iz < 4; iz++) {
                    // Positions with non-positive density at y 64 or above are left as the primer
                    // already had them.
                    if (value > 0.0D || y < 64) {
                        primer.func_177855_a(cellX * 4 + ix, y, cellZ * 4 + iz,
                            (value > 0.0D ? Blocks.field_150348_b : Blocks.field_150355_j).func_176223_P());
                    }
                    value += dz;
                }
                north += dxNorth;
                far += dxFar;
            }

            corner00 += step00;
            corner01 += step01;
            corner10 += step10;
            corner11 += step11;
        }
    }
}
