/*
 * Contract for a block renderer tied to a render id. It draws a block as an inventory item, or in
 * the world at integer coordinates with a boolean result. It also chooses the inventory style per
 * id.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public interface ISimpleBlockRenderingHandler {
    void renderInventoryBlock(Block block,int meta,int renderId,RenderBlocks renderer);
    boolean renderWorldBlock(IBlockAccess world,int x,int y,int z,Block block,int renderId,RenderBlocks renderer);
    boolean shouldRender3DInInventory(int renderId);
    int getRenderId();
}
