/*
 * Renders the joint fence block as a set of boxes that the same RenderBlocks draws one after
 * another. In the world, it draws a centre post and two rails toward each side that the block
 * reports as connected. In the inventory, it draws two posts joined by two rails. Each box is set
 * by overwriting the renderer's shared bounds, so the world path saves those bounds first and
 * restores them afterwards.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.block.BlockJointFence;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.Tessellator;

/** Renders the joint fence: a centre post with two rails toward each connected side. */
public final class RenderJointFence implements ISimpleBlockRenderingHandler {

	private final int id;

	public RenderJointFence(int id) {
		this.id = id;
	}

	@Override
	public int getRenderId() {
		return id;
	}

	@Override
	public boolean shouldRender3DInInventory(int id) {
		return true;
	}

	@Override
	public void renderInventoryBlock(Block block, int meta, int id, RenderBlocks r) {
		// Two posts joined by two rails.
		r.renderAllFaces = true;
		// Opens its own quad batch only when the tessellator is not already capturing, so it joins
		// a caller's batch instead of restarting it. The finally block closes only a batch opened
		// here, even if drawing throws.
		boolean direct = !Tessellator.capturing();
		if (direct)
			Tessellator.instance.startDrawingQuads();
		try {
			// The posts span x 0.125 to 0.375 and 0.625 to 0.875, run the full height, and are
			// 0.25 deep in z.
			for (double x : new double[] {0.125D, 0.625D}) {
				r.setRenderBounds(x, 0.0D, 0.375D, x + 0.25D, 1.0D, 0.625D);
				r.renderStandardBlock(block, 0, 0, 0);
			}
			for (double y : new double[] {0.375D, 0.75D}) {
				// The rails run the full width at heights 0.375 to 0.5625 and 0.75 to 0.9375, and
				// are narrower in z than the posts so they sit inside them.
				r.setRenderBounds(0.0D, y, 0.4375D, 1.0D, y + 0.1875D, 0.5625D);
				r.renderStandardBlock(block, 0, 0, 0);
			}
		} finally {
			if (direct)
				Tessellator.instance.draw();
		}
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess w, int x, int y, int z, Block block, int id, RenderBlocks r) {
		BlockJointFence fence = (BlockJointFence) block;
		// Saves the bounds and the partial flag because every piece below overwrites them. The
		// finally block puts them back and refreshes the block's own bounds, even if drawing
		// fails.
		double x0 = r.renderMinX, y0 = r.renderMinY, z0 = r.renderMinZ;
		double x1 = r.renderMaxX, y1 = r.renderMaxY, z1 = r.renderMaxZ;
		boolean partial = r.partialRenderBounds;
		try {
			// Centre post.
			r.setRenderBounds(0.375D, 0.0D, 0.375D, 0.625D, 1.0D, 0.625D);
			r.renderStandardBlock(fence, x, y, z);
			// Two rails toward each connected side.
			for (int d = 0; d < 4; d++) {
				if (!fence.connects(w, x, y, z, d))
					continue;
				// piece(d, 1.0) supplies the extent toward side d; only its span along the rail's
				// own axis is used.
				AxisAlignedBB piece = BlockJointFence.piece(d, 1.0D);
				for (int rail = 0; rail < 2; rail++) {
					// Rail 0 starts at 0.375 and rail 1 at 0.75, each 0.1875 tall.
					double low = 0.375D + rail * 0.375D;
					// Sides 0 and 1 run along z, with x held to 0.4375 to 0.5625. Sides 2 and 3
					// run along x, with z held to the same range.
					r.setRenderBounds(d < 2 ? 0.4375D : piece.field_72340_a, low, d < 2 ? piece.field_72339_c : 0.4375D, d < 2 ? 0.5625D : piece.field_72336_d, low + 0.1875D, d < 2 ? piece.field_72334_f : 0.5625D);
					r.renderStandardBlock(fence, x, y, z);
				}
			}
		} finally {
			r.setRenderBounds(x0, y0, z0, x1, y1, z1);
			r.partialRenderBounds = partial;
			Legacy.updateBounds(fence, w, x, y, z);
		}
		return true;
	}

}
