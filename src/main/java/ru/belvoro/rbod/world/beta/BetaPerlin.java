/*
 * One octave of improved Perlin noise for BetaTerrain. The constructor draws, in this order, an x,
 * y and z offset (one nextDouble each, scaled to 0..256) and then a shuffle of the 256-entry
 * permutation (one nextInt per entry), so every instance takes the same number of draws from the
 * shared Random; BetaTerrain's skips rely on that count.
 */
package ru.belvoro.rbod.world.beta;

import java.util.Random;

final class BetaPerlin {
    private final int[] permutation = new int[512];
    private final double offsetX;
    private final double offsetY;
    private final double offsetZ;

    BetaPerlin(Random random) {
        offsetX = random.nextDouble() * 256.0D;
        offsetY = random.nextDouble() * 256.0D;
        offsetZ = random.nextDouble() * 256.0D;
        for (int i = 0; i < 256; i++) permutation[i] = i;
        for (int i = 0; i < 256; i++) {
            int j = random.nextInt(256 - i) + i;
            int swap = permutation[i];
            permutation[i] = permutation[j];
            permutation[j] = swap;
            permutation[i + 256] = permutation[i];
        }
    }

    /**
     * Adds, for each cell of a sizeX by sizeY by sizeZ grid, the noise at ((x + i) * scaleX,
     * (y + j) * scaleY, (z + k) * scaleZ) divided by frequency into out, x outermost, then z, then
     * y innermost; a sizeY of 1 gives one value per column.
     */
    void addNoise(double[] out, double x, double y, double z, int sizeX, int sizeY, int sizeZ,
                  double scaleX, double scaleY, double scaleZ, double frequency) {
        int index = 0;
        for (int i = 0; i < sizeX; i++) {
            for (int k = 0; k < sizeZ; k++) {
                for (int j = 0; j < sizeY; j++) {
                    out[index++] += noise((x + i) * scaleX + offsetX, (y + j) * scaleY + offsetY, (z + k) * scaleZ + offsetZ) / frequency;
                }
            }
        }
    }

    // Gradient noise in about -1..1 at one point.
    private double noise(double x, double y, double z) {
        int fx = floor(x), fy = floor(y), fz = floor(z);
        int cx = fx & 255, cy = fy & 255, cz = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = fade(x), v = fade(y), w = fade(z);
        int a = permutation[cx] + cy, aa = permutation[a] + cz, ab = permutation[a + 1] + cz;
        int b = permutation[cx + 1] + cy, ba = permutation[b] + cz, bb = permutation[b + 1] + cz;
        return lerp(w,
                lerp(v, lerp(u, grad(permutation[aa], x, y, z), grad(permutation[ba], x - 1, y, z)),
                        lerp(u, grad(permutation[ab], x, y - 1, z), grad(permutation[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(permutation[aa + 1], x, y, z - 1), grad(permutation[ba + 1], x - 1, y, z - 1)),
                        lerp(u, grad(permutation[ab + 1], x, y - 1, z - 1), grad(permutation[bb + 1], x - 1, y - 1, z - 1))));
    }

    private static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    private static double fade(double t) { return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D); }

    private static double lerp(double t, double a, double b) { return a + t * (b - a); }

    // The low four bits of the hash pick one of twelve edge directions (four repeated).
    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : h == 12 || h == 14 ? x : z;
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }
}
