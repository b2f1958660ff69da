/*
 * Builds block geometry as textured quads through Tessellator.instance, using a mutable render box
 * in block-local units (0 to 1 per axis) that every face emitter reads. Entry points such as
 * renderStandardBlock, renderWallLayer and renderBlockAsItem set color, choose faces and icons,
 * then call emit, which turns the current box and a side index into four vertices with UVs. The
 * box, renderAllFaces and blockAccess are shared instance state, so bounds must be set before
 * drawing, and some methods change them as a side effect. Whether output lands in a vertex buffer
 * or in baked quads is decided by Tessellator's capture state, not here.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.block.BlockGlassSlab;

/** Partial drop-in for world block rendering tools. */
public class RenderBlocks {
    /**
     * World queried for color, icons, metadata and face culling; when null every face is drawn and
     * metadata-0 color and icon lookups are used.
     */
    public IBlockAccess blockAccess;
    /**
     * Render box in block-local units, read by emit; it defaults to the full cube 0..1 on each
     * axis.
     */
    public double renderMinX;
    public double renderMinY;
    public double renderMinZ;
    public double renderMaxX = 1.0D;
    public double renderMaxY = 1.0D;
    public double renderMaxZ = 1.0D;
    /**
     * When true, renderStandardBlock draws all six faces without asking the block.
     */
    public boolean renderAllFaces;
    /**
     * Set by setRenderBounds when the box falls short of the full cube on any side; it lets inset
     * faces skip the block's face test.
     */
    public boolean partialRenderBounds;
    /**
     * While true, setRenderBounds and so setRenderBoundsFromBlock leave the box unchanged; direct
     * field writes in other methods still apply.
     */
    public boolean lockBlockBounds;
    public boolean enableAO;
    /**
     * When non-null, renderStandardBlock uses it for every face instead of the block's own icon.
     */
    public TextureAtlasSprite overrideBlockTexture;

    public RenderBlocks() {
    }

    public RenderBlocks(IBlockAccess world) {
        this.blockAccess = world;
    }

    /**
     * Returns a fresh instance on every call, bound to Minecraft.func_71410_x().field_71441_e, so
     * bounds and flags never carry over between calls.
     */
    public static RenderBlocks getInstance() {
        return new RenderBlocks(net.minecraft.client.Minecraft.func_71410_x().field_71441_e);
    }

    public void setRenderBounds(double x0, double y0, double z0, double x1, double y1, double z1) {
        if (this.lockBlockBounds) {
            return;
        }
        this.renderMinX = x0;
        this.renderMinY = y0;
        this.renderMinZ = z0;
        this.renderMaxX = x1;
        this.renderMaxY = y1;
        this.renderMaxZ = z1;
        // Example: a lower slab box (0,0,0)-(1,0.5,1) has y1 = 0.5 < 1, so the flag is true; the
        // full cube gives false.
        this.partialRenderBounds = x0 > 0.0D || y0 > 0.0D || z0 > 0.0D || x1 < 1.0D || y1 < 1.0D || z1 < 1.0D;
    }

    public void setRenderBoundsFromBlock(net.minecraft.block.Block block) {
        // Bounds from Legacy.bounds go through setRenderBounds, so a locked box is kept.
        net.minecraft.util.math.AxisAlignedBB b = ru.belvoro.rbod.compat.Legacy.bounds(block);
        setRenderBounds(b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f);
    }

    public boolean hasOverrideBlockTexture() {
        return this.overrideBlockTexture != null;
    }

    /**
     * Draws up to six faces of the current box at cell (x, y, z) and always returns true. Color is
     * set once for all faces; side index 0..5 picks both EnumFacing.func_82600_a(side) and the
     * matching emit case.
     */
    public boolean renderStandardBlock(net.minecraft.block.Block block, int x, int y, int z) {
        int color = blockAccess == null ? LegacyRender.color(block, 0) : LegacyRender.color(block, blockAccess, new BlockPos(x, y, z));
        Tessellator.instance.setColorOpaque_I(color);
        for (int side = 0; side < 6; side++) {
            EnumFacing face = EnumFacing.func_82600_a(side);
            BlockPos self = new BlockPos(x, y, z);
            boolean draw;
            // Without a world there is nothing to cull against, so every face is drawn.
            if (this.renderAllFaces || blockAccess == null) {
                draw = true;
            } else if (this.partialRenderBounds && !touches(side) && !(block instanceof BlockGlassSlab)) {
                draw = true;
            } else {
                // Otherwise the block's func_176225_a decides, given the state read from
                // blockAccess at this block's own position and the face.
                net.minecraft.block.state.IBlockState state = blockAccess.func_180495_p(self);
                draw = block.func_176225_a(state, blockAccess, self, face);
            }
            if (!draw) continue;
            // Icon priority: override texture, then a metadata-0 lookup when there is no world,
            // else the world-aware lookup for this side.
            net.minecraft.client.renderer.texture.TextureAtlasSprite icon = this.overrideBlockTexture != null
                    ? this.overrideBlockTexture
                    : (blockAccess == null ? LegacyRender.icon(block, side, 0)
                    : LegacyRender.icon(block, blockAccess, x, y, z, side));
            emit(side, x, y, z, icon);
        }
        return true;
    }

