/*
 * Defines a bookshelf whose metadata counts the books placed into it, from 0 to 3, and picks one
 * of four side sprites for that count. A main-hand right-click reaches onBlockActivated, which
 * raises the metadata on the server and uses up the book unless the player flag checked there is
 * set. Breaking the block drops as many of that same item as the metadata counts, so the books put
 * in come back out. registerBlockIcons must run before getIcon reads the stage array.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.compat.client.LegacyRender;

public class BlockBookshelfFillable extends LegacyBlock implements LegacyVisual {
	private static final int MAX_STAGE = 3;
	@SideOnly(Side.CLIENT)
	private TextureAtlasSprite[] stageIcons;

	public BlockBookshelfFillable() {
		super(Material.field_151575_d);
		func_149663_c("bookshelf");
		Legacy.texture(this, "bookshelf");
		func_149711_c(1.5F);
		func_149672_a(SoundType.field_185848_a);
		func_149647_a(CreativeTabs.field_78031_c);
	}

	// Top and bottom use the plank texture; the sides show the fill stage.
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getIcon(int side, int meta) {
		if ((side == 0) || (side == 1)) {
			return LegacyRender.icon(Blocks.field_150344_f, side, 0);
		}
		// Clamps to 0..3, so metadata 7 still shows the stage-3 sprite rather than overrunning the
		// four-entry array.
		int stage = meta < 0 ? 0 : meta > MAX_STAGE ? MAX_STAGE : meta;
		return this.stageIcons[stage];
	}

	@SideOnly(Side.CLIENT)
	public void registerBlockIcons(IIconRegister reg) {
		stageIcons = new TextureAtlasSprite[4];
		for (int i = 0; i <= MAX_STAGE; i++) {
			// Names are built from the texture name set in the constructor; for example, stage 2
			// gets that name plus "_stage_2".
			stageIcons[i] = reg.registerIcon(Legacy.textureName(this) + "_stage_" + i);
		}
	}

	// Adding a book raises the fill stage by one until the shelf is full.
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
									float hitY, float hitZ) {
		ItemStack held = player.field_71071_by.func_70448_g();
		int meta = Legacy.meta(world, x, y, z);
		if ((!Legacy.empty(held)) && (held.func_77973_b() == Items.field_151122_aG) && (meta < MAX_STAGE)) {
			// On the client this only reports the click as handled and leaves the change to the
			// server.
			if (world.field_72995_K) {
				return true;
			}
			// If Legacy.setMeta reports failure, no book is consumed and the click counts as
			// unhandled.
			if (!Legacy.setMeta(world, x, y, z, meta + 1, 2)) {
				return false;
			}
			// The stack shrinks only after the metadata change has succeeded, so a failed update
			// never costs a book.
			if (!player.field_71075_bZ.field_75098_d) {
				held.func_190918_g(1);
			}
			return true;
		}
		return false;
	}

	public Item getItemDropped(int meta, Random random, int fortune) {
		return Items.field_151122_aG;
	}

	public int quantityDropped(int meta, int fortune, Random random) {
		// The metadata equals the number of books stored, so a shelf at stage 0 drops nothing and
		// a full shelf drops 3.
		return meta;
	}

	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer player, EnumHand hand,
								 EnumFacing face, float hx, float hy, float hz) {
		// Off-hand clicks are rejected before the legacy handler runs, so only the main hand can
		// add a book.
		return (hand == EnumHand.MAIN_HAND) && onBlockActivated(w, p.func_177958_n(), p.func_177956_o(),
				p.func_177952_p(), player, face.func_176745_a(), hx, hy, hz);
	}

	public Item func_180660_a(IBlockState s, Random random, int fortune) {
		// The item is fixed, and the state's metadata sets only the count.
		return getItemDropped(func_176201_c(s), random, fortune);
	}

	public int quantityDropped(IBlockState s, int fortune, Random random) {
		return quantityDropped(func_176201_c(s), fortune, random);
	}

	public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
		return RenderState.extend(s, w, p);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
