/*
 * Draws an anvil's current workpiece as an item lying flat on top of the block, turned to match
 * the block's metadata. Nothing is drawn for other tile types or an empty workpiece. Lightmap
 * coordinates, a captured attribute set, a GL attribute stack entry and the matrix are all saved
 * first. They are restored in reverse order in a finally block, so an exception while drawing the
 * item still leaves GL state as it was found.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.RenderAttributes;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.smithing.Smithing;
import ru.belvoro.rbod.tile.TileEntitySmithingAnvil;

public final class TileEntitySmithingAnvilRenderer extends TileEntitySpecialRenderer {

    @Override
    public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {
        if (!(tile instanceof TileEntitySmithingAnvil)) {
            return;
        }
        ItemStack stack = ((TileEntitySmithingAnvil) tile).getWorkpiece();
        if (Legacy.empty(stack)) {
            return;
        }
        float lastLightMapX = OpenGlHelper.lastBrightnessX;
        float lastLightMapY = OpenGlHelper.lastBrightnessY;

        GL11.glPushMatrix();
        RenderAttributes attributes = RenderAttributes.capture();
        GL11.glPushAttrib(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT | GL11.GL_CURRENT_BIT);
        try {
            func_147499_a(TextureMap.field_110575_b);
            GlStateManager.func_179091_B();
            GlStateManager.func_179141_d();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            // A blank item with metadata 1 is drawn at full lightmap brightness (240, 240) with
            // the lighting switch applied, so it stays bright in the dark.
            if (stack.func_77973_b() == Smithing.blank && stack.func_77960_j() == 1) {
                GlStateManager.func_179140_f();
                OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
            }
            // The item is centred on the block and raised to y + 1.025, just above the top face.
            GL11.glTranslated(x + 0.5D, y + 1.025D, z + 0.5D);
            // The low metadata bit picks the yaw: 0 gives 45 degrees and 1 gives 135 degrees. The
            // 90-degree X turn then lays the item flat, and the 0.45 scale shrinks it to fit the
            // anvil face.
            GL11.glRotatef((tile.func_145832_p() & 1) * 90F + 45F, 0F, 1F, 0F);
            GL11.glRotatef(90F, 1F, 0F, 0F);
            GL11.glScalef(0.45F, 0.45F, 0.45F);
            Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.NONE);
        } finally {
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastLightMapX, lastLightMapY);
            GL11.glPopAttrib();
            attributes.restore();
            GL11.glPopMatrix();
        }
    }

}
