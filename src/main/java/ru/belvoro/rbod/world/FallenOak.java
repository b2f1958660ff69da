/*
 * Places a fallen oak on one call in 64 on average. It picks a stump column at an offset from the
 * origin and requires the footprint from x - 7 to x to be loaded and inside the border. The stump
 * must be free with grass below it, and five trunk cells two to six blocks away must be checked
 * before anything is written. Afterwards the stump gets an upright log, the trunk cells get logs
 * along the X axis, and leaves fill only empty cells around trunk cells 1 to 4.
 */
package ru.belvoro.rbod.world;

import java.util.Random;

import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Occasionally lays a fallen oak beside an upright stump on grass, with
 * leaf clumps along the fallen trunk.
 */
final class FallenOak {
    static void generate(Random random, World world, int originX, int originZ) {
        // Roughly one call in 64 places a tree.
        if (random.nextInt(64) != 0)
            return;

        // x lands 15 to 23 blocks past originX, and z lands 10 to 21 past originZ.
        int x = originX + 15 + random.nextInt(9);
        int z = originZ + 10 + random.nextInt(12);
        // The whole footprint must be loaded and inside the world border.
        BlockPos min = new BlockPos(x - 7, 0, z - 2);
        BlockPos max = new BlockPos(x, 255, z + 2);
        if (!world.func_175706_a(min, max, false)
                || !world.func_175723_af().func_177746_a(min)
                || !world.func_175723_af().func_177746_a(max))
            return;
        BlockPos stump = world.func_175645_m(new BlockPos(x, 0, z));
        // A stump at most at 252, with a trunk up to one block higher and leaves two above that,
        // keeps every placed block within 255; the minimum of 1 leaves room for the ground check
        // below.
        if (stump.func_177956_o() < 1 || stump.func_177956_o() > 252
                || !world.func_175623_d(stump)
                || world.func_180495_p(stump.func_177977_b()).func_185904_a() != Material.field_151577_b)
            return;

        // Five trunk cells follow the stump along the X axis, each free, resting
        // on a full block and within one block of the stump's height.
        BlockPos[] trunk = new BlockPos[5];
        for (int i = 0; i < trunk.length; i++) {
            // Each trunk cell uses the height of its own column, so the trunk follows the terrain
            // within the one-block tolerance.
            BlockPos pos = world.func_175645_m(stump.func_177985_f(i + 2));
            if (Math.abs(pos.func_177956_o() - stump.func_177956_o()) > 1
                    || !world.func_175623_d(pos)
                    || !world.func_180495_p(pos.func_177977_b()).func_185896_q())
                return;
            trunk[i] = pos;
        }

        // Nothing is placed until all five trunk cells pass, so a rejected spot leaves the world
        // unchanged.
        IBlockState log = Blocks.field_150364_r.func_176223_P();
        world.func_180501_a(stump, log, 2);
        for (BlockPos pos : trunk)
            world.func_180501_a(pos, log.func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.X), 2);

        // Wide blobs fringe the middle of the fall, a plus caps its end.
        for (int i = 1; i <= 2; i++)
            for (int y = 0; y <= 2; y++) {
                // Width 2 gives five-cell rows at trunk level and one above, narrowing to three
                // cells on the top row; leaf skips the log itself at dz 0, y 0.
                int width = y == 2 ? 1 : 2;
                for (int dz = -width; dz <= width; dz++)
                    leaf(world, trunk[i].func_177982_a(0, y, dz));
            }

        // A 3 by 3 cross-section centred on trunk[3], from one below to one above; its centre is
        // the log and is left as is.
        for (int y = -1; y <= 1; y++)
            for (int dz = -1; dz <= 1; dz++)
                leaf(world, trunk[3].func_177982_a(0, y, dz));

        // The last trunk cell gets leaves in the cell above and in three horizontal neighbours,
        // forming the plus.
        leaf(world, trunk[4].func_177984_a());
        leaf(world, trunk[4].func_177978_c());
        leaf(world, trunk[4].func_177968_d());
        leaf(world, trunk[4].func_177976_e());
    }

    private static void leaf(World world, BlockPos pos) {
        // Leaves only go into empty cells, so logs and terrain are never overwritten.
        if (world.func_175623_d(pos))
            world.func_180501_a(pos, Blocks.field_150362_t.func_176223_P(), 2);
    }

    private FallenOak() {
    }
}
