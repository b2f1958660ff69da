/*
 * Scatters flowering lilies with eight tries per call. Each try uses a random column in the 16 by
 * 16 square offset by 8 from the origin. A try is skipped when the column is unloaded, lies
 * outside the two listed biomes, has an occupied top cell, or cannot hold the lily. Nothing
 * happens when the lily block is null.
 */
package ru.belvoro.rbod.world;

import java.util.Random;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;

public final class FloweringLilyGenerator {
    private FloweringLilyGenerator() {
    }

    /**
     * Tries eight random loaded columns per chunk and places a flowering lily
     * on top where the biome matches and the lily can stay.
     */
    public static void generate(Random random, World w, int originX, int originZ) {
        if (RBoDMod.floweringLily == null)
            return;
        for (int i = 0; i < 8; i++) {
            // Both offsets run from 8 to 23 past the origin.
            int x = originX + 8 + random.nextInt(16);
            int z = originZ + 8 + random.nextInt(16);
            if (!w.func_175667_e(new BlockPos(x, 64, z))) {
                continue;
            }

            Biome biome = w.func_180494_b(new BlockPos(x, 0, z));
            if (biome == Biomes.field_76780_h
                    || biome == Biomes.field_76781_i) {
                // The height the world reports for the column is used directly as the placement
                // cell, which must be empty and accepted by canStay.
                int y = w.func_189649_b(x, z);
                if (w.func_175623_d(new BlockPos(x, y, z))
                        && Legacy.canStay(RBoDMod.floweringLily, w, x, y, z)) {
                    w.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.floweringLily, 0), 2);
                }
            }
        }
    }
}