    /**
     * True when the box reaches the cell boundary on that side; e.g. side 1 with renderMaxY 0.5
     * gives false. Side order matches emit: 0 -Y, 1 +Y, 2 -Z, 3 +Z, 4 -X, 5 +X.
     */
    private boolean touches(int side) {
        switch (side) {
            case 0:
                return this.renderMinY <= 0.0D;
            case 1:
                return this.renderMaxY >= 1.0D;
            case 2:
                return this.renderMinZ <= 0.0D;
            case 3:
                return this.renderMaxZ >= 1.0D;
            case 4:
                return this.renderMinX <= 0.0D;
            default:
                return this.renderMaxX >= 1.0D;
        }
    }

    /**
     * Draws a thin double-sided layer placed by the cell's metadata: 2 and 3 give a plane at z
     * 0.99 or 0.01, 4 and 5 a plane at x 0.99 or 0.01, anything else a floor plane at y 0.01. Both
     * opposite faces are emitted so the plane shows from either side. The collapsed axis is
     * written straight into the fields, bypassing lockBlockBounds, and stays that way after
     * return.
     */
    public boolean renderWallLayer(net.minecraft.block.Block block, int x, int y, int z) {
        int meta = blockAccess == null ? 0 : ru.belvoro.rbod.compat.Legacy.meta(blockAccess, x, y, z);
        // The icon always comes from side 0 with the cell's metadata; without a world the metadata
        // is 0, which selects the floor layout.
        net.minecraft.client.renderer.texture.TextureAtlasSprite icon = LegacyRender.icon(block, 0, meta);
        if (meta == 2) {
            this.renderMaxZ = 0.99D;
            this.renderMinZ = 0.99D;
            emit(2, x, y, z, icon);
            emit(3, x, y, z, icon);
        } else if (meta == 3) {
            this.renderMaxZ = 0.01D;
            this.renderMinZ = 0.01D;
            emit(2, x, y, z, icon);
            emit(3, x, y, z, icon);
        } else if (meta == 4) {
            this.renderMaxX = 0.99D;
            this.renderMinX = 0.99D;
            emit(4, x, y, z, icon);
            emit(5, x, y, z, icon);
        } else if (meta == 5) {
            this.renderMaxX = 0.01D;
            this.renderMinX = 0.01D;
            emit(4, x, y, z, icon);
            emit(5, x, y, z, icon);
        } else {
            this.renderMaxY = 0.01D;
            this.renderMinY = 0.01D;
            emit(0, x, y, z, icon);
            emit(1, x, y, z, icon);
        }
        return true;
    }

    /**
     * The six renderFace methods ignore the block and draw one side of the current box at (x, y,
     * z) with the given icon.
     */
    public void renderFaceYNeg(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(0, x, y, z, icon);
    }

    public void renderFaceYPos(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(1, x, y, z, icon);
    }

    public void renderFaceZNeg(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(2, x, y, z, icon);
    }

    public void renderFaceZPos(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(3, x, y, z, icon);
    }

    public void renderFaceXNeg(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(4, x, y, z, icon);
    }

    public void renderFaceXPos(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        emit(5, x, y, z, icon);
    }

    /**
     * Turns the current box into one quad for the side, offset by (x, y, z), using the missing
     * sprite when icon is null. Corner order per side is fixed so the cross product of the first
     * two edges points out of the box, which Tessellator's bake relies on to find the facing.
     */
    private void emit(int side, double x, double y, double z, net.minecraft.client.renderer.texture.TextureAtlasSprite icon) {
        if (icon == null) icon = LegacyRender.missing();
        double x0 = this.renderMinX;
        double x1 = this.renderMaxX;
        double y0 = this.renderMinY;
        double y1 = this.renderMaxY;
        double z0 = this.renderMinZ;
        double z1 = this.renderMaxZ;
        double[][] q;
        switch (side) {
            case 0:
                q = new double[][]{{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}};
                break;
            case 1:
                q = new double[][]{{x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}};
                break;
            case 2:
                q = new double[][]{{x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}, {x1, y1, z0}};
                break;
            case 3:
                q = new double[][]{{x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}, {x0, y1, z1}};
                break;
            case 4:
                q = new double[][]{{x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}, {x0, y1, z0}};
                break;
            default:
                q = new double[][]{{x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}, {x1, y1, z1}};
                break;
        }
        Tessellator.instance.setSprite(icon);
        for (double[] p : q) {
            // UV is a planar projection: u takes x on sides 0..3 and z on sides 4 and 5, v takes z
            // on top and bottom and 1 - y on the sides. Values are scaled by 16 for func_94214_a
            // and func_94207_b; e.g. side 2 corner (x1, y0, z0) of the full cube gives u 1 and v
            // 1, so 16 and 16.
            double u = side < 4 ? p[0] : p[2];
            double v = side < 2 ? p[2] : 1.0D - p[1];
            Tessellator.instance.addVertexWithUV(x + p[0], y + p[1], z + p[2],
                    icon.func_94214_a(u * 16.0D), icon.func_94207_b(v * 16.0D));
        }
    }

