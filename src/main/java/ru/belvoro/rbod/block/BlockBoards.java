/*
 * Defines a thin board block whose footprint changes with its four horizontal neighbours.
 * connectsTo tests each neighbour, and setBlockBoundsBasedOnState turns the four answers into a
 * box stored through Legacy.setBounds. The collision, selection and shape methods then read that
 * box back with Legacy.bounds. The box is held on the block rather than per position, so each
 * reader recomputes it for its own position just before reading it. The render type depends on the
 * public static renderId, which starts at -1.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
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

public class BlockBoards extends LegacyBlock implements LegacyVisual {
	/**
	 * While this stays -1, func_149645_b reports INVISIBLE; assigning a non-negative id switches
	 * the block to MODEL.
	 */
	public static int renderId = -1;

	public BlockBoards() {
		super(Material.field_151575_d);
		func_149711_c(1.0F);
		func_149672_a(SoundType.field_185848_a);
		func_149647_a(CreativeTabs.field_78030_b);
		Legacy.texture(this, "minecraft:planks_oak");
	}

	public int getLegacyRenderType() {
		return renderId;
	}

	public boolean renderAsNormalBlock() {
		return false;
	}

	public boolean isOpaqueCube() {
		return false;
	}

	public boolean getBlocksMovement(IBlockAccess world, int x, int y, int z) {
		// Returns false for every position, whatever the neighbours are.
		return false;
	}

	public boolean connectsTo(IBlockAccess world, int x, int y, int z) {
		Block other = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		// A neighbour counts if it is this block, one specific vanilla block, or any BlockWindow.
		// It also counts if its default state and material pass two checks and its material is not
		// one excluded material. Only the neighbour's default state is tested, never its actual
		// state.
		return (other == this) || (other == Blocks.field_180390_bo) || (other instanceof BlockWindow) || (other
				.func_176223_P().func_185904_a().func_76218_k() && other.func_176223_P().func_185917_h()
				&& other.func_176223_P().func_185904_a() != Material.field_151572_C);
	}

	public void setBlockBoundsBasedOnState(IBlockAccess world, int x, int y, int z) {
		boolean north = connectsTo(world, x, y, z - 1);
		boolean south = connectsTo(world, x, y, z + 1);
		boolean west = connectsTo(world, x - 1, y, z);
		boolean east = connectsTo(world, x + 1, y, z);

		// Each connected side reaches the block edge, and each unconnected side stops a quarter
		// in. With no connections the box is centred, running 0.25 to 0.75 on both axes.
		float minX = west ? 0.0F : 0.25F;
		float maxX = east ? 1.0F : 0.75F;
		float minZ = north ? 0.0F : 0.25F;
		float maxZ = south ? 1.0F : 0.75F;

		// A straight run gets a thinner box across its direction.
		if ((north) && (south) && (!west) && (!east)) {
			// With north and south only, X narrows to 0.3125..0.6875 (0.375 wide) while Z keeps
			// 0..1.
			minX = 0.3125F;
			maxX = 0.6875F;
		} else if ((west) && (east) && (!north) && (!south)) {
			minZ = 0.3125F;
			maxZ = 0.6875F;
		}
		// The height is always full, 0 to 1, and the box stays in block-local coordinates until a
		// caller offsets it.
		Legacy.setBounds(this, minX, 0.0D, minZ, maxX, 1.0D, maxZ);
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) {
		setBlockBoundsBasedOnState(world, x, y, z);
		// Offsets the local box by the position; for example, local 0.25..0.75 at x=10 becomes
		// 10.25..10.75.
		return Legacy.bounds(this).func_72317_d(x, y, z);
	}

	public AxisAlignedBB getSelectedBoundingBoxFromPool(World world, int x, int y, int z) {
		setBlockBoundsBasedOnState(world, x, y, z);
		return Legacy.bounds(this).func_72317_d(x, y, z);
	}

	// Only the bottom face uses the vanilla culling check; all other faces are always drawn.
	@SideOnly(Side.CLIENT)
	public boolean shouldSideBeRendered(IBlockAccess world, int x, int y, int z, int side) {
		// The coordinates handed in belong to the neighbour, so for side 0 the code steps back,
		// opposite to the side, to reach this block. It then asks the superclass check about that
		// face, undoing the step that func_176225_a below takes.
		return side == 0
				? super.func_176225_a(world.func_180495_p(new BlockPos(x, y, z).func_177972_a(
				EnumFacing.func_82600_a(side).func_176734_d())),
				world,
				new BlockPos(x, y, z).func_177972_a(EnumFacing.func_82600_a(side).func_176734_d()),
				EnumFacing.func_82600_a(side))
				: true;
	}

	public EnumBlockRenderType func_149645_b(IBlockState s) {
		return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
	}

	public boolean func_149686_d(IBlockState s) {
		// Routes the state-based query to the legacy method, so both give the same answer.
		return renderAsNormalBlock();
	}

	public boolean func_149662_c(IBlockState s) {
		return isOpaqueCube();
	}

	public boolean func_176205_b(IBlockAccess w, BlockPos p) {
		// Unpacks the position for the legacy integer signature.
		return getBlocksMovement(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
	}

	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) {
		setBlockBoundsBasedOnState(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
		// Recomputes the box for p and returns it in local coordinates without an offset.
		return Legacy.bounds(this);
	}

	public AxisAlignedBB func_180646_a(IBlockState s, IBlockAccess w, BlockPos p) {
		AxisAlignedBB box = getCollisionBoundingBoxFromPool(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
		// The collision box comes back offset into the world, so it is shifted by -p back to local
		// coordinates. A null box passes through as null.
		return box == null ? null : box.func_72317_d(-p.func_177958_n(), -p.func_177956_o(), -p.func_177952_p());
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_180640_a(IBlockState s, World w, BlockPos p) {
		// Returns a box already offset to world coordinates, unlike func_185496_a.
		return getSelectedBoundingBoxFromPool(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
	}

	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState s, IBlockAccess w, BlockPos p, EnumFacing f) {
		BlockPos q = p.func_177972_a(f);
		// Passes the neighbour's coordinates and the face index, which shouldSideBeRendered relies
		// on when it steps back to this block.
		return shouldSideBeRendered(w, q.func_177958_n(), q.func_177956_o(), q.func_177952_p(), f.func_176745_a());
	}

	public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
		return RenderState.extend(s, w, p);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
