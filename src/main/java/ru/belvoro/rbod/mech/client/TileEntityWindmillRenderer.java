/*
 * Draws a windmill rotor for TileEntityWindmillRB. The blade count sets how many blades appear,
 * how long they are and how fast they spin, while the tile's metadata gives the facing and whether
 * the rotor turns. renderTileEntityAt sets GL state and the rotor transform, orient moves the hub
 * to the chosen face, and drawBlade emits one textured box per blade through the Tessellator.
 * Lighting and culling are switched off for drawing and switched back on before the matrix is
 * popped.
 */
package ru.belvoro.rbod.mech.client;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.client.Tessellator;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.mech.TileEntityWindmillRB;

public class TileEntityWindmillRenderer extends TileEntitySpecialRenderer {
    private static final ResourceLocation TEX =
            new ResourceLocation("rbod", "textures/items/windmill_detail.png");

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTick) {
        if (!(te instanceof TileEntityWindmillRB)) {
            return;
        }
        TileEntityWindmillRB windmill = (TileEntityWindmillRB) te;
        int blades = windmill.bladeCount;
        // With no blades nothing is drawn, so a new windmill shows no rotor at all.
        if (blades <= 0) {
            return;
        }

        int meta = te.func_145832_p();
        // Bit 0 of the metadata marks the rotor as turning and bits 1-2 pick one of four facings;
        // for meta 5, facing is (5>>1)&3 = 2 and active is true.
        int facing = (meta >> 1) & 3;
        boolean active = (meta & 1) == 1;
        // At most four blades are spaced around the hub, and each blade past four makes every
        // blade longer instead. For 6 blades: 4 visible, 2 extra, radius 1.3 + 2*0.35 = 2.0, speed
        // 8 + 6*1.6 = 17.6 degrees per tick.
        int visibleBlades = Math.min(blades, 4);
        int extraBlades = Math.max(0, blades - 4);
        float radius = 1.3F + extraBlades * 0.35F;
        float degreesPerTick = 8F + blades * 1.6F;
        World world = te.func_145831_w();
        // World time plus partialTick gives a smooth angle between ticks; with no world, time is
        // partialTick alone. The modulo keeps the angle within 0..360 even for large times.
        double time = (world != null ? world.func_82737_E() : 0L) + partialTick;
        float angle = active ? (float) (time * degreesPerTick % 360D) : 0F;

        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        // Lighting and face culling are turned off so both sides of each blade show at full
        // brightness; both are enabled again at the end of the method.
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        this.func_147499_a(TEX);

        orient(facing);
        // Spin is applied after orient, so it turns about the hub's local Z axis, which orient has
        // pointed out of the chosen face.
        GL11.glRotatef(angle, 0F, 0F, 1F);

        for (int i = 0; i < visibleBlades; i++) {
            GL11.glPushMatrix();
            // Each blade gets its own pushed matrix so the per-blade rotations don't add up; with
            // 3 visible blades they sit at 0, 120 and 240 degrees.
            GL11.glRotatef(i * (360F / visibleBlades), 0F, 0F, 1F);
            drawBlade(0.14F, 0.18F, radius, 0.06F);
            GL11.glPopMatrix();
        }

        GlStateManager.func_179089_o();
        GlStateManager.func_179145_e();
        GL11.glPopMatrix();
    }

    /**
     * Moves the hub 0.53 blocks from the block centre, just past the face, and turns it about Y so
     * the rotor plane faces outward for each of the four facings.
     */
    private void orient(int facing) {
        switch (facing) {
            case 0:
                GL11.glTranslatef(0F, 0F, -0.53F);
                GL11.glRotatef(180F, 0F, 1F, 0F);
                break;
            case 1:
                GL11.glTranslatef(0F, 0F, 0.53F);
                break;
            case 2:
                GL11.glTranslatef(-0.53F, 0F, 0F);
                GL11.glRotatef(-90F, 0F, 1F, 0F);
                break;
            case 3:
                GL11.glTranslatef(0.53F, 0F, 0F);
                GL11.glRotatef(90F, 0F, 1F, 0F);
                break;
            default:
                break;
        }
    }

    /**
     * Emits one quad batch of six faces forming a box from innerRadius to outerRadius along Y,
     * halfWidth across X and halfThickness deep in Z, so each blade starts innerRadius away from
     * the hub. Brightness 240 in both packed light halves draws it fully lit whatever the
     * surroundings.
     */
    private void drawBlade(float halfWidth, float innerRadius, float outerRadius, float halfThickness) {
        Tessellator tess = Tessellator.instance;
        tess.startDrawingQuads();
        tess.setBrightness(240 << 16 | 240);
        tess.setColorOpaque_F(1F, 1F, 1F);

        // Front and back faces map the whole texture, with v = 1 at the inner end and v = 0 at the
        // outer end.
        tess.addVertexWithUV(-halfWidth, innerRadius, halfThickness, 0D, 1D);
        tess.addVertexWithUV(halfWidth, innerRadius, halfThickness, 1D, 1D);
        tess.addVertexWithUV(halfWidth, outerRadius, halfThickness, 1D, 0D);
        tess.addVertexWithUV(-halfWidth, outerRadius, halfThickness, 0D, 0D);
        tess.addVertexWithUV(-halfWidth, outerRadius, -halfThickness, 0D, 0D);
        tess.addVertexWithUV(halfWidth, outerRadius, -halfThickness, 1D, 0D);
        tess.addVertexWithUV(halfWidth, innerRadius, -halfThickness, 1D, 1D);
        tess.addVertexWithUV(-halfWidth, innerRadius, -halfThickness, 0D, 1D);

        // Side faces at x = +halfWidth and x = -halfWidth, with u running across the blade's
        // thickness.
        tess.addVertexWithUV(halfWidth, innerRadius, halfThickness, 0D, 1D);
        tess.addVertexWithUV(halfWidth, innerRadius, -halfThickness, 1D, 1D);
        tess.addVertexWithUV(halfWidth, outerRadius, -halfThickness, 1D, 0D);
        tess.addVertexWithUV(halfWidth, outerRadius, halfThickness, 0D, 0D);
        tess.addVertexWithUV(-halfWidth, outerRadius, halfThickness, 0D, 0D);
        tess.addVertexWithUV(-halfWidth, outerRadius, -halfThickness, 1D, 0D);
        tess.addVertexWithUV(-halfWidth, innerRadius, -halfThickness, 1D, 1D);
        tess.addVertexWithUV(-halfWidth, innerRadius, halfThickness, 0D, 1D);

        // End caps at the outer and inner radius close the box.
        tess.addVertexWithUV(-halfWidth, outerRadius, halfThickness, 0D, 0D);
        tess.addVertexWithUV(halfWidth, outerRadius, halfThickness, 1D, 0D);
        tess.addVertexWithUV(halfWidth, outerRadius, -halfThickness, 1D, 1D);
        tess.addVertexWithUV(-halfWidth, outerRadius, -halfThickness, 0D, 1D);
        tess.addVertexWithUV(-halfWidth, innerRadius, -halfThickness, 0D, 1D);
        tess.addVertexWithUV(halfWidth, innerRadius, -halfThickness, 1D, 1D);
        tess.addVertexWithUV(halfWidth, innerRadius, halfThickness, 1D, 0D);
        tess.addVertexWithUV(-halfWidth, innerRadius, halfThickness, 0D, 0D);
        tess.draw();
    }
}
