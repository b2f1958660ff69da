// Stand-in for the host API (1.12.2): the big tree generator (a trunk of 6 to 12 logs and a wide crown).
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenBigTree extends WorldGenAbstractTree {
    public WorldGenBigTree(boolean notify) {
        super(notify);
    }

    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int height = 6 + rand.nextInt(7);
        if (!canGrowAt(worldIn, position, height)) {
            return false;
        }
        grow(worldIn, position, height, 3);
        return true;
    }
}
