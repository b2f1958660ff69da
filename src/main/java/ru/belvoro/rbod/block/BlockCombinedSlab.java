/*
 * Represents one block space holding up to two slab halves, whose blocks and damage values live in
 * a TileEntityCombinedSlab read through state(). Metadata 0–5 encodes a single half as face = meta
 * / 2 and half = meta % 2, while 6 and above marks a full block, and bounds and side solidity
 * depend only on that metadata. Light, fire, hardness, drops and icons are worked out by querying
 * each half's own block and combining the answers with max or min. The IBlockState/BlockPos
 * overrides near the end forward to the int-coordinate methods, and a per-thread render pass is
 * remembered for slabRenderPass.
 */
package ru.belvoro.rbod.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.slab.SlabAccess;
import ru.belvoro.rbod.slab.SlabState;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

public final class BlockCombinedSlab extends LegacyBlock implements LegacyVisual
{
	/**
	 * Render type reported to the renderer; while it stays negative, func_149645_b reports
	 * INVISIBLE so no model is drawn.
	 */
	public static int renderId = -1;

	/**
	 * Holds the pass last accepted by canRenderInPass on each thread, so separate render threads
	 * never see each other's pass.
	 */
	private final ThreadLocal<Integer> renderPass = new ThreadLocal<Integer>();

	public BlockCombinedSlab()
	{
		super(Material.field_151576_e); func_149663_c("rbod.combined_slab");
		// Hardness 2.0 here is also what getBlockHardness returns when no tile entity state can be
		// read; light opacity 0 lets light through unless getLightOpacity reports otherwise for a
		// full block.
		Legacy.texture(this, "minecraft:stone_slab_side"); func_149711_c(2.0F); func_149752_b(10.0F); func_149713_g(0);
	}

