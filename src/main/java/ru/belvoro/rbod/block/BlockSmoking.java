/*
 * A temporary smoke source that has zero size, no collision box and no drop, and that may only sit
 * on a block with a solid top. On the client, random display ticks emit two smoke particles at a
 * random spot in the cell. When its update tick runs, the block replaces itself with
 * Blocks.field_150350_a and keeps its metadata. It is also removed as soon as the block below
 * stops having a solid top. The int-coordinate legacy methods hold the logic, and the BlockPos
 * overrides forward to them.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public class BlockSmoking extends LegacyBlock implements LegacyVisual {
    public BlockSmoking() {
        super(Material.field_151582_l);
        func_149675_a(true);
        func_149647_a(CreativeTabs.field_78026_f);
        // All six bounds are zero, giving an empty box.
        Legacy.setBounds(this, 0, 0, 0, 0, 0, 0);
    }

    public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) {
        return null;
    }

    public boolean isOpaqueCube() { return false; }
    public boolean renderAsNormalBlock() { return false; }
    /**
     * A null item means breaking drops nothing. func_180660_a forwards here.
     */
    public Item getItemDropped(int meta, Random rand, int fortune) { return null; }
    /**
     * A fixed 200 for every world.
     */
    public int func_149738_a(World world) { return 200; }
    @Override public int getLegacyRenderType() { return 2; }

    public void updateTick(World world, int x, int y, int z, Random rand) {
        // The replacement state reuses the current metadata and is written with flag 2.
        world.func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150350_a, Legacy.meta(world, x, y, z)), 2);
        // This uses super, because this class's func_180650_b forwards back to updateTick. It
        // receives the state just written, not the smoke block.
        super.func_180650_b(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z)), rand);
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // This calls super.func_176196_c, not the override, which would loop back here. Both the
        // parent's check and a solid top on the block below are required.
        return super.func_176196_c(world, new BlockPos(x, y, z)) && Legacy.solidTop(world, x, y-1, z);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
        // The block is removed outright with no drop, whichever neighbour changed.
        if(!Legacy.solidTop(world, x, y-1, z)) world.func_175698_g(new BlockPos(x, y, z));
    }

    @SideOnly(Side.CLIENT)
    public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
        // Offsets run from 0.0 to 0.9 in steps of 0.1, so particles never start at the far edge of
        // the cell.
        float rx = rand.nextInt(10) * 0.1F;
        float rz = rand.nextInt(10) * 0.1F;
        Legacy.spawnParticle(world, "smoke", x+rx, y, z+rz, 0, 0.01D, 0);
        // The large smoke starts 0.1 higher and rises at 0.02, twice the small smoke's 0.01.
        Legacy.spawnParticle(world, "largesmoke", x+rx, y+0.1D, z+rz, 0, 0.02D, 0);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        AxisAlignedBB b = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return b==null ? null : b.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
    }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
    public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // getLegacyRenderType is fixed at 2, so this always returns MODEL despite the empty
        // bounds.
        return getLegacyRenderType()<0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return canPlaceBlockAt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
        randomDisplayTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // A render pass of 1 picks the translucent layer, and any other value picks the mipped
        // cutout layer.
        return getRenderBlockPass()==1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
