// Stand-in for the host API (1.12.2): the snow layer.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSnow extends Block {
    public static final PropertyInteger field_176315_a = PropertyInteger.func_177719_a("layers", 1, 8);
    protected static final AxisAlignedBB[] field_185702_a = new AxisAlignedBB[] {
        new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D),
        new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D),
        new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D),
        new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D),
        new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)};

    protected BlockSnow() {
        super(Material.field_151597_y);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176315_a, Integer.valueOf(1)));
        func_149675_a(true);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185702_a[state.func_177229_b(field_176315_a).intValue()];
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(field_176315_a).intValue() < 5;
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185702_a[state.func_177229_b(field_176315_a).intValue() - 1];
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Items.field_151126_ay;
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(field_176315_a).intValue() == 1;
    }

    /**
     * Empty here, so the layer never melts, while the game's layer drops itself and becomes air
     * once block light above 11 reaches it.
     */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176315_a, Integer.valueOf((meta & 7) + 1));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176315_a).intValue() - 1;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176315_a);
    }
}
