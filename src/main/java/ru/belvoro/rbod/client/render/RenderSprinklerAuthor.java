/*
 * Spins the sprinkler model about the vertical axis through the block center while the tile's
 * public int field power is above zero, with the angle taken from world time plus partialTicks.
 * The field is looked up by reflection once, on the first tile drawn, and kept in powerField. The
 * three model boxes are drawn one block above the tile position, and the second and third are
 * tilted by 45 degrees either way about X after the spin.
 */
package ru.belvoro.rbod.client.render;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.client.model.ModelSprinklerRB;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;

/**
 * Спецрендер дождевателя: модель вращается вокруг оси Y, пока поле power
 * тайла больше нуля. Угол завязан на world time. Поле читается рефлексией
 * с одноразовым кэшем; нет поля — модель стоит.
 */
public class RenderSprinklerAuthor extends TileEntitySpecialRenderer {

    private static final ResourceLocation TEX = new ResourceLocation("textures/entity/iron.png");
    /**
     * Model units per pixel, so 16 model units make one block.
     */
    private static final float P = 1.0F / 16.0F;
    /**
     * Degrees per tick: time 100 with partialTicks 0.5 gives 100.5 * 4 = 402, which % 360 leaves
     * 42.
     */
    private static final float SPEED = 4.0F;

    private final ModelSprinklerRB model = new ModelSprinklerRB();
    private Field powerField;
    /**
     * Set once the lookup has been tried, so a failed lookup is never retried and the field from
     * the first tile's class serves every later tile.
     */
    private boolean powerFieldResolved;

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        boolean working = readPower(te) > 0;
        // Outside a world time stays 0, so a working sprinkler shows only partialTicks * 4
        // degrees.
        long time = te.func_145830_o() ? te.func_145831_w().func_82737_E() : 0L;
        float angle = working
                ? (float) (((double) time + partialTicks) * SPEED % 360.0)
                : 0.0F;

        func_147499_a(TEX);
        GL11.glPushMatrix();
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        GL11.glTranslated(x, y + 1.0D, z);
        // Rotating between these two translations turns the model about the block's center column
        // rather than its corner.
        GL11.glTranslatef(0.5F, 0.0F, 0.5F);
        GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, 0.0F, -0.5F);
        model.box[0].func_78785_a(P);
        // Each tilted box sits in its own push/pop so its offset and tilt do not carry over to the
        // next box, while the spin above still applies to it.
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 4.0F * P, 6.0F * P);
        GL11.glRotatef(-45.0F, 1.0F, 0.0F, 0.0F);
        model.box[1].func_78785_a(P);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 17.0F * P, -3.0F * P);
        GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
        model.box[2].func_78785_a(P);
        GL11.glPopMatrix();
        GlStateManager.func_179145_e();
        GL11.glPopMatrix();
    }

    private int readPower(TileEntity te) {
        if (!powerFieldResolved) {
            powerFieldResolved = true;
            try {
                // getField finds only public fields, inherited ones included, and any failure
                // leaves powerField null so the model stays still.
                powerField = te.getClass().getField("power");
            } catch (Throwable ignored) {
                powerField = null;
            }
        }
        if (powerField != null) {
            try {
                return powerField.getInt(te);
            } catch (Throwable e) {
                // A read that fails counts as no power.
                return 0;
            }
        }
        return 0;
    }
}
