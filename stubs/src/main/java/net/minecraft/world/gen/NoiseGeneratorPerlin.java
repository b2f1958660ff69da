// Stand-in for the host API (1.12.2): layered 2D gradient noise.
package net.minecraft.world.gen;

import java.util.Random;

/**
 * Each layer has its own shuffled table from the Random; layer i has half the frequency and twice
 * the weight of layer i - 1.
 */
public class NoiseGeneratorPerlin extends NoiseGenerator {
    private final int[][] tables;
    private final double[][] offsets;
    private final int field_151602_b;

    public NoiseGeneratorPerlin(Random seed, int levelsIn) {
        this.field_151602_b = levelsIn;
        this.tables = new int[levelsIn][];
        this.offsets = new double[levelsIn][];
        for (int i = 0; i < levelsIn; i++) {
            int[] perm = new int[512];
            for (int j = 0; j < 256; j++) {
                perm[j] = j;
            }
            for (int j = 0; j < 256; j++) {
                int k = j + seed.nextInt(256 - j);
                int t = perm[j];
                perm[j] = perm[k];
                perm[k] = t;
                perm[j + 256] = perm[j];
            }
            tables[i] = perm;
            offsets[i] = new double[] {seed.nextDouble() * 256.0D, seed.nextDouble() * 256.0D};
        }
    }

    /**
     * Each layer is bilinear gradient noise with a smoothstep fade, not the simplex noise the
     * game's layers use, so values differ from the game's for the same seed.
     */
    public double func_151601_a(double x, double z) {
        double sum = 0.0D;
        double weight = 1.0D;
        double frequency = 1.0D;
        for (int i = 0; i < field_151602_b; i++) {
            sum += layer(i, x * frequency, z * frequency) * weight;
            weight *= 2.0D;
            frequency /= 2.0D;
        }
        return sum;
    }

    /** Fills (or makes) an xSize by zSize array, the value for (x + i, z + j) at index i + j * xSize. */
    public double[] func_151599_a(double[] buffer, double x, double z, int xSize, int zSize, double xScale, double zScale, double exponent) {
        return func_151600_a(buffer, x, z, xSize, zSize, xScale, zScale, exponent, 0.5D);
    }

    public double[] func_151600_a(double[] buffer, double x, double z, int xSize, int zSize, double xScale, double zScale, double exponent, double zeroed) {
        if (buffer == null || buffer.length < xSize * zSize) {
            buffer = new double[xSize * zSize];
        }
        for (int i = 0; i < xSize; i++) {
            for (int j = 0; j < zSize; j++) {
                // The last argument is ignored and the exponent only scales the sum, while in the
                // game both change the frequency from one layer to the next and the last also
                // changes the amplitude.
                buffer[i + j * xSize] = func_151601_a((x + i) * xScale, (z + j) * zScale) * exponent;
            }
        }
        return buffer;
    }

    private double layer(int i, double x, double z) {
        int[] p = tables[i];
        x += offsets[i][0];
        z += offsets[i][1];
        int xi = (int) Math.floor(x);
        int zi = (int) Math.floor(z);
        double xf = x - xi;
        double zf = z - zi;
        xi &= 255;
        zi &= 255;
        double u = fade(xf);
        double v = fade(zf);
        double a = grad(p[p[xi] + zi], xf, zf);
        double b = grad(p[p[xi + 1] + zi], xf - 1.0D, zf);
        double c = grad(p[p[xi] + zi + 1], xf, zf - 1.0D);
        double d = grad(p[p[xi + 1] + zi + 1], xf - 1.0D, zf - 1.0D);
        double top = a + u * (b - a);
        double bottom = c + u * (d - c);
        return top + v * (bottom - top);
    }

    private static double fade(double t) {
        return t * t * (3.0D - 2.0D * t);
    }

    private static double grad(int hash, double x, double z) {
        switch (hash & 7) {
            case 0: return x + z;
            case 1: return x - z;
            case 2: return -x + z;
            case 3: return -x - z;
            case 4: return x;
            case 5: return -x;
            case 6: return z;
            default: return -z;
        }
    }
}
