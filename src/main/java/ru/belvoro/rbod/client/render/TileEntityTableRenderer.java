/*
 * Draws a table from a ModelTable: a top plane, four legs angled in two crossed pairs, and a
 * centre pole, all bound to one planks texture. After one shared orientation step, each part group
 * sits in its own push/pop. Because of that, each group's translations and rotations start from
 * the same base and never add onto one another.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.client.model.ModelTable;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityTable;

public class TileEntityTableRenderer extends TileEntitySpecialRenderer {

    public ResourceLocation texture = new ResourceLocation("textures/entity/planks.png");
    public ModelTable table = new ModelTable();

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        // The cast requires a TileEntityTable; any other tile type throws ClassCastException.
        this.renderTableAt((TileEntityTable) te, x, y, z, partialTicks);
    }

    public void renderTableAt(TileEntityTable te, double x, double y, double z, float partialTicks) {

        float pixel = 0.0625F;

        GL11.glPushMatrix();
        func_147499_a(texture);
        GL11.glTranslated(x, y, z);

        // For metadata other than 2 or 3, the table turns 90 degrees about Y. The -1 X shift is
        // applied in the rotated frame, so x 0..1 first becomes -1..0 and the rotation then maps
        // it back to 0..1, keeping the table in its cell. Without a world, this is skipped.
        if (te.func_145830_o() && te.func_145832_p() != 2 && te.func_145832_p() != 3) {
            GL11.glRotatef(90F, 0F, 1F, 0F);
            GL11.glTranslatef(-1F, 0F, 0F);
        }

        final float kDIFFERENCE = 0.0425f;
        final float kPOLEPOS = -0.5f;

        final float kANCHORANGLE = 45;

        final float kDIFFANCHORPOS = 0.75f;

        GL11.glPushMatrix();

        table.plane1.func_78785_a(0.0625F);

        // The first leg pair starts at 1/16 in X, 0.0425 in Z and 2/16 up, tilted 45 degrees about
        // X. Its second leg is 0.75 further along the already-rotated X axis.
        GL11.glTranslatef((1f / 16f) * 1f, 0f, kDIFFERENCE);
        GL11.glTranslatef(0f, (1f / 16f) * 2f, 0f);
        GL11.glRotatef(kANCHORANGLE, 1f, 0f, 0f);
        table.leg[0].func_78785_a(pixel);
        GL11.glTranslatef(kDIFFANCHORPOS, 0f, 0f);
        table.leg[1].func_78785_a(pixel);

        GL11.glPopMatrix();

        GL11.glPushMatrix();

        // The opposite pair starts at 13/16 in X and 14/16 in Z and tilts the other way (-45
        // degrees), with its second leg 0.75 back along X.
        GL11.glTranslatef(1f - (pixel * 3f), 0f, 1f - (pixel * 2f));
        GL11.glRotatef(-kANCHORANGLE, 1f, 0f, 0f);
        table.leg[2].func_78785_a(pixel);
        GL11.glTranslatef(-kDIFFANCHORPOS, 0f, 0f);
        table.leg[3].func_78785_a(pixel);

        GL11.glPopMatrix();

        GL11.glPushMatrix();

        // The pole sits at (-7/16, 0, 7/16), since -0.5 + 1/16 = -7/16 and 0.5 - 1/16 = 7/16.
        GL11.glTranslated(kPOLEPOS + pixel, 0D, (-kPOLEPOS) - pixel);

        table.pole.func_78785_a(pixel);

        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

}
