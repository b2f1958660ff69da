/*
 * Draws board blocks as thin upright boxes, using the bounds-based RenderBlocks API, according to
 * which of the four horizontal neighbours BlockBoards.connectsTo accepts. renderWorldBlock saves
 * the renderer's bounds and flags and draws one or more boxes with renderStandardBlock. In finally
 * it restores those fields and then calls Legacy.updateBounds for the block. Nothing is drawn in
 * the inventory.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.block.BlockBoards;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.RenderBlocks;

@SideOnly(Side.CLIENT)
public final class RenderBoards implements ISimpleBlockRenderingHandler {

    private final int renderId;

    public RenderBoards(int renderId) {
        this.renderId = renderId;
    }

    @Override
    public int getRenderId() {
        return renderId;
    }

    @Override
    public boolean shouldRender3DInInventory(int inventoryRender) {
        return false;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int inventoryRender, RenderBlocks renderer) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        if (!(block instanceof BlockBoards)) {
            return false;
        }
        BlockBoards boards = (BlockBoards) block;
        // west and east are the -X and +X neighbours; north and south are the -Z and +Z neighbours.
        boolean west = boards.connectsTo(world, x - 1, y, z);
        boolean east = boards.connectsTo(world, x + 1, y, z);
        boolean north = boards.connectsTo(world, x, y, z - 1);
        boolean south = boards.connectsTo(world, x, y, z + 1);

        // These shared renderer fields are saved because setRenderBounds below overwrites them.
        // Without the restore, the next block drawn with this renderer would inherit the board's
        // bounds.
        double minX = renderer.renderMinX;
        double minY = renderer.renderMinY;
        double minZ = renderer.renderMinZ;
        double maxX = renderer.renderMaxX;
        double maxY = renderer.renderMaxY;
        double maxZ = renderer.renderMaxZ;
        boolean renderAllFaces = renderer.renderAllFaces;
        boolean partialRenderBounds = renderer.partialRenderBounds;

        try {
            // A straight run along Z, with only north and south set, becomes one full-length slab
            // 0.375 thick (0.3125 to 0.6875 on X) and no centre post.
            if (north && south && !west && !east) {
                renderer.setRenderBounds(0.3125D, 0.0D, 0.0D, 0.6875D, 1.0D, 1.0D);
                renderer.renderStandardBlock(block, x, y, z);
            } else if (west && east && !north && !south) {
                renderer.setRenderBounds(0.0D, 0.0D, 0.3125D, 1.0D, 1.0D, 0.6875D);
                renderer.renderStandardBlock(block, x, y, z);
            } else {
                renderer.setRenderBounds(0.1875D, 0.0D, 0.1875D, 0.8125D, 1.0D, 0.8125D);
                renderer.renderStandardBlock(block, x, y, z);

                if (west) {
                    // Each arm keeps the 0.375 thickness and reaches 0.25 in from the edge. The
                    // post starts at 0.1875, so the arm overlaps it and no gap shows.
                    renderer.setRenderBounds(0.0D, 0.0D, 0.3125D, 0.25D, 1.0D, 0.6875D);
                    renderer.renderStandardBlock(block, x, y, z);
                }

                if (east) {
                    renderer.setRenderBounds(0.75D, 0.0D, 0.3125D, 1.0D, 1.0D, 0.6875D);
                    renderer.renderStandardBlock(block, x, y, z);
                }

                if (north) {
                    renderer.setRenderBounds(0.3125D, 0.0D, 0.0D, 0.6875D, 1.0D, 0.25D);
                    renderer.renderStandardBlock(block, x, y, z);
                }

                if (south) {
                    renderer.setRenderBounds(0.3125D, 0.0D, 0.75D, 0.6875D, 1.0D, 1.0D);
                    renderer.renderStandardBlock(block, x, y, z);
                }
            }

            // Returns true for every BlockBoards, including a lone post with no arms.
            return true;
        } finally {
            renderer.setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
            renderer.partialRenderBounds = partialRenderBounds;
            renderer.renderAllFaces = renderAllFaces;
            // Runs last, after the renderer's own bounds and flags have been put back.
            Legacy.updateBounds(boards, world, x, y, z);
        }
    }
}
