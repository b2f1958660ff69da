/*
 * Narrows the branch to hang only from logs. acceptsHost drops BlockBranch, which changes the
 * placement and orientation choices inherited from BlockBranch. canBlockStay tests the same four
 * neighbours for a BlockLog directly. Bounds, drops and rendering come unchanged from BlockBranch,
 * and the overridden BlockPos bridges route ticks and additions to these coordinate methods.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

/**
 * Branch variant that only attaches directly to a log, never to another branch.
 */
public class BlockBranchExtension extends BlockBranch implements LegacyVisual {
	public BlockBranchExtension() {
		super(Material.field_151575_d);
	}

	@Override
	protected boolean acceptsHost(Block block) {
		return block instanceof BlockLog;
	}

	@Override
	public boolean canBlockStay(World world, int xCoord, int yCoord, int zCoord) {
		int meta = Legacy.meta(world, xCoord, yCoord, zCoord);
		switch(meta) {
			case 1: return world.func_180495_p(new BlockPos(xCoord - 1, yCoord, zCoord)).func_177230_c() instanceof BlockLog;
			case 2: return world.func_180495_p(new BlockPos(xCoord + 1, yCoord, zCoord)).func_177230_c() instanceof BlockLog;
			case 3: return world.func_180495_p(new BlockPos(xCoord, yCoord, zCoord - 1)).func_177230_c() instanceof BlockLog;
			case 4: return world.func_180495_p(new BlockPos(xCoord, yCoord, zCoord + 1)).func_177230_c() instanceof BlockLog;
			default: return false;
		}
	}

	/**
	 * Delegates fully; the inherited repair still accepts only logs because it calls the
	 * overridden acceptsHost.
	 */
	@Override
	public void onBlockAdded(World world, int xCoord, int yCoord, int zCoord) {
		super.onBlockAdded(world, xCoord, yCoord, zCoord);
	}

	/**
	 * Same removal steps as BlockBranch, but it reaches the log-only canBlockStay above.
	 */
	@Override
	public void updateTick(World world, int xCoord, int yCoord, int zCoord, Random rand) {
		if(!world.field_72995_K && !canBlockStay(world, xCoord, yCoord, zCoord)) {
			func_176226_b(world, new BlockPos(xCoord, yCoord, zCoord), Legacy.state(this, Legacy.meta(world, xCoord, yCoord, zCoord)), 0);
			world.func_175698_g(new BlockPos(xCoord, yCoord, zCoord));
		}
	}

	@Override
	public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
		return canBlockStay(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		onBlockAdded(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
	}

	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return RenderState.extend(state, world, pos);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
	}
}
