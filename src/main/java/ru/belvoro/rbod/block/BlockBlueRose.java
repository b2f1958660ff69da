/*
 * Defines a flower block that uses one registered sprite for every side and metadata. Its state
 * stores a raw number through LegacyBlock.META, and func_176203_a and func_176201_c convert both
 * ways between that number and the state. It passes true to RenderState.container, unlike the
 * other blocks here.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public final class BlockBlueRose extends BlockBush implements LegacyVisual {
	@SideOnly(Side.CLIENT)
	protected TextureAtlasSprite blockIcon;

	public BlockBlueRose() {
		func_149711_c(0.0F);
		func_149672_a(SoundType.field_185850_c);
		Legacy.texture(this, "rbod:flower_rose_blue");
	}

	@SideOnly(Side.CLIENT)
	public void registerBlockIcons(IIconRegister register) {
		// Uses the same texture name the constructor passes to Legacy.texture. getIcon returns
		// this sprite, so the sprite is null until this method runs.
		this.blockIcon = register.registerIcon("rbod:flower_rose_blue");
	}

	protected BlockStateContainer func_180661_e() {
		return RenderState.container(this, super.func_180661_e(), true);
	}

	public IBlockState func_176203_a(int m) {
		// Masks to the low four bits, so 18 becomes 2 and the stored value always stays within
		// 0..15.
		return func_176223_P().func_177226_a(LegacyBlock.META, m & 15);
	}

	public int func_176201_c(IBlockState s) {
		// Reads back the value written above, so a round trip of 18 gives 2, not 18.
		return s.func_177229_b(LegacyBlock.META).intValue();
	}

	public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
		return RenderState.extend(s, w, p);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}

	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getIcon(int side, int metadata) {
		// Ignores both side and metadata.
		return this.blockIcon;
	}
}
