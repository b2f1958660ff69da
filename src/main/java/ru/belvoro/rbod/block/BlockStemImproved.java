/*
 * A pumpkin or melon stem that grows through ages 0 to 7 on random ticks with light 9 or more,
 * like the stem it replaces. A ripe stem plants a young fruit, the sprout block, on a free
 * neighbouring cell where the sprout can stand, instead of the ripe fruit; the sprout ripens into
 * the fruit itself. One stem in three dies after fruiting. Nothing grows while a fruit or sprout
 * already stands beside it.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStem;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStemImproved extends BlockStem {
    private final Block fruit;
    private final Block sprout;

    public BlockStemImproved(Block fruit, Block sprout) {
        super(fruit);
        this.fruit = fruit;
        this.sprout = sprout;
        func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.field_72995_K || world.func_175671_l(pos.func_177984_a()) < 9 || rand.nextInt(4) != 0) return;
        int age = state.func_177229_b(field_176484_a);
        if (age < 7) {
            world.func_180501_a(pos, state.func_177226_a(field_176484_a, age + 1), 2);
            return;
        }
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
            Block beside = world.func_180495_p(pos.func_177972_a(side)).func_177230_c();
            if (beside == fruit || beside == sprout) return;
        }
        EnumFacing side = EnumFacing.Plane.HORIZONTAL.func_179518_a(rand);
        BlockPos spot = pos.func_177972_a(side);
        if (!world.func_175623_d(spot) || !sprout.func_176196_c(world, spot)) return;
        world.func_175656_a(spot, sprout.func_176223_P());
        if (rand.nextInt(3) == 0) world.func_175698_g(pos);
    }
}
