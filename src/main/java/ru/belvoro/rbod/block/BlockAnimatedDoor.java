/*
 * Defines a door block whose lower half alone owns a TileEntityDoor, and which reports an
 * invisible render type while its legacy render type is negative. The state-based overloads reduce
 * the state to metadata and defer to the integer versions, so a single rule decides which half
 * gets the tile entity. The state container and extended state both come from RenderState helpers.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.tile.TileEntityDoor;

public class BlockAnimatedDoor extends BlockDoor implements LegacyVisual {
	public BlockAnimatedDoor(Material material, String blockName, String textureName) {
		super(material);
		// One material comparison picks both this value and the sound on the next line: that one
		// material gives 5.0F and every other material gives 3.0F.
		func_149711_c(material == Material.field_151573_f ? 5.0F : 3.0F);
		func_149672_a(material == Material.field_151573_f ? SoundType.field_185852_e : SoundType.field_185848_a);
		func_149663_c(blockName);
		Legacy.texture(this, textureName);
	}

	// Only the lower half (upper-half bit 8 unset) carries the tile entity.
	public boolean hasTileEntity(int metadata) {
		return (metadata & 8) == 0;
	}

	public TileEntity createTileEntity(World world, int metadata) {
		// Returns null for the upper half. For example, metadata 9 has bit 8 set, so hasTileEntity
		// is false and no tile entity is made.
		return hasTileEntity(metadata) ? new TileEntityDoor() : null;
	}

	public int getLegacyRenderType() {
		// Because this is a constant -1, func_149645_b below always reports INVISIBLE for this
		// block.
		return -1;
	}

	public boolean hasTileEntity(IBlockState s) {
		// Reduces the state to its metadata so that the bit-8 test above decides both overloads.
		return hasTileEntity(func_176201_c(s));
	}

	public TileEntity createTileEntity(World w, IBlockState s) {
		return createTileEntity(w, func_176201_c(s));
	}

	public EnumBlockRenderType func_149645_b(IBlockState s) {
		return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
	}

	protected BlockStateContainer func_180661_e() {
		return RenderState.container(this, super.func_180661_e(), false);
	}

	public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
		return RenderState.extend(s, w, p);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		// A render pass of 1 picks the translucent layer, and any other pass picks the
		// cutout-mipped layer.
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
