// Stand-in for the host API (1.12.2): sugar cane.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * Ticks randomly but never grows or checks its footing here, while the game's cane ages to 15,
 * then adds a cane above, and breaks when its base loses water beside it.
 */
public class BlockReed extends Block implements IPlantable {
    public static final PropertyInteger field_176355_a = PropertyInteger.func_177719_a("age", 0, 15);
    protected static final AxisAlignedBB field_185701_b = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 1.0D, 0.875D);

    protected BlockReed() {
        super(Material.field_151585_k);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176355_a, Integer.valueOf(0)));
        func_149675_a(true);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185701_b;
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Items.field_151120_aE;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176355_a, Integer.valueOf(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176355_a).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176355_a);
    }

    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Beach;
    }

    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return func_176223_P();
    }
}