	public boolean hasTileEntity(int meta) { return true; }
	public TileEntity createTileEntity(World world, int meta) { return new TileEntityCombinedSlab(); }
	@Override public int getLegacyRenderType() { return renderId; }
	public boolean isOpaqueCube() { return false; }
	public boolean renderAsNormalBlock() { return false; }
	/**
	 * Only a full block (meta 6 and above) counts as a normal cube; a single half never does.
	 */
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z) { return Legacy.meta(world, x, y, z) >= 6; }
	/**
	 * Returns null when the tile entity is missing or of another type, and every caller treats
	 * that as an empty slab with its own fallback value.
	 */
	public static SlabState state(IBlockAccess world, int x, int y, int z) { TileEntity tile = world.func_175625_s(new BlockPos(x, y, z)); return tile instanceof TileEntityCombinedSlab ? ((TileEntityCombinedSlab)tile).state() : null; }

	public void setBlockBoundsBasedOnState(IBlockAccess world, int x, int y, int z)
	{
		// Example: meta 3 gives SlabState.bounds(1, 1); meta 6 or a negative meta falls through to
		// the unit cube.
		int meta = Legacy.meta(world, x, y, z); AxisAlignedBB box = meta >= 0 && meta < 6 ? SlabState.bounds(meta / 2, meta % 2) : new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
		Legacy.setBounds(this, (float)box.field_72340_a, (float)box.field_72338_b, (float)box.field_72339_c, (float)box.field_72336_d, (float)box.field_72337_e, (float)box.field_72334_f);
	}

	/**
	 * The bounds are stored on this single block instance, so both boxes are refreshed from this
	 * position's metadata first and then shifted from block-local to world coordinates.
	 */
	public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) { setBlockBoundsBasedOnState(world, x, y, z); return Legacy.bounds(this).func_72317_d(x, y, z); }
	public AxisAlignedBB getSelectedBoundingBoxFromPool(World world, int x, int y, int z) { setBlockBoundsBasedOnState(world, x, y, z); return Legacy.bounds(this).func_72317_d(x, y, z); }

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// A full block is solid on every side; a negative meta or the UNKNOWN direction is never
		// solid.
		int meta = Legacy.meta(world, x, y, z); if(meta >= 6) return true; if(meta < 0 || side == ForgeDirection.UNKNOWN) return false;
		// A half is solid on one side only, picked by ordinal: face 0 maps to ordinal half, face 1
		// to 4 + half, any other face to 2 + half. Example: meta 5 gives face 2, half 1, so only
		// ordinal 3 is solid.
		int face = meta / 2, half = meta % 2; int wanted = face == 0 ? half : face == 1 ? 4 + half : 2 + half; return side.ordinal() == wanted;
	}
	/**
	 * Only a full block blocks light, and then only as much as the less opaque of its two halves;
	 * a single half lets all light through.
	 */
	public int getLightOpacity(IBlockAccess world, int x, int y, int z) { SlabState state = state(world, x, y, z); return state != null && state.full() ? Math.min(state.block(0).func_149717_k(state.block(0).func_176223_P()), state.block(1).func_149717_k(state.block(1).func_176223_P())) : 0; }
	/**
	 * Each present half is asked through a SlabAccess built from the world, this position, that
	 * half's block and damage, with its state read back from that same view; the brighter half
	 * wins.
	 */
	public int getLightValue(IBlockAccess world, int x, int y, int z) { SlabState state = state(world, x, y, z); int light = 0; if(state == null) return 0; for(int i = 0; i < 2; ++i) { Block block = state.block(i); if(block != null) light = Math.max(light, block.getLightValue(new SlabAccess(world, x, y, z, block, state.damage(i)).func_180495_p(new BlockPos(x, y, z)), new SlabAccess(world, x, y, z, block, state.damage(i)), new BlockPos(x, y, z))); } return light; }
	/**
	 * As with light, each present half is queried through its own SlabAccess and the highest
	 * flammability wins, so a single flammable half makes the whole block flammable.
	 */
	public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection face) { SlabState state = state(world, x, y, z); int result = 0; if(state == null) return 0; for(int i = 0; i < 2; ++i) { Block block = state.block(i); if(block != null) result = Math.max(result, block.getFlammability(new SlabAccess(world, x, y, z, block, state.damage(i)), new BlockPos(x, y, z), face.facing())); } return result; }
	/**
	 * Uses the same per-half maximum as getFlammability.
	 */
	public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection face) { SlabState state = state(world, x, y, z); int result = 0; if(state == null) return 0; for(int i = 0; i < 2; ++i) { Block block = state.block(i); if(block != null) result = Math.max(result, block.getFireSpreadSpeed(new SlabAccess(world, x, y, z, block, state.damage(i)), new BlockPos(x, y, z), face.facing())); } return result; }
	/**
	 * The block is as hard as its hardest half, and any half with negative hardness makes the
	 * whole block unbreakable by returning -1.
	 */
	public float getBlockHardness(World world, int x, int y, int z) { SlabState state = state(world, x, y, z); float hardness = 0; if(state == null) return 2.0F; for(int i = 0; i < 2; ++i) if(state.block(i) != null) { float halfHardness = state.block(i).func_176195_g(Legacy.state(state.block(i), state.damage(i)), world, new BlockPos(x, y, z)); if(halfHardness < 0) return -1.0F; hardness = Math.max(hardness, halfHardness); } return hardness; }
	public float getPlayerRelativeBlockHardness(EntityPlayer player, World world, int x, int y, int z)
	{
		// Breaking progress is the minimum over both halves, so the slower half sets the pace; a
		// half with negative hardness returns 0 so the block never breaks.
		SlabState state = state(world, x, y, z); float best = Float.MAX_VALUE; if(state == null) return 0.0F;
		for(int i = 0; i < 2; ++i)
		{
			Block block = state.block(i); if(block == null) continue; float hardness = block.func_176195_g(Legacy.state(block, state.damage(i)), world, new BlockPos(x, y, z));
			// Per half: zero hardness gives 1.0, otherwise dig speed / hardness / 30 if the player
			// can harvest that half, or / 100 if not. Example: dig speed 4, hardness 2,
			// harvestable gives 4 / 2 / 30 ≈ 0.067.
			if(hardness < 0) return 0.0F; best = Math.min(best, hardness == 0 ? 1.0F : player.getDigSpeed(Legacy.state(block, state.damage(i)), new BlockPos(x, y, z)) / hardness / (Legacy.canHarvest(block, player, state.damage(i)) ? 30.0F : 100.0F));
		}
		return best;
	}
	/**
	 * Always true, because which halves actually drop is decided per half in harvestBlock.
	 */
	public boolean canHarvestBlock(EntityPlayer player, int meta) { return true; }

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		// When harvesting, the block is left in place so harvestBlock can still read the tile
		// entity before it removes the block; otherwise it is removed here straight away.
		return willHarvest || world.func_175698_g(new BlockPos(x, y, z));
	}

	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		// Drops are produced only when field_72995_K is false, that is on the server side.
		if(world.field_72995_K) return; SlabState state = state(world, x, y, z); ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		// Only halves the player can harvest at their damage value are added, so an unharvestable
		// half drops nothing.
		if(state != null) for(int i = 0; i < 2; ++i) { Block block = state.block(i); if(block != null && Legacy.canHarvest(block, player, state.damage(i))) drops.add(state.stack(i)); }
		// The harvest event may change the drops list and returns the chance each stack is kept;
		// fortune is passed as 0 and silk touch as false.
		float chance = ForgeEventFactory.fireBlockHarvesting(drops, world, new BlockPos(x, y, z), Legacy.state(this, meta), 0, 1.0F, false, player);
		// Removed only after the state has been read, since state() needs the tile entity that
		// goes away with the block.
		world.func_175698_g(new BlockPos(x, y, z));
		// Each stack rolls the chance on its own, so with a chance below 1.0 one half can drop
		// while the other does not.
		for(ItemStack stack : drops) if(world.field_73012_v.nextFloat() < chance) Block.func_180635_a(world, new BlockPos(x, y, z), Legacy.stack(stack));
		// Adds the 0.025 exhaustion that breaking a block costs the player.
		player.func_71020_j(0.025F);
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>(); SlabState state = state(world, x, y, z);
		// Unlike harvestBlock, this lists every present half without checking harvestability, and
		// fortune has no effect.
		if(state != null) for(int i = 0; i < 2; ++i) if(state.block(i) != null) drops.add(state.stack(i)); return drops;
	}

	public ItemStack getPickBlock(RayTraceResult target, World world, int x, int y, int z, EntityPlayer player)
	{
		SlabState state = state(world, x, y, z);
		// The hit position is made relative to the block and passed with the hit face index to
		// pickedHalf, whose result selects which half's stack is picked; with no state or hit
		// vector nothing is picked.
		return state != null && target != null && target.field_72307_f != null ? state.stack(state.pickedHalf(target.field_72307_f.field_72450_a - x, target.field_72307_f.field_72448_b - y, target.field_72307_f.field_72449_c - z, target.field_178784_b.func_176745_a())) : null;
	}

	/**
	 * Always the icon of one fixed vanilla block at damage 0, whatever side and meta are asked
	 * for.
	 */
	@SideOnly(Side.CLIENT) public TextureAtlasSprite getIcon(int side, int meta) { return LegacyRender.icon(Blocks.field_150333_U, side, 0); }
	/**
	 * For a full block, the side equal to face(1) shows the second half; every other side, and any
	 * single slab, shows the half returned by occupied().
	 */
	@SideOnly(Side.CLIENT) public TextureAtlasSprite getIcon(IBlockAccess world, int x, int y, int z, int side) { SlabState state = state(world, x, y, z); if(state == null) return getIcon(side, 0); int half = state.full() && side == state.face(1) ? 1 : state.occupied(); return LegacyRender.icon(state.block(half), side, state.damage(half)); }
	/** Returns <code>true</code> if the given render pass is valid for this block and remembers it for the current thread. */
	@SideOnly(Side.CLIENT) public boolean canRenderInPass(int pass) { if(pass < 0 || pass > 1) return false; renderPass.set(pass); return true; }
	/**
	 * Always 1, which func_180664_k turns into the translucent layer.
	 */
	@SideOnly(Side.CLIENT) public int getRenderBlockPass() { return 1; }
	/**
	 * Falls back to pass 0 when canRenderInPass has not yet run on this thread.
	 */
	@SideOnly(Side.CLIENT) public int slabRenderPass() { Integer pass = renderPass.get(); return pass == null ? 0 : pass.intValue(); }
	public boolean hasTileEntity(IBlockState state) { return hasTileEntity(func_176201_c(state)); }
	public TileEntity createTileEntity(World world, IBlockState state) { return createTileEntity(world, func_176201_c(state)); }
	/**
	 * Ties the render type to renderId: a negative value hides the block, anything else uses the
	 * model path.
	 */
	public EnumBlockRenderType func_149645_b(IBlockState state) { return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL; }
	public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
	public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) { return isNormalCube(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	/**
	 * Returns the metadata-based box in block-local coordinates, unlike the legacy pool methods,
	 * which return world coordinates.
	 */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { setBlockBoundsBasedOnState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); return Legacy.bounds(this); }
	/**
	 * The legacy method returns a box placed in the world, so it is shifted back by the position
	 * to give the block-local box this override must return.
	 */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { AxisAlignedBB box = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); return box == null ? null : box.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p()); }
	@SideOnly(Side.CLIENT) public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos) { return getSelectedBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	/**
	 * The EnumFacing index is converted through ForgeDirection.getOrientation so the legacy
	 * ordinal check in isSideSolid applies.
	 */
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, net.minecraft.util.EnumFacing side) { return isSideSolid(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ForgeDirection.getOrientation(side.func_176745_a())); }
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return getLightOpacity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return getLightValue(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	public int getFlammability(IBlockAccess world, BlockPos pos, net.minecraft.util.EnumFacing face) { return getFlammability(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ForgeDirection.getOrientation(face.func_176745_a())); }
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, net.minecraft.util.EnumFacing face) { return getFireSpreadSpeed(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ForgeDirection.getOrientation(face.func_176745_a())); }
	public float func_176195_g(IBlockState state, World world, BlockPos pos) { return getBlockHardness(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos) { return getPlayerRelativeBlockHardness(player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
	public boolean canHarvestBlock(net.minecraft.world.IBlockAccess world, BlockPos pos, EntityPlayer player) { return canHarvestBlock(player, Legacy.meta(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())); }
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) { return removedByPlayer(world, player, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), willHarvest); }
	/**
	 * The passed tile entity and tool stack are not used; harvestBlock reads the state itself and
	 * needs the block still present, which removedByPlayer ensures when willHarvest is true.
	 */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack) { harvestBlock(world, player, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), func_176201_c(state)); }
	/**
	 * Per-half drops need a World to read the tile entity, so other accessors fall back to the
	 * superclass; empty stacks are filtered out before being added.
	 */
	public void getDrops(NonNullList<ItemStack> drops, net.minecraft.world.IBlockAccess world, BlockPos pos, IBlockState state, int fortune) { if(world instanceof World) { for(ItemStack stack : getDrops((World)world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), func_176201_c(state), fortune)) if(!Legacy.empty(stack)) drops.add(stack); } else super.getDrops(drops, world, pos, state, fortune); }
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) { return getPickBlock(target, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player); }
	/**
	 * Rendering data for this position is attached by RenderState.extend from the world and
	 * position.
	 */
	@Override public IBlockState getExtendedState(IBlockState state, net.minecraft.world.IBlockAccess world, BlockPos pos) { return RenderState.extend(state, world, pos); }
	/**
	 * With getRenderBlockPass fixed at 1, this always yields TRANSLUCENT.
	 */
	@SideOnly(Side.CLIENT) @Override public net.minecraft.util.BlockRenderLayer func_180664_k() { return getRenderBlockPass() == 1 ? net.minecraft.util.BlockRenderLayer.TRANSLUCENT : net.minecraft.util.BlockRenderLayer.CUTOUT_MIPPED; }
	/**
	 * Returns true for every layer, so the block is offered to all render layers and not just the
	 * one named by func_180664_k.
	 */
	@Override public boolean canRenderInLayer(IBlockState state, net.minecraft.util.BlockRenderLayer layer) { return true; }
}
