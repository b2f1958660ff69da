/*
 * The beta world type's only cave generator. carve looks at every chunk within RANGE of the one
 * being filled, seeds a Random from the world seed and that chunk's coordinates, and lets the
 * systems started there cut the parts of their tunnels and rooms that fall inside this chunk, so
 * the same seed and chunk always carve the same way and tunnels run on across chunk borders.
 * Carved cells become air, or lava below LAVA_LEVEL; water, lava and bedrock are never cut.
 */
package ru.belvoro.rbod.world.beta;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.ChunkPrimer;

final class BetaCaves {
    private static final int RANGE = 8;
    private static final int LAVA_LEVEL = 10;
    private final Random random = new Random();

    void carve(long worldSeed, int chunkX, int chunkZ, ChunkPrimer primer) {
        random.setSeed(worldSeed);
        long xSalt = random.nextLong() | 1L, zSalt = random.nextLong() | 1L;
        for (int cx = chunkX - RANGE; cx <= chunkX + RANGE; cx++) {
            for (int cz = chunkZ - RANGE; cz <= chunkZ + RANGE; cz++) {
                random.setSeed((long) cx * xSalt ^ (long) cz * zSalt ^ worldSeed);
                startSystems(cx, cz, chunkX, chunkZ, primer);
            }
        }
    }

    // Most chunks start nothing; the nested draws make large systems rare.
    private void startSystems(int cx, int cz, int chunkX, int chunkZ, ChunkPrimer primer) {
        int systems = random.nextInt(random.nextInt(random.nextInt(40) + 1) + 1);
        if (random.nextInt(15) != 0) return;
        for (int i = 0; i < systems; i++) {
            double x = cx * 16 + random.nextInt(16);
            double y = random.nextInt(random.nextInt(120) + 8);
            double z = cz * 16 + random.nextInt(16);
            int tunnels = 1;
            if (random.nextInt(4) == 0) {
                // A room: one wide ellipsoid, half as high as it is wide.
                double radius = 2.5D + random.nextFloat() * 6.0F;
                cut(primer, chunkX, chunkZ, x, y, z, radius, radius * 0.5D);
                tunnels += random.nextInt(4);
            }
            for (int j = 0; j < tunnels; j++) {
                float yaw = random.nextFloat() * (float) Math.PI * 2.0F;
                float pitch = (random.nextFloat() - 0.5F) / 4.0F;
                float width = random.nextFloat() * 2.0F + random.nextFloat();
                tunnel(random.nextLong(), chunkX, chunkZ, primer, x, y, z, width, yaw, pitch, 80 + random.nextInt(40));
            }
        }
    }

    /**
     * Walks steps blocks from the start, turning a little each step, and cuts an ellipsoid around
     * each point whose radius swells towards the middle of the walk.
     */
    private void tunnel(long seed, int chunkX, int chunkZ, ChunkPrimer primer, double x, double y, double z,
                        float width, float yaw, float pitch, int steps) {
        Random walk = new Random(seed);
        double centreX = chunkX * 16 + 8, centreZ = chunkZ * 16 + 8;
        float yawTurn = 0.0F, pitchTurn = 0.0F;
        for (int step = 0; step < steps; step++) {
            double radius = 1.5D + Math.sin(step * Math.PI / steps) * width;
            x += Math.cos(yaw) * Math.cos(pitch);
            y += Math.sin(pitch);
            z += Math.sin(yaw) * Math.cos(pitch);
            pitch = pitch * 0.7F + pitchTurn * 0.1F;
            yaw += yawTurn * 0.1F;
            pitchTurn = pitchTurn * 0.9F + (walk.nextFloat() - walk.nextFloat()) * walk.nextFloat() * 2.0F;
            yawTurn = yawTurn * 0.75F + (walk.nextFloat() - walk.nextFloat()) * walk.nextFloat() * 4.0F;
            if (Math.abs(x - centreX) > 16.0D + radius * 2.0D || Math.abs(z - centreZ) > 16.0D + radius * 2.0D) continue;
            cut(primer, chunkX, chunkZ, x, y, z, radius, radius);
        }
    }

    private static void cut(ChunkPrimer primer, int chunkX, int chunkZ, double x, double y, double z, double radius, double height) {
        int minX = Math.max(0, (int) Math.floor(x - radius) - chunkX * 16), maxX = Math.min(15, (int) Math.floor(x + radius) - chunkX * 16);
        int minZ = Math.max(0, (int) Math.floor(z - radius) - chunkZ * 16), maxZ = Math.min(15, (int) Math.floor(z + radius) - chunkZ * 16);
        int minY = Math.max(1, (int) Math.floor(y - height)), maxY = Math.min(120, (int) Math.floor(y + height));
        for (int bx = minX; bx <= maxX; bx++) {
            double dx = (chunkX * 16 + bx + 0.5D - x) / radius;
            for (int bz = minZ; bz <= maxZ; bz++) {
                double dz = (chunkZ * 16 + bz + 0.5D - z) / radius;
                for (int by = maxY; by >= minY; by--) {
                    double dy = (by + 0.5D - y) / height;
                    if (dx * dx + dy * dy + dz * dz >= 1.0D) continue;
                    Block block = primer.func_177856_a(bx, by, bz).func_177230_c();
                    if (block == Blocks.field_150350_a || block == Blocks.field_150355_j || block == Blocks.field_150358_i
                            || block == Blocks.field_150353_l || block == Blocks.field_150357_h) continue;
                    // A cell right under water stays, so no sea drains into the cave.
                    IBlockState above = primer.func_177856_a(bx, by + 1, bz);
                    if (above.func_177230_c() == Blocks.field_150355_j || above.func_177230_c() == Blocks.field_150358_i) continue;
                    primer.func_177855_a(bx, by, bz, (by < LAVA_LEVEL ? Blocks.field_150353_l : Blocks.field_150350_a).func_176223_P());
                }
            }
        }
    }
}
