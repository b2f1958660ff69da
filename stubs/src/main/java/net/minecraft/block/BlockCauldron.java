// Stand-in for the host API (1.12.2): the cauldron.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The game's cauldron also fills and empties on right-click with buckets and bottles, fills in
 * rain and douses burning entities; none of that is in this stub.
 */
public class BlockCauldron extends Block {
    public BlockCauldron() {
        super(Material.field_151573_f, MapColor.field_151665_m);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176591_a, Integer.valueOf(0)));
    }

    public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public void func_176590_a(World world, BlockPos pos, IBlockState state, int level) {
        world.func_180501_a(pos, state.func_177226_a(field_176591_a, Integer.valueOf(Math.max(0, Math.min(3, level)))), 2);
        world.func_175666_e(pos, this);
    }

    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return state.func_177229_b(field_176591_a).intValue();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176591_a, Integer.valueOf(meta & 3));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176591_a).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176591_a);
    }
}
