/*
 * Draws the smithing anvil as a set of boxes, one per entry of BlockSmithingAnvil.PARTS, each
 * given in pixels as min x, y, z then max x, y, z. Both the world path and the inventory path turn
 * a part into block units through bounds and then draw it. The world path turns parts by the block
 * metadata, while the inventory path always uses direction 0. Each path saves the renderer fields
 * it changes and restores them in finally, because the RenderBlocks instance comes from the caller
 * and is used again afterwards.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.block.BlockSmithingAnvil;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.Tessellator;

/**
 * Кузнечная наковальня: блок собирается из деталей {@link BlockSmithingAnvil#PARTS},
 * каждая рисуется отдельным кубом со своими границами.
 */
public final class RenderSmithingAnvil implements ISimpleBlockRenderingHandler {

    /**
     * Render type id given at construction and reported back by getRenderId, so the block and this
     * handler are tied together by this number.
     */
    private final int id;

    public RenderSmithingAnvil(int id) {
        this.id = id;
    }

    @Override
    public int getRenderId() {
        return id;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        // Returning true sends item drawing through renderInventoryBlock below.
        return true;
    }

    /** Границы детали в пикселях; при нечётном направлении деталь повёрнута на 90° вокруг Y. */
    private static void bounds(RenderBlocks renderer, double[] part, int direction) {
        // Only the lowest bit of direction counts, so 0 and 2 give the unturned box and 1 and 3
        // the turned one. For example, turned part {2, 0, 4, 14, 4, 12} keeps y 0..4, takes x from
        // its z span 4..12, and takes z from 16 minus its x span, 16-14=2 to 16-2=14, all divided
        // by 16.
        if ((direction & 1) == 0) {
            renderer.setRenderBounds(part[0] / 16.0, part[1] / 16.0, part[2] / 16.0,
                    part[3] / 16.0, part[4] / 16.0, part[5] / 16.0);
        } else {
            renderer.setRenderBounds(part[2] / 16.0, part[1] / 16.0, (16.0 - part[3]) / 16.0,
                    part[5] / 16.0, part[4] / 16.0, (16.0 - part[0]) / 16.0);
        }
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z,
                                    Block block, int modelId, RenderBlocks renderer) {
        // The saved bounds and flags are written back in finally even if drawing throws, so the
        // next block drawn with this renderer starts from the same state.
        double minX = renderer.renderMinX, minY = renderer.renderMinY, minZ = renderer.renderMinZ;
        double maxX = renderer.renderMaxX, maxY = renderer.renderMaxY, maxZ = renderer.renderMaxZ;
        boolean savedAll = renderer.renderAllFaces;
        boolean savedPartial = renderer.partialRenderBounds;
        boolean savedLocked = renderer.lockBlockBounds;
        boolean savedAO = renderer.enableAO;
        try {
            // The lock is cleared so each part's bounds can take effect, and renderAllFaces is set
            // so every side of every part is drawn whatever its neighbours are.
            renderer.lockBlockBounds = false;
            renderer.renderAllFaces = true;
            for (double[] part : BlockSmithingAnvil.PARTS) {
                // Metadata is read through Legacy.meta for every part, and its low bit picks the
                // turned or unturned layout in bounds.
                bounds(renderer, part, Legacy.meta(world, x, y, z));
                renderer.renderStandardBlock(block, x, y, z);
            }
        } finally {
            renderer.renderAllFaces = savedAll;
            renderer.setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
            renderer.partialRenderBounds = savedPartial;
            renderer.lockBlockBounds = savedLocked;
            renderer.enableAO = savedAO;
        }
        // Always reports that something was drawn.
        return true;
    }

    /*
     * Инвентарь: каждая деталь рисуется гранями renderFaceYNeg/.../renderFaceXPos,
     * текстура — LegacyRender.icon.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        double minX = renderer.renderMinX, minY = renderer.renderMinY, minZ = renderer.renderMinZ;
        double maxX = renderer.renderMaxX, maxY = renderer.renderMaxY, maxZ = renderer.renderMaxZ;
        boolean savedPartial = renderer.partialRenderBounds;
        boolean savedLocked = renderer.lockBlockBounds;
        // Сдвиг к центру делается только при прямой отрисовке, не при захвате тесселятора.
        boolean direct = !Tessellator.capturing();
        // Moving by -0.5 on each axis puts the block's center at the origin of the item view, and
        // the matching pop happens in finally only when this push happened.
        if (direct) {
            GL11.glPushMatrix();
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        }
        try {
            renderer.lockBlockBounds = false;
            Tessellator tessellator = Tessellator.instance;
            for (double[] part : BlockSmithingAnvil.PARTS) {
                // Direction 0 is used here, so the item always shows the unturned layout.
                bounds(renderer, part, 0);

                // Each face is its own startDrawingQuads/draw batch with its own normal, and the
                // icon side index runs 0 for -Y, 1 for +Y, 2 for -Z, 3 for +Z, 4 for -X and 5 for
                // +X.
                tessellator.startDrawingQuads();
                tessellator.setNormal(0.0F, -1.0F, 0.0F);
                renderer.renderFaceYNeg(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 0, 0));
                tessellator.draw();

                tessellator.startDrawingQuads();
                tessellator.setNormal(0.0F, 1.0F, 0.0F);
                renderer.renderFaceYPos(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 1, 0));
                tessellator.draw();

                tessellator.startDrawingQuads();
                tessellator.setNormal(0.0F, 0.0F, -1.0F);
                renderer.renderFaceZNeg(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 2, 0));
                tessellator.draw();

                tessellator.startDrawingQuads();
                tessellator.setNormal(0.0F, 0.0F, 1.0F);
                renderer.renderFaceZPos(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 3, 0));
                tessellator.draw();

                tessellator.startDrawingQuads();
                tessellator.setNormal(-1.0F, 0.0F, 0.0F);
                renderer.renderFaceXNeg(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 4, 0));
                tessellator.draw();

                tessellator.startDrawingQuads();
                tessellator.setNormal(1.0F, 0.0F, 0.0F);
                renderer.renderFaceXPos(block, 0.0D, 0.0D, 0.0D, LegacyRender.icon(block, 5, 0));
                tessellator.draw();
            }
        } finally {
            renderer.setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
            // The flags are put back after setRenderBounds, so they end with their saved values
            // whatever that call does to them.
            renderer.partialRenderBounds = savedPartial;
            renderer.lockBlockBounds = savedLocked;
            if (direct) {
                GL11.glPopMatrix();
            }
        }
    }
}
