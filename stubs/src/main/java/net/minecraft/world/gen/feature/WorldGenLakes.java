// Stand-in for the host API (1.12.2): the lake generator.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A pool of the liquid in a bowl cut below the position (air above its middle), built only where
 * the ground around is solid.
 */
public class WorldGenLakes extends WorldGenerator {
    private final Block field_150556_a;

    public WorldGenLakes(Block blockIn) {
        this.field_150556_a = blockIn;
    }

    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        BlockPos pos = position;
        while (pos.func_177956_o() > 5 && worldIn.func_175623_d(pos)) {
            pos = pos.func_177977_b();
        }
        if (pos.func_177956_o() <= 4) {
            return false;
        }
        pos = pos.func_177979_c(4);
        int rx = 3 + rand.nextInt(3);
        int rz = 3 + rand.nextInt(3);
        // The game's lakes are a random blob of several ellipsoids and also reject liquid at the
        // upper rim, while here one ellipsoid is cut and only the lower rim is checked.
        for (int dx = -rx - 1; dx <= rx + 1; dx++) {
            for (int dz = -rz - 1; dz <= rz + 1; dz++) {
                for (int dy = 0; dy <= 4; dy++) {
                    if (!inBowl(dx, dy, dz, rx, rz) && inBowl(dx, dy, dz, rx + 1, rz + 1)
                            && dy < 2 && !worldIn.func_180495_p(pos.func_177982_a(dx, dy, dz)).func_185904_a().func_76220_a()
                            && worldIn.func_180495_p(pos.func_177982_a(dx, dy, dz)).func_177230_c() != field_150556_a) {
                        return false;
                    }
                }
            }
        }
        for (int dx = -rx; dx <= rx; dx++) {
            for (int dz = -rz; dz <= rz; dz++) {
                for (int dy = 0; dy <= 4; dy++) {
                    if (inBowl(dx, dy, dz, rx, rz)) {
                        worldIn.func_180501_a(pos.func_177982_a(dx, dy, dz), dy >= 2 ? net.minecraft.init.Blocks.field_150350_a.func_176223_P() : field_150556_a.func_176223_P(), 2);
                    }
                }
            }
        }
        return true;
    }

    private static boolean inBowl(int dx, int dy, int dz, int rx, int rz) {
        double nx = dx / (double) rx;
        double ny = (dy - 2) / 2.0D;
        double nz = dz / (double) rz;
        return nx * nx + ny * ny + nz * nz <= 1.0D;
    }
}
