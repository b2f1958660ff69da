// Stand-in for the host API (1.12.2): the dead bush.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IShearable;

public class BlockDeadBush extends BlockBush implements IShearable {
    protected BlockDeadBush() {
        super(Material.field_151582_l);
    }

    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        return block == net.minecraft.init.Blocks.field_150354_m || block == net.minecraft.init.Blocks.field_150405_ch || block == net.minecraft.init.Blocks.field_150406_ce || block == net.minecraft.init.Blocks.field_150346_d;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return true;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // This stub drops nothing; the game's dead bush drops zero to two sticks when broken
        // without shears.
        return null;
    }

    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        return true;
    }

    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(net.minecraft.init.Blocks.field_150330_I));
        return drops;
    }
}
