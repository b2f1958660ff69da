/*
 * Lily-pad block that stays only on top of water with metadata 0, with a 10/16-high selection box,
 * a very thin collision box and an untinted white color. The BlockPos and IBlockState overrides
 * forward to the int-coordinate methods. Render type, state container and render layer go through
 * the same RenderState helpers as the other blocks.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockLilyPad;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public final class BlockFloweringLily extends BlockLilyPad implements LegacyVisual
{
	/**
	 * Negative until assigned, and while negative func_149645_b reports INVISIBLE.
	 */
	public static int renderId = -1;

	public BlockFloweringLily()
	{
		func_149663_c("flowering_lily"); Legacy.texture(this, "minecraft:flower_lily"); func_149711_c(0.0F);
		// The bounds are 1.0 / 16 * 10 = 0.625 blocks tall.
		func_149672_a(SoundType.field_185850_c); Legacy.setBounds(this, 0.0D, 0.0D, 0.0D, 1.0D, (double)(1.0F / 16.0F * 10.0F), 1.0D);
	}

	@Override public int getLegacyRenderType() { return renderId; }
	/**
	 * Requires y between 1 and 255 so a block below exists, that position to be loaded before its
	 * state is read, its block's default material to be water, and its metadata to be 0.
	 */
	public boolean canBlockStay(World world, int x, int y, int z) { return y > 0 && y < 256 && world.func_175667_e(new BlockPos(x, y - 1, z)) && world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151586_h && Legacy.meta(world, x, y - 1, z) == 0; }
	/**
	 * Collision is only 0.015625 (1/64) of a block tall and is built directly in world
	 * coordinates.
	 */
	public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) { return new AxisAlignedBB((double)x, (double)y, (double)z, (double)(x + 1), (double)y + 0.015625D, (double)(z + 1)); }
	/**
	 * 16777215 is 0xFFFFFF, so no tint is applied; the two methods below return the same value.
	 */
	@SideOnly(Side.CLIENT) public int getBlockColor() { return 16777215; }
	@SideOnly(Side.CLIENT) public int getRenderColor(int meta) { return 16777215; }
	@SideOnly(Side.CLIENT) public int colorMultiplier(IBlockAccess world, int x, int y, int z) { return 16777215; }
	public EnumBlockRenderType func_149645_b(IBlockState state) { return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL; }
	/**
	 * Placement and stay checks share canBlockStay, so the block can be placed only where it could
	 * also stay.
	 */
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) { return canBlockStay(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	/**
	 * Shifts the world-positioned legacy box back to the block-local coordinates this override
	 * must return.
	 */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { AxisAlignedBB box = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); return box == null ? null : box.func_72317_d((double)(-pos.func_177958_n()), (double)(-pos.func_177956_o()), (double)(-pos.func_177952_p())); }
	/**
	 * Built by RenderState.container with false as the flag, where BlockDecoPlant passes true.
	 */
	@Override protected BlockStateContainer func_180661_e() { return RenderState.container(this, super.func_180661_e(), false); }
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return RenderState.extend(state, world, pos); }
	@SideOnly(Side.CLIENT) public BlockRenderLayer func_180664_k() { return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED; }
}
