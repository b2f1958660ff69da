/*
 * Coral in three subtypes, meta 0 to 2, drawn by RenderCoral under its renderId. It stands in a
 * water cell on a sand, gravel, dirt or clay floor, and pops off, dropping its subtype, when a
 * neighbour change leaves it without that floor. It names and textures itself, and draws on the
 * translucent layer.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;

public class BlockCoral extends LegacyBlock {
    /** Set by the client proxy; while it is -1 the block has no model. */
    public static int renderId = -1;

    public BlockCoral() {
        super(Material.field_151586_h);
        func_149663_c("coral");
        Legacy.texture(this, "rbod:coral");
        func_149647_a(CreativeTabs.field_78031_c);
        func_149711_c(0.0F);
        func_149713_g(0);
    }

    /** The subtype an item damage stands for: 0 to 2, anything else counts as 0. */
    public static int colorMetadata(int meta) {
        return meta >= 0 && meta < 3 ? meta : 0;
    }

    @Override
    public int getLegacyRenderType() {
        return renderId;
    }

    @Override
    public int getRenderBlockPass() {
        return 1;
    }

    private static boolean canStay(World world, BlockPos pos) {
        Block floor = world.func_180495_p(pos.func_177977_b()).func_177230_c();
        return floor == Blocks.field_150354_m || floor == Blocks.field_150351_n || floor == Blocks.field_150346_d || floor == Blocks.field_150435_aG;
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h && canStay(world, pos);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        if (!canStay(world, pos)) {
            func_176226_b(world, pos, state, 0);
            world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return colorMetadata(func_176201_c(state));
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        for (int meta = 0; meta < 3; meta++) items.add(new ItemStack(this, 1, meta));
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return null;
    }

    @Override
    public boolean func_149662_c(IBlockState state) { return false; }

    @Override
    public boolean func_149686_d(IBlockState state) { return false; }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return renderId < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }
}
