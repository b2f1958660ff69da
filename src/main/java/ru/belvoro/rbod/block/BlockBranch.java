/*
 * Side branch block whose metadata names the neighbour it hangs from: 1 west, 2 east, 3 north, 4
 * south, and 0 none. Placement picks a side through orientation, which prefers the clicked face
 * and otherwise scans 1 to 4 using supported and the overridable acceptsHost. onBlockAdded repairs
 * an unsupported meta. Neighbour changes and ticks run canBlockStay and remove the branch once its
 * host is gone. The func_ methods near the end pass the BlockPos/IBlockState calls on to the
 * coordinate-based legacy methods.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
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

/**
 * Side branch that attaches to a log or another branch; metadata 1-4 selects
 * the side the host block is on.
 */
public class BlockBranch extends LegacyBlock implements LegacyVisual {
	/**
	 * Shared by every instance; while it stays negative func_149645_b reports INVISIBLE, and any
	 * value of 0 or more switches it to MODEL.
	 */
	public static int renderId = -1;

	public BlockBranch() {
		this(Material.field_151575_d);
	}

	/**
	 * Lets subclasses choose the material; both constructors then apply the same settings.
	 */
	protected BlockBranch(Material material) {
		super(material);
		func_149675_a(true);
		func_149711_c(0.2f);
		func_149672_a(SoundType.field_185848_a);
		func_149647_a(CreativeTabs.field_78031_c);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	public boolean renderAsNormalBlock() {
		return false;
	}

	/**
	 * Reads the stored metadata from the world, so a meta outside 1-4 always fails here.
	 */
	public boolean canBlockStay(World world, int xCoord, int yCoord, int zCoord) {
		int meta = Legacy.meta(world, xCoord, yCoord, zCoord);
		return supported(world, new BlockPos(xCoord, yCoord, zCoord), meta);
	}

	@Override
	public int getLegacyRenderType() {
		return renderId;
	}

	/**
	 * Hook used by supported, so overriding it changes placement, orientation repair and, unless
	 * canBlockStay is also overridden, survival.
	 */
	protected boolean acceptsHost(Block block) {
		return block instanceof BlockLog || block instanceof BlockBranch;
	}

	/**
	 * Maps meta to the direction of its host and tests the block one step that way; meta 0 or
	 * above 4 gives null and returns false without reading the world.
	 */
	private boolean supported(IBlockAccess world, BlockPos pos, int meta) {
		EnumFacing host = meta == 1 ? EnumFacing.WEST : meta == 2 ? EnumFacing.EAST : meta == 3 ? EnumFacing.NORTH : meta == 4 ? EnumFacing.SOUTH : null;
		return host != null && acceptsHost(world.func_180495_p(pos.func_177972_a(host)).func_177230_c());
	}

	/**
	 * Tries the side implied by the given face first, then the first supported meta from 1 to 4; 0
	 * means nothing holds it. Example: face EAST gives preferred 1, so a log to the west wins; UP
	 * maps to 0, which is never supported, so it goes straight to the scan.
	 */
	private int orientation(IBlockAccess world, BlockPos pos, EnumFacing face) {
		int preferred = face == EnumFacing.EAST ? 1 : face == EnumFacing.WEST ? 2 : face == EnumFacing.SOUTH ? 3 : face == EnumFacing.NORTH ? 4 : 0;
		if(supported(world, pos, preferred))
			return preferred;
		for(int meta = 1; meta <= 4; ++meta)
			if(supported(world, pos, meta))
				return meta;
		return 0;
	}

	/**
	 * Adds to the superclass check the need for at least one supported side; passing UP means no
	 * side is preferred.
	 */
	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return super.func_176196_c(world, pos) && orientation(world, pos, EnumFacing.UP) != 0;
	}

