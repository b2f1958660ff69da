/*
 * Wraps a world view so that one position, (x, y, z), reports a chosen block and metadata instead
 * of what the world holds, while every other position passes straight through to the wrapped
 * world. The second constructor takes the block and metadata from one half of a SlabState and also
 * keeps that state, the half index and the half's bounds. The first constructor leaves those three
 * unset. At the substituted position there is never a tile entity and the block is never air. Side
 * queries there are answered by the substituted state with this wrapper as the access, so the
 * lookups that state makes around itself also see the substitution.
 */
package ru.belvoro.rbod.slab;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;

public final class SlabAccess implements IBlockAccess {
	/**
	 * renderedState, renderedHalf and renderedBounds are null, -1 and null when the first
	 * constructor is used.
	 */
	private final IBlockAccess world; private final int x; private final int y; private final int z; private final int metadata; private final Block material; private final SlabState renderedState; private final int renderedHalf; private final AxisAlignedBB renderedBounds;

	public SlabAccess(IBlockAccess world, int x, int y, int z, Block material, int metadata) { this.world = world; this.x = x; this.y = y; this.z = z; this.material = material; this.metadata = metadata; this.renderedState = null; this.renderedHalf = -1; this.renderedBounds = null; }
	/**
	 * If the chosen half is empty, state.block returns null and state.damage returns 0, so
	 * material is null and metadata is 0.
	 */
	public SlabAccess(IBlockAccess world, int x, int y, int z, SlabState state, int half) { this.world = world; this.x = x; this.y = y; this.z = z; this.material = state.block(half); this.metadata = state.damage(half); this.renderedState = state; this.renderedHalf = half; this.renderedBounds = SlabState.bounds(state.axis, half); }

	public AxisAlignedBB renderBounds() {
		return renderedBounds;
	}
	/**
	 * Returns the block of the opposite half (half 0 gives half 1), or null if there is no state
	 * or that half is empty.
	 */
	public Block otherHalf() { return renderedState == null ? null : renderedState.block(1 - renderedHalf); }
	private boolean here(int x, int y, int z) {
		return x == this.x && y == this.y && z == this.z;
	}
	public Block getBlock(int x, int y, int z) { return here(x, y, z) ? material : world.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }
	public int getBlockMetadata(int x, int y, int z) { return here(x, y, z) ? metadata : Legacy.meta(world, x, y, z); }
	/**
	 * The substituted position always reports no tile entity, so any tile the world holds at that
	 * position stays hidden from callers.
	 */
	public TileEntity getTileEntity(int x, int y, int z) { return here(x, y, z) ? null : world.func_175625_s(new BlockPos(x, y, z)); }
	/**
	 * The substituted position is never air, even when material is null.
	 */
	public boolean isAirBlock(int x, int y, int z) { return !here(x, y, z) && world.func_175623_d(new BlockPos(x, y, z)); }
	private boolean here(BlockPos position) { return here(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()); }

	@Override
	public IBlockState func_180495_p(BlockPos pos) { return here(pos) ? Legacy.state(material, metadata) : world.func_180495_p(pos); }

	@Override
	public TileEntity func_175625_s(BlockPos pos) { return here(pos) ? null : world.func_175625_s(pos); }

	@Override
	public boolean func_175623_d(BlockPos pos) { return !here(pos) && world.func_175623_d(pos); }

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing side) { return here(pos) ? func_180495_p(pos).func_185893_b(this, pos, side) : world.func_175627_a(pos, side); }

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean allowErroredGeneration) { return here(pos) ? func_180495_p(pos).isSideSolid(this, pos, side) : world.isSideSolid(pos, side, allowErroredGeneration); }

	@Override
	@SideOnly(Side.CLIENT)
	public int func_175626_b(BlockPos pos, int lightValue) { return world.func_175626_b(pos, lightValue); }

	@Override
	@SideOnly(Side.CLIENT)
	public Biome func_180494_b(BlockPos pos) { return world.func_180494_b(pos); }

	@Override
	@SideOnly(Side.CLIENT)
	public WorldType func_175624_G() { return world.func_175624_G(); }
}