    /**
     * Draws two vertical diagonal planes through the cell, each emitted twice with opposite vertex
     * order so every plane has a quad facing either way.
     */
    public void drawCrossedSquares(net.minecraft.client.renderer.texture.TextureAtlasSprite icon, double x, double y, double z, float size) {
        if (icon == null) icon = LegacyRender.missing();
        Tessellator t = Tessellator.instance;
        t.setSprite(icon);
        // With size 1 the planes span 0.05 to 0.95 across the cell and stand 1.0 high; smaller
        // sizes pull toward the center and lower the top.
        double a = 0.5D - 0.45D * size;
        double b = 0.5D + 0.45D * size;
        double h = size;
        double[][][] planes = {
                {{a, 0, a}, {b, 0, b}, {b, h, b}, {a, h, a}},
                {{a, 0, b}, {b, 0, a}, {b, h, a}, {a, h, b}}};
        for (double[][] p : planes) {
            for (int pass = 0; pass < 2; pass++) {
                for (int k = 0; k < 4; k++) {
                    // The second pass walks corners 3..0, reversing the winding.
                    int i = pass == 0 ? k : 3 - k;
                    double[] v = p[i];
                    // UV follows the corner index, not the pass: corners 0 and 3 take
                    // func_94209_e, 1 and 2 take func_94212_f, bottom corners 0 and 1 take
                    // func_94210_h and the top ones func_94206_g, so both passes map the image
                    // identically.
                    double u = (i == 0 || i == 3) ? icon.func_94209_e() : icon.func_94212_f();
                    double vv = i < 2 ? icon.func_94210_h() : icon.func_94206_g();
                    t.addVertexWithUV(x + v[0], y + v[1], z + v[2], u, vv);
                }
            }
        }
    }

    /**
     * Tints with the block color and draws full-size crossed planes with the side-0 icon for the
     * cell's metadata, which is 0 without a world.
     */
    public boolean renderCrossedSquares(net.minecraft.block.Block block, int x, int y, int z) {
        int color = this.blockAccess == null ? LegacyRender.color(block, 0) : LegacyRender.color(block, this.blockAccess, new BlockPos(x, y, z));
        Tessellator.instance.setColorOpaque_I(color);
        int meta = this.blockAccess == null ? 0 : ru.belvoro.rbod.compat.Legacy.meta(blockAccess, x, y, z);
        drawCrossedSquares(LegacyRender.icon(block, 0, meta), x, y, z, 1.0F);
        return true;
    }

    /**
     * Draws one flat sheet 1/64 above the cell floor with both its top and bottom faces.
     * Afterwards renderMinY is set to 0.0 rather than its earlier value, while renderMaxY is
     * restored.
     */
    public boolean renderBlockLilyPad(net.minecraft.block.Block block, int x, int y, int z) {
        double old = this.renderMaxY;
        this.renderMinY = 0.015625D;
        this.renderMaxY = 0.015625D;
        renderFaceYPos(block, x, y, z, LegacyRender.icon(block, 1, 0));
        renderFaceYNeg(block, x, y, z, LegacyRender.icon(block, 0, 0));
        this.renderMinY = 0.0D;
        this.renderMaxY = old;
        return true;
    }

    /**
     * Liquid geometry is handed to NativeFluidGeometry along with blockAccess as it stands.
     */
    public boolean renderBlockLiquid(net.minecraft.block.Block block, int x, int y, int z) {
        return NativeFluidGeometry.render(block, this.blockAccess, new BlockPos(x, y, z));
    }

    /**
     * Renders a block in item form at the origin. While Tessellator is capturing, quads join the
     * capture and no batch is started; otherwise this method opens and flushes its own batch.
     */
    public void renderBlockAsItem(net.minecraft.block.Block block, int metadata, float f) {
        boolean direct = !Tessellator.capturing();
        if (direct) Tessellator.instance.startDrawingQuads();
        // Left true after return, so later renderStandardBlock calls on this instance skip
        // culling.
        renderAllFaces = true;
        if (block instanceof net.minecraft.block.BlockBush) {
            drawCrossedSquares(LegacyRender.icon(block, 0, metadata), 0.0D, 0.0D, 0.0D, 1.0F);
        } else {
            // The world is swapped for LegacyRender.itemWorld during the bounds and icon lookups
            // and put back afterwards.
            net.minecraft.world.IBlockAccess old = blockAccess;
            blockAccess = LegacyRender.itemWorld(block, metadata);
            net.minecraft.block.state.IBlockState state = ru.belvoro.rbod.compat.Legacy.state(block, metadata);
            // The box comes from the block's func_185496_a for the metadata's state at
            // BlockPos.field_177992_a; setRenderBounds ignores it while lockBlockBounds is set.
            net.minecraft.util.math.AxisAlignedBB b = block.func_185496_a(state, blockAccess, BlockPos.field_177992_a);
            setRenderBounds(b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f);
            renderStandardBlock(block, 0, 0, 0);
            blockAccess = old;
        }
        if (direct) Tessellator.instance.draw();
    }
}
