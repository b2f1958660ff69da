/*
 * Draws a block's item through the tile entity renderer that draws the placed block, with a dummy
 * tile entity that has no world, so the item shows the same model. Every view is accepted; in the
 * inventory the model is tilted like a block item.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ru.belvoro.rbod.compat.client.IItemRenderer;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;

public final class RBoDItemRenderer implements IItemRenderer {

	private final TileEntitySpecialRenderer renderer;
	private final TileEntity dummy;

	public RBoDItemRenderer(TileEntitySpecialRenderer renderer, TileEntity dummy) {
		this.renderer = renderer;
		this.dummy = dummy;
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		GlStateManager.func_179094_E();
		try {
			if (type == ItemRenderType.INVENTORY) {
				GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
				GlStateManager.func_179114_b(30.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(-45.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);
			}
			renderer.renderTileEntityAt(dummy, 0.0D, 0.0D, 0.0D, 0.0F);
		} finally {
			GlStateManager.func_179121_F();
		}
	}
}
