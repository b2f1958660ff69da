/*
 * Draws a lever in code rather than from a block model: a cobblestone-textured base box and a
 * lever-textured stick that pivots on it. renderLever reads the block metadata to choose one of
 * several orientations and sets the lightmap from the block's packed light value. It draws the
 * base with drawBox, then moves to a pivot and turns by the tile's interpolated angle before
 * drawing the stick with drawStick. Both helpers only queue vertices, so each call sits between
 * startDrawingQuads and draw. All matrix changes sit inside one push/pop pair.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.Tessellator;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityLever;

@SideOnly(Side.CLIENT)
public final class TileEntityLeverRenderer extends TileEntitySpecialRenderer {

    public void renderLever(TileEntityLever te, double x, double y, double z, float partialTicks) {
        // With no world there is no block to read, so metadata 5 is assumed; 5 has no case in the
        // switch below, so the lever is drawn unrotated.
        int meta = te.func_145831_w() != null ? Legacy.meta(te.func_145831_w(), te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()) : 5;
        // Only the low three bits choose the orientation; any higher bits are ignored here.
        int direction = meta & 7;
        GL11.glPushMatrix();
        // Rotations happen about the block centre, so the lever stays inside its own cell
        // whichever way it faces.
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        switch (direction) {
        case 0:
            GL11.glRotatef(180f, 1f, 0f, 0f);
            GL11.glRotatef(90f, 0f, 1f, 0f);
            break;

        case 1:
            GL11.glRotatef(-90f, 0f, 0f, 1f);
            break;

        case 2:
            GL11.glRotatef(90f, 0f, 0f, 1f);
            break;

        case 3:
            GL11.glRotatef(90f, 1f, 0f, 0f);
            break;

        case 4:
            GL11.glRotatef(-90f, 1f, 0f, 0f);
            break;

        case 6:
            GL11.glRotatef(90f, 0f, 1f, 0f);
            break;

        case 7:
            // Cases 0 and 7 both flip the lever upside down; case 0 also turns it a quarter around
            // Y, so the two differ only in which way the stick swings.
            GL11.glRotatef(180f, 1f, 0f, 0f);
            break;
        }

        func_147499_a(TextureMap.field_110575_b);
        GlStateManager.func_179140_f();
        Tessellator tessellator = Tessellator.instance;
        // The light value packs two 16-bit lightmap coordinates. Without a world, 0xF00000 is
        // used: 0xF00000 % 0x10000 = 0 and 0xF00000 / 0x10000 = 240, so lightX is 0 and lightY is
        // 240.
        int light = te.func_145831_w() != null ? te.func_145838_q().func_185484_c(te.func_145831_w().func_180495_p(new BlockPos(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p())), te.func_145831_w(), new BlockPos(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p())) : 0xF00000;
        int lightX = light % 0x10000;
        int lightY = light / 0x10000;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightX, lightY);
        tessellator.setBrightness(light);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

        TextureAtlasSprite base = LegacyRender.icon(Blocks.field_150347_e, 0, 0);
        tessellator.startDrawingQuads();
        // Arguments are in sixteenths of a block around the block centre: 6 wide, 3 high (from -8
        // to -5, so it rests on the cell floor) and 8 deep.
        drawBox(tessellator, base, -3f, -8f, -4f, 3f, -5f, 4f);
        tessellator.draw();

        // The angle is in radians and is blended between the last two ticks by partialTicks, so
        // the motion looks smooth between ticks.
        float rotation = te.prevAngle + (te.angle - te.prevAngle) * partialTicks;

        if (Float.isNaN(rotation)) {
            // A NaN angle would corrupt the rotation matrix, so a fixed 0.75 rad (about 43
            // degrees) is used in its place.
            rotation = 0.75f;
        }

        // Moves the pivot down to -6/16, just inside the base, before rotating about X. Because of
        // this order, the stick swings around that point and not around the block centre.
        GL11.glTranslatef(0f, -0.375f, 0f);
        GL11.glRotatef((float) Math.toDegrees(rotation), 1f, 0f, 0f);

        TextureAtlasSprite stickSprite = LegacyRender.icon(Blocks.field_150442_at, 0, 0);
        tessellator.startDrawingQuads();
        drawStick(tessellator, stickSprite);
        tessellator.draw();

        GlStateManager.func_179145_e();

        GL11.glPopMatrix();
    }

    /**
     * Queues the six faces of an axis-aligned box given in pixel units, with -8..8 spanning the
     * block. Positions are divided by 16 to get block units. Texture coordinates come from the
     * same values plus 8, so each face shows the part of the sprite that matches its place. For
     * example, ox = -3 gives x = -0.1875 and u at sprite pixel 5.
     */
    private static void drawBox(Tessellator t, TextureAtlasSprite text, float ox, float oy, float oz, float ex, float ey, float ez) {
        float sizeXN = ox / 16f;
        float sizeYN = oy / 16f;
        float sizeZN = oz / 16f;

        float sizeXP = ex / 16f;
        float sizeYP = ey / 16f;
        float sizeZP = ez / 16f;
        double oY = text.func_94214_a(8f + ox);
        double eY = text.func_94214_a(8f + ex);
        double oM = text.func_94214_a(8f + oz);
        double eM = text.func_94214_a(8f + ez);

        double tMOM = text.func_94207_b(8f + oz);
        double tMEM = text.func_94207_b(8f + ez);

        // V grows downward in the texture while y grows upward, so side faces use 8 - y. For the
        // base, oy = -8 maps to pixel 16 and ey = -5 maps to pixel 13.
        double tMEP = text.func_94207_b(8f - ey);
        double tMOP = text.func_94207_b(8f - oy);

        // top
        t.setColorOpaque_F(1f, 1f, 1f);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZN, oY, tMOM);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZP, oY, tMEM);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZP, eY, tMEM);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZN, eY, tMOM);

        // bottom
        t.setColorOpaque_F(0.5f, 0.5f, 0.5f);
        t.addVertexWithUV(sizeXN, sizeYN, sizeZN, oY, tMOM);
        t.addVertexWithUV(sizeXP, sizeYN, sizeZN, eY, tMOM);
        t.addVertexWithUV(sizeXP, sizeYN, sizeZP, eY, tMEM);
        t.addVertexWithUV(sizeXN, sizeYN, sizeZP, oY, tMEM);

        // front
        t.setColorOpaque_F(0.8f, 0.8f, 0.8f);
        t.addVertexWithUV(sizeXN, sizeYN, sizeZN, oY, tMOP);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZN, oY, tMEP);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZN, eY, tMEP);
        t.addVertexWithUV(sizeXP, sizeYN, sizeZN, eY, tMOP);

        // back
        t.addVertexWithUV(sizeXN, sizeYN, sizeZP, oY, tMOP);
        t.addVertexWithUV(sizeXP, sizeYN, sizeZP, eY, tMOP);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZP, eY, tMEP);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZP, oY, tMEP);

        // left
        t.setColorOpaque_F(0.6f, 0.6f, 0.6f);
        t.addVertexWithUV(sizeXN, sizeYN, sizeZN, oM, tMOP);
        t.addVertexWithUV(sizeXN, sizeYN, sizeZP, eM, tMOP);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZP, eM, tMEP);
        t.addVertexWithUV(sizeXN, sizeYP, sizeZN, oM, tMEP);

        // right
        t.addVertexWithUV(sizeXP, sizeYN, sizeZN, oM, tMOP);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZN, oM, tMEP);
        t.addVertexWithUV(sizeXP, sizeYP, sizeZP, eM, tMEP);
        t.addVertexWithUV(sizeXP, sizeYN, sizeZP, eM, tMOP);
    }

    /**
     * Queues a stick 2 pixels square and 10 pixels tall, rising from the pivot origin. The u range
     * 7..9 matches the 2-pixel width. Sides take v 6..16, which is 10 pixels for 10 pixels of
     * height, and the end caps take v 6..8, a 2-pixel square.
     */
    private static void drawStick(Tessellator t, TextureAtlasSprite text) {
        float stickWidth = 0.0625f;
        float S = stickWidth;
        float stickHeight = 0.625f;
        double oX = text.func_94214_a(7f);
        double eX = text.func_94214_a(9f);
        double cT = text.func_94207_b(6f);
        double cB = text.func_94207_b(16f);

        double mT = text.func_94207_b(6f);
        double mB = text.func_94207_b(8f);

        // front and back
        t.setColorOpaque_F(0.8f, 0.8f, 0.8f);
        t.addVertexWithUV(-S, 0f, -S, oX, cB);
        t.addVertexWithUV(-S, stickHeight, -S, oX, cT);
        t.addVertexWithUV(S, stickHeight, -S, eX, cT);
        t.addVertexWithUV(S, 0f, -S, eX, cB);

        t.addVertexWithUV(-S, 0f, S, oX, cB);
        t.addVertexWithUV(S, 0f, S, eX, cB);
        t.addVertexWithUV(S, stickHeight, S, eX, cT);
        t.addVertexWithUV(-S, stickHeight, S, oX, cT);

        // left and right
        t.setColorOpaque_F(0.6f, 0.6f, 0.6f);
        t.addVertexWithUV(-S, 0f, -S, oX, cB);
        t.addVertexWithUV(-S, 0f, S, eX, cB);
        t.addVertexWithUV(-S, stickHeight, S, eX, cT);
        t.addVertexWithUV(-S, stickHeight, -S, oX, cT);

        t.addVertexWithUV(S, 0f, -S, oX, cB);
        t.addVertexWithUV(S, stickHeight, -S, oX, cT);
        t.addVertexWithUV(S, stickHeight, S, eX, cT);
        t.addVertexWithUV(S, 0f, S, eX, cB);

        // top
        t.setColorOpaque_F(1f, 1f, 1f);
        t.addVertexWithUV(-S, stickHeight, -S, oX, mT);
        t.addVertexWithUV(-S, stickHeight, S, oX, mB);
        t.addVertexWithUV(S, stickHeight, S, eX, mB);
        t.addVertexWithUV(S, stickHeight, -S, eX, mT);

        // bottom
        t.setColorOpaque_F(0.5f, 0.5f, 0.5f);
        t.addVertexWithUV(-S, 0f, -S, oX, mT);
        t.addVertexWithUV(S, 0f, -S, eX, mT);
        t.addVertexWithUV(S, 0f, S, eX, mB);
        t.addVertexWithUV(-S, 0f, S, oX, mB);
    }

    @Override
    public void renderTileEntityAt(TileEntity teIn, double x, double y, double z, float partialTicks) {
        renderLever((TileEntityLever) teIn, x, y, z, partialTicks);
    }
}
