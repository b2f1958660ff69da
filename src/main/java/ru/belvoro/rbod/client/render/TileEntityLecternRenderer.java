/*
 * Draws a lectern from ModelLectern with the planks texture, turned by BlockLectern's facing meta
 * 2 to 5 a quarter turn each; a tile with no world, such as the item's dummy, keeps the first
 * facing.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelLectern;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;

public class TileEntityLecternRenderer extends TileEntitySpecialRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/planks.png");
    private final ModelLectern model = new ModelLectern();

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        int turns = te.func_145830_o() ? Math.max(0, te.func_145832_p() - 2) & 3 : 0;
        GlStateManager.func_179094_E();
        func_147499_a(TEXTURE);
        // The model is built upside down about its centre, as entity models are.
        GlStateManager.func_179137_b(x + 0.5D, y + 1.5D, z + 0.5D);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(turns * 90.0F, 0.0F, 1.0F, 0.0F);
        model.renderAll();
        GlStateManager.func_179121_F();
    }
}
