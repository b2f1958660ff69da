// Stand-in for the host API (1.12.2): the small tree generator (a trunk of 4 to 6 logs and leaves).
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenTrees extends WorldGenAbstractTree {
    private final int field_76533_a;

    public WorldGenTrees(boolean notify) {
        this(notify, 4);
    }

    private WorldGenTrees(boolean notify, int minTreeHeight) {
        super(notify);
        this.field_76533_a = minTreeHeight;
    }

    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int height = field_76533_a + rand.nextInt(3);
        if (!canGrowAt(worldIn, position, height)) {
            return false;
        }
        grow(worldIn, position, height, 2);
        return true;
    }
}
