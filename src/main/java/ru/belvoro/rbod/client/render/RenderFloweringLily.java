/*
 * Draws a flowering lily as the vanilla lily pad shape of Blocks.field_150392_bi, with this
 * block's own texture drawn on top as crossed squares. Nothing is drawn in the inventory.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.Tessellator;

public final class RenderFloweringLily implements ISimpleBlockRenderingHandler {

    private final int id;

    public RenderFloweringLily(int id) {
        this.id = id;
    }

    @Override
    public int getRenderId() {
        return id;
    }

    @Override
    public boolean shouldRender3DInInventory(int invId) {
        return false;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int invId, RenderBlocks renderer) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block,
                                    int modelId, RenderBlocks renderer) {
        // The pad is drawn with Blocks.field_150392_bi rather than block, so it takes that block's
        // look.
        renderer.renderBlockLilyPad(Blocks.field_150392_bi, x, y, z);
        // The pad call is followed by a reset of brightness and an opaque white colour, so the
        // flower uses this block's light at its own position and no tint carried over from the
        // pad.
        Tessellator.instance.setBrightness(block.func_185484_c(
                world.func_180495_p(new BlockPos(x, y, z)), world, new BlockPos(x, y, z)));
        Tessellator.instance.setColorOpaque_F(1.0F, 1.0F, 1.0F);
        // The flower is raised by 0.015625 so it sits just above the pad instead of on the same
        // plane.
        renderer.drawCrossedSquares(LegacyRender.icon(block, 0, 0), x, y + 0.015625D, z, 0.6F);
        // Always returns true, since both parts are always drawn.
        return true;
    }
}
