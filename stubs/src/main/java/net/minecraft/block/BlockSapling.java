// Stand-in for the host API (1.12.2): a sapling.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSapling extends BlockBush implements IGrowable {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176480_a = PropertyEnum.<BlockPlanks.EnumType>func_177709_a("type", BlockPlanks.EnumType.class);
    public static final PropertyInteger field_176479_b = PropertyInteger.func_177719_a("stage", 0, 1);

    protected BlockSapling() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176480_a, BlockPlanks.EnumType.OAK).func_177226_a(field_176479_b, Integer.valueOf(0)));
    }

    /**
     * A sapling already at stage 1 is left as it is here, where the game grows its tree; the game
     * also calls this from random ticks in enough light, which this stub lacks.
     */
    public void func_176478_d(World world, BlockPos pos, IBlockState state, Random random) {
        if (state.func_177229_b(field_176479_b).intValue() == 0) {
            world.func_180501_a(pos, state.func_177231_a(field_176479_b), 4);
        }
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176480_a).func_176839_a();
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return true;
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return world.field_73012_v.nextFloat() < 0.45D;
    }

    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        func_176478_d(world, pos, state, random);
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176480_a, BlockPlanks.EnumType.func_176837_a(meta & 7)).func_177226_a(field_176479_b, Integer.valueOf((meta & 8) >> 3));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176480_a).func_176839_a() | state.func_177229_b(field_176479_b).intValue() << 3;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176480_a, field_176479_b);
    }
}
