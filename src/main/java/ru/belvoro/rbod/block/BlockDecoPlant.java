/*
 * Bush-type plant block drawn through the model path, with a META property added to its state
 * container by RenderState.container. Metadata maps to and from that property, and extended render
 * state is attached from the world.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockBush;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public class BlockDecoPlant extends BlockBush implements LegacyVisual
{
	@Override public int getLegacyRenderType() { return 1; }
	/**
	 * getLegacyRenderType is fixed at 1, so this always returns MODEL.
	 */
	public EnumBlockRenderType func_149645_b(IBlockState state) { return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL; }
	@Override protected BlockStateContainer func_180661_e() { return RenderState.container(this, super.func_180661_e(), true); }
	/**
	 * Only the low four bits are kept, so meta 18 becomes 2, within the 0–15 range of block
	 * metadata.
	 */
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(LegacyBlock.META, meta & 0xf); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(LegacyBlock.META); }
	@Override public IBlockState getExtendedState(IBlockState state, net.minecraft.world.IBlockAccess world, BlockPos pos) { return RenderState.extend(state, world, pos); }
	/**
	 * Translucent only if the inherited getRenderBlockPass returns 1; any other value gives cutout
	 * mipped.
	 */
	@SideOnly(Side.CLIENT) @Override public net.minecraft.util.BlockRenderLayer func_180664_k() { return getRenderBlockPass() == 1 ? net.minecraft.util.BlockRenderLayer.TRANSLUCENT : net.minecraft.util.BlockRenderLayer.CUTOUT_MIPPED; }
}
