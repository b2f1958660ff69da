/*
 * Defines a beetroot crop that draws from four registered sprites, choosing one by crop age. It
 * hands out RBoDMod's seed and crop items when those are set and falls back to other item
 * constants when they are null. registerBlockIcons must run before getIcon, because getIcon
 * indexes the array that registerBlockIcons fills.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public class BlockBeetroots extends BlockCrops implements LegacyVisual {
	@SideOnly(Side.CLIENT)
	private TextureAtlasSprite[] icons;

	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getIcon(int side, int meta) {
		// For example, meta 5 needs no clamping, fails the <2 and <4 tests, and lands in stage 2.
		int stage = iconStage(meta);
		return this.icons[stage];
	}

	// Maps the 8 crop ages onto the 4 texture stages.
	private static int iconStage(int meta) {
		// Out-of-range values are clamped to 0..7 first, so meta -3 gives stage 0 and meta 12
		// gives stage 3 instead of indexing outside the array.
		if (meta < 0) {
			meta = 0;
		}
		if (meta > 7) {
			meta = 7;
		}
		return meta < 2 ? 0 : meta < 4 ? 1 : meta < 6 ? 2 : 3;
	}

	protected Item func_149866_i() {
		// The null check lets this method work before RBoDMod.beetrootSeeds is assigned, or if it
		// never is.
		return RBoDMod.beetrootSeeds == null ? Items.field_151014_N : RBoDMod.beetrootSeeds;
	}

	protected Item func_149865_P() {
		return RBoDMod.beetroot == null ? Items.field_151015_O : RBoDMod.beetroot;
	}

	@SideOnly(Side.CLIENT)
	public void registerBlockIcons(IIconRegister reg) {
		icons = new TextureAtlasSprite[4];
		for (int i = 0; i < 4; i++) {
			// Index i matches the stage from iconStage, so icons[0] serves ages 0 and 1.
			icons[i] = reg.registerIcon("minecraft:beetroots_stage_" + i);
		}
	}

	protected BlockStateContainer func_180661_e() {
		return RenderState.container(this, super.func_180661_e(), false);
	}

	public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
		return RenderState.extend(s, w, p);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
