/*
 * Defines a trapdoor block that owns a TileEntityTrapDoor in every state, whatever its metadata,
 * and reports an invisible render type because its legacy render type is fixed at -1. The
 * no-argument constructor supplies one material and the name and texture "trapdoor". The
 * three-argument constructor picks its two values from whether the material matches one constant.
 * The state-based overloads turn the state into metadata and call the integer versions.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockTrapDoor;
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
import ru.belvoro.rbod.tile.TileEntityTrapDoor;

public class BlockAnimatedTrapDoor extends BlockTrapDoor implements LegacyVisual {
	public BlockAnimatedTrapDoor() {
		this(Material.field_151575_d, "trapdoor", "trapdoor");
	}

	public BlockAnimatedTrapDoor(Material material, String name, String texture) {
		super(material);
		func_149711_c(material == Material.field_151573_f ? 5.0F : 3.0F);
		func_149672_a(material == Material.field_151573_f ? SoundType.field_185852_e : SoundType.field_185848_a);
		func_149663_c(name);
		Legacy.texture(this, texture);
	}

	public boolean hasTileEntity(int metadata) {
		// No half is excluded, unlike the door, so every metadata value gets a tile entity.
		return true;
	}

	public TileEntity createTileEntity(World world, int metadata) {
		// Ignores metadata and never returns null.
		return new TileEntityTrapDoor();
	}

	public int getLegacyRenderType() {
		return -1;
	}

	public boolean hasTileEntity(IBlockState s) {
		return hasTileEntity(func_176201_c(s));
	}

	public TileEntity createTileEntity(World w, IBlockState s) {
		return createTileEntity(w, func_176201_c(s));
	}

	public EnumBlockRenderType func_149645_b(IBlockState s) {
		// This is always INVISIBLE while getLegacyRenderType stays at -1; only a non-negative
		// value would give MODEL.
		return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
	}

	protected BlockStateContainer func_180661_e() {
		// The false flag is passed through to RenderState.container, where BlockBlueRose passes
		// true.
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
