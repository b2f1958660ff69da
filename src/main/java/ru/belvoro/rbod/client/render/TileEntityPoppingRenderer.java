/*
 * Draws a popping block as a squashed copy of its own block. The squash comes from the tile's
 * interpolated scale. The renderer reads the block at the tile's position, skips anything that is
 * not a BlockPopping, and hands the block and its metadata to a RenderBlocks helper. All
 * transforms happen between one push and pop. A pair of GlStateManager switches brackets the draw.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.block.BlockPopping;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityPopping;

@SideOnly(Side.CLIENT)
public class TileEntityPoppingRenderer extends TileEntitySpecialRenderer {

    /**
     * One RenderBlocks instance is kept per renderer and reused on every frame.
     */
    private final RenderBlocks renderBlocks = new RenderBlocks();

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        if (!(te instanceof TileEntityPopping)) {
            return;
        }

        TileEntityPopping tePopping = (TileEntityPopping) te;
        // The world is used without a null check, so this path expects a tile placed in a loaded
        // world.
        Block block = tePopping.func_145831_w().func_180495_p(new BlockPos(tePopping.func_174877_v().func_177958_n(), tePopping.func_174877_v().func_177956_o(), tePopping.func_174877_v().func_177952_p())).func_177230_c();
        if (!(block instanceof BlockPopping)) {
            return;
        }

        BlockPopping blockPopping = (BlockPopping) block;
        float brightness = tePopping.func_145831_w().func_175724_o(new BlockPos(tePopping.func_174877_v().func_177958_n(), tePopping.func_174877_v().func_177956_o(), tePopping.func_174877_v().func_177952_p())) + 1.5F;
        func_147499_a(TextureMap.field_110575_b);
        // The world-derived value + 1.5 is used only when the block's render type is 1; every
        // other render type uses a fixed 1.25.
        brightness = Legacy.renderType(blockPopping.getBlockType()) == 1 ? brightness : 1.25F;

        float squash = tePopping.prevScale + (tePopping.scale - tePopping.prevScale) * partialTicks;

        GlStateManager.func_179089_o();
        GL11.glPushMatrix();
        // The model is lowered by squash/4 while its height shrinks by squash/2. For squash = 0.5,
        // the height factor is 0.75 and the centre drops 0.125, so a unit-tall shape centred on the
        // origin keeps its bottom at the cell floor.
        GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F - squash / 4.0F, (float) z + 0.5F);
        GL11.glScalef(1.0F, 1.0F - squash / 2.0F, 1.0F);
        int metadata = Legacy.meta(tePopping.func_145831_w(), tePopping.func_174877_v().func_177958_n(), tePopping.func_174877_v().func_177956_o(), tePopping.func_174877_v().func_177952_p());
        renderBlocks.renderBlockAsItem(blockPopping.getBlockType(), metadata, brightness);
        GL11.glPopMatrix();
        GlStateManager.func_179129_p();
    }
}
