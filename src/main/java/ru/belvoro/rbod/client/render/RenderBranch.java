/*
 * Draws branch blocks as textured quads written straight to the shared Tessellator, each one
 * emitted in both windings so it is visible from either side. Metadata 1 to 4 lays a vertical and
 * a horizontal plane along +X, -X, +Z or -Z, starting from one block face. Any other metadata
 * value falls back to the upright X-shaped cross, which is also the inventory shape.
 * renderWorldBlock sets brightness and colour and adds to the batch the caller already has open.
 * renderInventoryBlock opens and draws its own batch.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.Tessellator;

/**
 * Renders the branch from double-sided quads: an upright cross when free-standing,
 * or two crossed planes running along the attached direction.
 */
public class RenderBranch implements ISimpleBlockRenderingHandler {

    private final int renderId;
    /** Half size of the drawn planes. */
    private static final double H = 0.45D;

    public RenderBranch(int renderId) {
        this.renderId = renderId;
    }

    /** Emits one double-sided quad through the shared Tessellator add path. */
    private static void quad(Tessellator t, double[] a, double[] b, double[] c, double[] d,
                             double u0, double v0, double u1, double v1,
                             double u2, double v2, double u3, double v3) {
        // The last four vertices repeat the first four in reverse order. The back side therefore
        // has the opposite winding and is not removed by back-face culling.
        t.addVertexWithUV(a[0], a[1], a[2], u0, v0);
        t.addVertexWithUV(b[0], b[1], b[2], u1, v1);
        t.addVertexWithUV(c[0], c[1], c[2], u2, v2);
        t.addVertexWithUV(d[0], d[1], d[2], u3, v3);
        t.addVertexWithUV(d[0], d[1], d[2], u3, v3);
        t.addVertexWithUV(c[0], c[1], c[2], u2, v2);
        t.addVertexWithUV(b[0], b[1], b[2], u1, v1);
        t.addVertexWithUV(a[0], a[1], a[2], u0, v0);
    }

    /**
     * Draw the upright double-sided cross centered on the given point.
     */
    private static void drawUprightCross(Tessellator t, double cx, double cy, double cz,
                                         TextureAtlasSprite icon) {
        // In every quad built here the upper vertices take v0 and the lower vertices take v1, so
        // the sprite's V axis runs top to bottom.
        double u0 = icon.func_94209_e();
        double u1 = icon.func_94212_f();
        double v0 = icon.func_94206_g();
        double v1 = icon.func_94210_h();

        double y0 = cy - H;
        double y1 = cy + H;
        // Vertical double-sided plane with yaw 45 degrees.
        quad(t, new double[]{cx - H, y1, cz - H}, new double[]{cx - H, y0, cz - H},
                new double[]{cx + H, y0, cz + H}, new double[]{cx + H, y1, cz + H},
                u0, v0, u0, v1, u1, v1, u1, v0);
        // Vertical double-sided plane with yaw 135 degrees.
        quad(t, new double[]{cx - H, y1, cz + H}, new double[]{cx - H, y0, cz + H},
                new double[]{cx + H, y0, cz - H}, new double[]{cx + H, y1, cz - H},
                u0, v0, u0, v1, u1, v1, u1, v0);
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int renderId, RenderBlocks renderer) {
        Tessellator t = Tessellator.instance;
        // Direct GL mode draws the cross around the origin and translates it down 0.1. In
        // capturing mode the cross is placed at (0.5, 0.4, 0.5) instead, which is the same 0.1
        // drop inside a unit-cube frame.
        if (!Tessellator.capturing()) {
            GL11.glTranslatef(0.0F, -0.1F, 0.0F);
        }
        t.startDrawingQuads();
        t.setNormal(0.0F, 1.0F, 0.0F);
        drawUprightCross(t,
                Tessellator.capturing() ? 0.5D : 0.0D,
                Tessellator.capturing() ? 0.4D : 0.0D,
                Tessellator.capturing() ? 0.5D : 0.0D,
                LegacyRender.icon(block, 0, metadata));
        t.draw();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int renderId, RenderBlocks renderer) {
        Tessellator t = Tessellator.instance;
        // Light is taken from the block's own position so the quads match the surrounding blocks.
        t.setBrightness(block.func_185484_c(world.func_180495_p(new BlockPos(x, y, z)), world, new BlockPos(x, y, z)));
        t.setColorOpaque_F(1.0F, 1.0F, 1.0F);

        TextureAtlasSprite icon = LegacyRender.icon(block, 0, Legacy.meta(world, x, y, z));
        double u0 = icon.func_94209_e();
        double u1 = icon.func_94212_f();
        double v0 = icon.func_94206_g();
        double v1 = icon.func_94210_h();

        double cx = x + 0.5D;
        double cy = y + 0.5D;
        double cz = z + 0.5D;
        int meta = Legacy.meta(world, x, y, z);

        // Start point, direction along the branch and the horizontal perpendicular.
        double tx, tz, dx, dz, hx, hz;
        // For example, metadata 2 at x starts at tx = x + 1 with dx = -1. After the pull-back, tx
        // = x + 1.125 and the far end is bx = x + 0.125.
        switch (meta) {
            case 1: tx = x; tz = cz; dx = 1; dz = 0; hx = 0; hz = 1; break; // +X
            case 2: tx = x + 1; tz = cz; dx = -1; dz = 0; hx = 0; hz = 1; break; // -X
            case 3: tx = cx; tz = z; dx = 0; dz = 1; hx = 1; hz = 0; break; // +Z
            case 4: tx = cx; tz = z + 1; dx = 0; dz = -1; hx = 1; hz = 0; break; // -Z
            default:
                // Any metadata outside 1 to 4, including 0, draws the free-standing cross.
                drawUprightCross(t, cx, cy, cz, icon);
                return true;
        }

        // Pull the start back by an eighth of a block; the branch spans one block from there.
        tx -= dx * 0.125D;
        tz -= dz * 0.125D;
        // With the pull-back, the branch pokes 0.125 past its starting face into the neighbouring
        // block and ends 0.125 short of the opposite face.
        double bx = tx + dx * 1.0D;
        double bz = tz + dz * 1.0D;

        // Vertical plane along the branch.
        quad(t, new double[]{tx, cy - H, tz}, new double[]{tx, cy + H, tz},
                new double[]{bx, cy + H, bz}, new double[]{bx, cy - H, bz},
                u0, v1, u1, v1, u1, v0, u0, v0);
        // Horizontal plane along the branch.
        quad(t, new double[]{tx - hx * H, cy, tz - hz * H}, new double[]{tx + hx * H, cy, tz + hz * H},
                new double[]{bx + hx * H, cy, bz + hz * H}, new double[]{bx - hx * H, cy, bz - hz * H},
                u0, v1, u1, v1, u1, v0, u0, v0);
        // Always returns true, because both branches of the switch emit quads.
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return renderId;
    }
}
