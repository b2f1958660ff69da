/*
 * Spins the windmill model about its Z axis from world time while metadata bit 0 is set, after
 * turning it about Y by metadata bits 1 and 2. The blade count comes from the tile's public int
 * field bladeCount, which is looked up by reflection once and cached, and it is 8 when the field
 * is missing or cannot be read. Because one model instance serves every windmill drawn by this
 * renderer, its blade count is applied again on each call before drawing.
 */
package ru.belvoro.rbod.client.render;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.client.model.ModelWindmillRB;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;

/**
 * Спецрендер ветряной мельницы: модель вращается вокруг оси Z, пока
 * установлен младший бит метаданных; биты 1–2 задают направление.
 * Угол завязан на world time.
 *
 * Количество лопастей читается рефлексией из поля bladeCount с одноразовым
 * кэшем; нет поля — берутся стандартные 8.
 */
public class RenderWindmillAuthor extends TileEntitySpecialRenderer {

    private static final ResourceLocation TEX =
            new ResourceLocation("rbod", "textures/entity/windmill.png");
    private static final float SPEED = 2.5F;

    private final ModelWindmillRB model = new ModelWindmillRB();

    private Field bladeField;
    private boolean bladeFieldResolved;

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        int meta = te.func_145830_o() ? te.func_145832_p() : 0;
        // Shift binds tighter than &, so meta 5 (binary 101) gives facing (5 >> 1) & 3 = 2, a yaw
        // of 90 degrees, and spinning true from bit 0.
        int facing = meta >> 1 & 3;
        boolean spinning = (meta & 1) == 1;
        int bladeCount = readBladeCount(te);
        long time = te.func_145830_o() ? te.func_145831_w().func_82737_E() : 0L;
        // Time 200 with partialTicks 0 gives 200 * 2.5 = 500, which % 360 leaves 140 degrees.
        float spin = spinning
                ? (float) (((double) time + partialTicks) * SPEED % 360.0)
                : 0.0F;

        func_147499_a(TEX);
        model.applyBladeCount(bladeCount);

        GL11.glPushMatrix();
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        // Translate to the block center, yaw by facing, then step 0.95 along the turned -Z axis,
        // so the spin about Z happens at that offset rather than at the center.
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        GL11.glRotatef(facingYaw(facing), 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, 0.0F, -0.95F);
        GL11.glRotatef(spin, 0f, 0f, 1f);
        model.renderWindmill();
        GlStateManager.func_179089_o();
        GlStateManager.func_179145_e();
        GL11.glPopMatrix();
    }

    private static float facingYaw(int facing) {
        // facing is masked to 0..3, so every value has a case, and 0 leaves the model unturned.
        switch (facing) {
            case 1:
                return 180.0F;
            case 2:
                return 90.0F;
            case 3:
                return -90.0F;
            case 0:
            default:
                return 0.0F;
        }
    }

    private int readBladeCount(TileEntity te) {
        if (!bladeFieldResolved) {
            bladeFieldResolved = true;
            try {
                // Only public fields match, and the class of the first tile drawn decides the
                // cached field for every later tile.
                bladeField = te.getClass().getField("bladeCount");
            } catch (Throwable ignored) {
                bladeField = null;
            }
        }
        if (bladeField != null) {
            try {
                return bladeField.getInt(te);
            } catch (Throwable e) {
                return 8;
            }
        }
        return 8;
    }
}
