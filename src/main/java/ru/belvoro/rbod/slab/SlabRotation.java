/*
 * Rotates an existing combined slab in place so that it splits along the next axis. The rotation
 * is committed only if the player's block-place event and several post-checks all accept it. next
 * computes the new SlabState. apply runs the guards, writes the block and tile while snapshot
 * capture is on, fires the place event, and in its finally block always clears the captures it
 * added and restores the pre-rotation snapshot on any failure.
 */
package ru.belvoro.rbod.slab;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.RBoDSlabs;
import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

public final class SlabRotation {
	private SlabRotation() {}
	public static SlabState next(SlabState state, boolean reverse) {
		// The axis cycles 0→1→2→0 forward and 0→2→1→0 in reverse, and the halves trade places only
		// across the 2/0 wrap. For example, forward from axis 2 gives axis 0 with the halves
		// swapped, and reverse from axis 0 gives axis 2, also swapped.
		int axis = (state.axis + (reverse ? 2 : 1)) % 3; boolean swap = reverse ? state.axis == 0 : state.axis == 2; return new SlabState(axis, state.stack(swap ? 1 : 0), state.stack(swap ? 0 : 1));
	}
	public static boolean apply(World world, EntityPlayer player, int x, int y, int z, int side, boolean reverse) {
		// Nothing in the world is changed before these guards pass. The call is refused while a
		// snapshot capture is already running or when the combined slab block is not registered.
		if (world.field_72995_K || world.captureBlockSnapshots || RBoDMod.combinedSlab == null || !world.func_175667_e(new BlockPos(x, y, z)) || !world.func_175660_a(player, new BlockPos(x, y, z)) || !player.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(side), Legacy.stack(player.func_184614_ca())))
			return false;
		SlabState old = RBoDSlabs.existing(world, x, y, z); if (old == null) return false;
		SlabState state = next(old, reverse);
		// A single half must leave its new bounds (offset to this position) accepted by the
		// world's box check. A full slab fills the whole cube, so it skips this check.
		if (!state.full() && !world.func_72855_b(SlabState.bounds(state.axis, state.occupied()).func_72317_d(x, y, z)))
			return false;
		// This snapshot is what the place event receives and what the finally block restores.
		BlockSnapshot before = BlockSnapshot.getBlockSnapshot(world, new BlockPos(x, y, z), 3);
		// The copy and the reference to held let the post-event check notice a handler replacing
		// or altering the held stack. captureStart marks where this call's captured entries begin.
		ItemStack held = player.func_184614_ca(); ItemStack copy = Legacy.empty(held) ? null : held.func_77946_l(); int captureStart = world.capturedBlockSnapshots.size(); boolean success = false;
		try {
			world.captureBlockSnapshots = true;
			if (!world.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.combinedSlab, state.metadata()), 3)) return false;
			if (!(world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityCombinedSlab)) return false;
			TileEntityCombinedSlab tile = (TileEntityCombinedSlab)world.func_175625_s(new BlockPos(x, y, z)); tile.set(state);
			// Capture is switched off before the event fires, so only the block write and tile
			// update above are captured.
			world.captureBlockSnapshots = false;
			// Rotation fails if the event is cancelled, if the held stack changed, or if the
			// block, metadata or tile state no longer match. The tile check compares references,
			// so it needs the exact state object.
			if (ForgeEventFactory.onPlayerBlockPlace(player, before, ForgeDirection.getOrientation(side).facing(), EnumHand.MAIN_HAND).isCanceled()
				|| player.func_184614_ca() != held || !ItemStack.func_77989_b(Legacy.stack(held), Legacy.stack(copy)) || world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != RBoDMod.combinedSlab
				|| Legacy.meta(world, x, y, z) != state.metadata() || tile.state() != state) return false;
			success = true;
		} finally {
			world.captureBlockSnapshots = false;
			while (world.capturedBlockSnapshots.size() > captureStart) world.capturedBlockSnapshots.remove(world.capturedBlockSnapshots.size() - 1);
			// restoringBlockSnapshots is set only for the restore and then put back to its
			// previous value.
			if (!success) { boolean restoring = world.restoringBlockSnapshots; world.restoringBlockSnapshots = true; try { before.restore(true, false); } finally { world.restoringBlockSnapshots = restoring; } }
		}
		// Neighbours are notified only after a successful rotation, with the replaced block as the
		// old state.
		world.markAndNotifyBlock(new BlockPos(x, y, z), null, before.getReplacedBlock(), RBoDMod.combinedSlab.func_176223_P(), 3);
		world.func_175664_x(new BlockPos(x, y, z)); Legacy.playSoundEffect(world, x + .5, y + .5, z + .5, "step.stone", .4F, 1); return true;
	}
}
