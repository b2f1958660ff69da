/*
 * Non-opaque block: isOpaqueCube and its IBlockState form both report false, the extended state
 * comes from RenderState.extend, and the render layer follows getRenderBlockPass. It adds no
 * placement, support or drop rules of its own.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public final class BlockCage extends LegacyBlock implements LegacyVisual {
	public BlockCage() {
		super(Material.field_151573_f);
		func_149711_c(5.0f);
		func_149672_a(SoundType.field_185852_e);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return isOpaqueCube();
	}

	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return RenderState.extend(state, world, pos);
	}

	/**
	 * Pass 1 selects TRANSLUCENT; anything else selects CUTOUT_MIPPED.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