	/**
	 * The side argument is ignored, so the result always equals func_176196_c.
	 */
	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
		return func_176196_c(world, pos);
	}

	/**
	 * The face drives the preference; if orientation finds nothing, 0 is passed on and
	 * onBlockAdded gets another chance to correct it.
	 */
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing,
											float hitX, float hitY, float hitZ, int meta,
											EntityLivingBase placer, EnumHand hand) {
		return func_176203_a(orientation(world, pos, facing));
	}

	/**
	 * Keeps a meta that is already supported, so a branch placed against the clicked face is not
	 * moved to the first scanned side. Otherwise it rewrites the meta with flag 2, or, when no
	 * side works, calls func_175684_a so updateTick runs canBlockStay again.
	 */
	public void onBlockAdded(World world, int xCoord, int yCoord, int zCoord) {
		BlockPos pos = new BlockPos(xCoord, yCoord, zCoord);
		if(supported(world, pos, Legacy.meta(world, xCoord, yCoord, zCoord))) return;
		int meta = orientation(world, pos, EnumFacing.UP);
		if(meta != 0) Legacy.setMeta(world, xCoord, yCoord, zCoord, meta, 2);
		else world.func_175684_a(pos, this, 1);
	}

	/**
	 * Does nothing while world.field_72995_K is true. The state for func_176226_b is built from
	 * the meta before func_175698_g clears the position, because the meta can no longer be read
	 * afterwards.
	 */
	public void updateTick(World world, int xCoord, int yCoord, int zCoord, Random rand) {
		if(!world.field_72995_K && !canBlockStay(world, xCoord, yCoord, zCoord)) {
			func_176226_b(world, new BlockPos(xCoord, yCoord, zCoord), Legacy.state(this, Legacy.meta(world, xCoord, yCoord, zCoord)), 0);
			world.func_175698_g(new BlockPos(xCoord, yCoord, zCoord));
		}
	}

	/**
	 * Runs the support check at once on any neighbour change, whichever block changed.
	 */
	public void onNeighborBlockChange(World world, int xCoord, int yCoord, int zCoord, Block block) {
		updateTick(world, xCoord, yCoord, zCoord, world.field_73012_v);
	}

	/**
	 * Always null, so func_180646_a also yields null and the branch has no collision box.
	 */
	public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int xCoord, int yCoord, int zCoord) {
		return null;
	}

	/**
	 * The 6/16 and 10/16 limits give a 0.375-0.625 core. Attached branches rise to 1.0 and stretch
	 * to the host face: meta 1 spans 0.0-0.625 on x, and meta 4 spans 0.375-1.0 on z. Meta 0 keeps
	 * only the core cube.
	 */
	public void setBlockBoundsBasedOnState(IBlockAccess world, int xCoord, int yCoord, int zCoord) {
		float width = 6.0f / 16.0f;
		float reach = 10.0f / 16.0f;
		switch(Legacy.meta(world, xCoord, yCoord, zCoord)) {
			case 1: Legacy.setBounds(this, 0.0, width, width, reach, 1.0, reach); break;
			case 2: Legacy.setBounds(this, width, width, width, 1.0, 1.0, reach); break;
			case 3: Legacy.setBounds(this, width, width, 0.0, reach, 1.0, reach); break;
			case 4: Legacy.setBounds(this, width, width, width, reach, 1.0, 1.0); break;
			default: Legacy.setBounds(this, width, width, width, reach, reach, reach);
		}
	}

	/**
	 * The same item is returned for every meta and fortune value.
	 */
	public Item getItemDropped(int meta, Random rand, int fortune) {
		return Items.field_151055_y;
	}

	public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
	public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
	}
	public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
		return canBlockStay(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		onBlockAdded(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
	}
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
		onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
	}
	/**
	 * Subtracting the position turns a box in world coordinates into one relative to the block; a
	 * null box passes through as null.
	 */
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		AxisAlignedBB bounds = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return bounds == null ? null : bounds.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
	}
	/**
	 * Bounds are stored on the shared block instance, so they are set for this position just
	 * before Legacy.bounds reads them.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		setBlockBoundsBasedOnState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return Legacy.bounds(this);
	}
	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) {
		return getItemDropped(func_176201_c(state), random, fortune);
	}
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return RenderState.extend(state, world, pos);
	}
	/**
	 * Pass 1 selects TRANSLUCENT; any other pass value selects CUTOUT_MIPPED.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
