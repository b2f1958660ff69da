/*
 * Draws a flat, textured quad just above the floor of the block, turned one of four ways by a hash
 * of the block position. It then draws the same quad again with its corners in reverse order and a
 * darker colour, so the face shows from above and from below. Only the world path draws anything;
 * the inventory path is empty and reports no 3D form.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.Tessellator;

/**
 * Flat surface cover. The face is lifted by 0.0556 of a block, and the underside repeats the
 * topside at half brightness.
 */
public class RenderGroundClutter implements ISimpleBlockRenderingHandler {

	private static final float LIFT = 0.055625F;

	/**
	 * Id that getRenderId returns; it is whatever value the caller passes to the constructor.
	 */
	private final int renderId;

	public RenderGroundClutter(int renderId) {
		this.renderId = renderId;
	}

	/** Clutter is flat and belongs in the world; it has no inventory form. */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
	}

	@Override
	public boolean shouldRender3DInInventory(int modelID) {
		return false;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelID, RenderBlocks renderer) {
		Tessellator t = Tessellator.instance;
		// Uses the sprite for side 1 at this block's metadata. Its corner coordinates bound the
		// whole quad, so the full sprite is always mapped.
		TextureAtlasSprite icon = LegacyRender.icon(block, 1, Legacy.meta(world, x, y, z));
		double u0 = icon.func_94209_e(), v0 = icon.func_94206_g();
		double u1 = icon.func_94212_f(), v1 = icon.func_94210_h();

		// Deterministic orientation derived from the position.
		long n = x * 3129871 ^ (long) z * 116129781L ^ y;
		// Mixes the position hash a second time. The same block always gets the same turn, while
		// neighbouring blocks tend to get different ones.
		n = n * n * 42317861L + n * 11L;
		// Bits 16 and 17 of the mixed value pick a turn from 0 to 3.
		int turn = (int) (n >> 16 & 3L);

		float cx = x + 0.5F, cz = z + 0.5F;
		float s = 0.5F, hs = 0.5F;
		// The four turns give these offsets: 0 gives ox 0 and oz 0.5; 1 gives ox 0.5, later cut to
		// 0.0625 with hs set to -0.5, and oz 0; 2 gives ox 0 and oz -0.5, later cut to -0.0625; 3
		// gives ox -0.5 and oz 0.
		float ox = (turn & 1) * s * (1 - turn / 2 % 2 * 2);
		float oz = (turn + 1 & 1) * s * (1 - (turn + 1) / 2 % 2 * 2);
		if (ox > 0.0F) {
			hs *= -1.0F;
			ox /= 8.0F;
		}
		if (oz < 0.0F) {
			oz /= 8.0F;
		}

		float lift = y + LIFT;
		// With turn 0 (ox 0, oz 0.5, hs 0.5) the corners are (cx, cz+0.5), (cx+0.5, cz), (cx,
		// cz-0.5) and (cx-0.5, cz). That is a diamond through the midpoints of the block's edges.
		double[][] face = {
			{cx + ox - oz + hs, lift, cz + ox + oz},
			{cx + ox + oz,      lift, cz - ox + oz - hs},
			{cx - ox + oz - hs, lift, cz - ox - oz},
			{cx - ox - oz,      lift, cz + ox - oz + hs},
		};
		// Each corner takes the sprite corner at the same index, so the texture turns with the
		// quad.
		double[][] uv = {{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}};

		// Lights the quad with the brightness the block reports for its own state at this
		// position.
		t.setBrightness(block.func_185484_c(world.func_180495_p(new BlockPos(x, y, z)), world, new BlockPos(x, y, z)));
		t.setColorOpaque_I(LegacyRender.color(block, 0));
		for (int i = 0; i < 4; i++)
			t.addVertexWithUV(face[i][0], face[i][1], face[i][2], uv[i][0], uv[i][1]);

		// Same quad seen from below: only the winding flips and the colour darkens.
		t.setColorOpaque_I((LegacyRender.color(block, 0) & 0xFEFEFE) >> 1);
		// Walking the corners in reverse turns the face downward. The colour above is masked with
		// 0xFEFEFE before the shift, which keeps each channel's low bit from spilling into the
		// next channel; for example, 0xFFFFFF becomes 0x7F7F7F.
		for (int i = 3; i >= 0; i--)
			t.addVertexWithUV(face[i][0], face[i][1], face[i][2], uv[i][0], uv[i][1]);
		// Always reports that something was drawn.
		return true;
	}

}
