/*
 * Draws an iron lantern as the box its mount gives it: BlockIronLantern works out the box from the
 * metadata (8 to 11 on a wall, 12 on the floor, 13 under a ceiling) and this renderer draws that
 * box with the block's textures. In the inventory it is drawn standing on the floor.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.block.BlockIronLantern;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.RenderBlocks;

public class RenderIronLantern implements ISimpleBlockRenderingHandler {

	private final int renderId;

	public RenderIronLantern(int renderId) {
		this.renderId = renderId;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		renderer.setRenderBounds(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D);
		renderer.renderStandardBlock(block, 0, 0, 0);
	}

	@Override
	public boolean shouldRender3DInInventory(int modelID) {
		return true;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelID, RenderBlocks renderer) {
		((BlockIronLantern) block).setBlockBoundsBasedOnState(world, x, y, z);
		AxisAlignedBB box = Legacy.bounds(block);
		renderer.setRenderBounds(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
		return renderer.renderStandardBlock(block, x, y, z);
	}
}
