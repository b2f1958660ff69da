/*
 * Renders a position that holds up to two slabs, as reported by BlockCombinedSlab.state, by
 * drawing each slot's own block through renderStandardBlock. For each slot the renderer is
 * temporarily pointed at a SlabAccess view and at the bounds that view reports, so face and light
 * lookups treat that slot as the block at this position. Every borrowed renderer field is restored
 * in finally, even if a draw throws.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.block.BlockCombinedSlab;
import ru.belvoro.rbod.block.BlockGlassSlab;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.RenderBlocks;
import ru.belvoro.rbod.slab.SlabAccess;
import ru.belvoro.rbod.slab.SlabState;

@SideOnly(Side.CLIENT)
public final class RenderCombinedSlab implements ISimpleBlockRenderingHandler {

    private final int id;

    public RenderCombinedSlab(int id) {
        this.id = id;
    }

    @Override
    public int getRenderId() {
        return id;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return false;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
                                    RenderBlocks renderer) {
        SlabState state = BlockCombinedSlab.state(world, x, y, z);
        // A null state means there is nothing to draw, and false reports that no geometry was
        // added.
        if (state == null) return false;

        // These fields are changed for every slot, so they are saved here and handed back
        // unchanged to whatever the renderer draws next.
        IBlockAccess oldWorld = renderer.blockAccess;
        double minX = renderer.renderMinX, minY = renderer.renderMinY, minZ = renderer.renderMinZ;
        double maxX = renderer.renderMaxX, maxY = renderer.renderMaxY, maxZ = renderer.renderMaxZ;
        boolean renderAllFaces = renderer.renderAllFaces;
        boolean partialBounds = renderer.partialRenderBounds;
        try {
            // When pass is null the layer filter below is skipped and both slots are drawn in one
            // call.
            BlockRenderLayer pass = MinecraftForgeClient.getRenderLayer();
            boolean rendered = false;
            // Slots 0 and 1 are handled in turn, and a slot whose block is null is skipped. When a
            // layer is active, each slab is drawn only in a layer its own state accepts. A glass
            // slab and a solid slab sharing a position can therefore appear in different passes.
            for (int slot = 0; slot < 2; slot++) {
                Block slabBlock = state.block(slot);
                if (slabBlock == null) continue;
                if (pass != null && !slabBlock.canRenderInLayer(Legacy.state(slabBlock, state.damage(slot)), pass)) continue;
                SlabAccess access = new SlabAccess(world, x, y, z, state, slot);
                renderer.blockAccess = access;
                // Only BlockGlassSlab keeps face culling. Every other slab forces all faces, so
                // faces touching the other slot are still drawn.
                renderer.renderAllFaces = !(slabBlock instanceof BlockGlassSlab);
                AxisAlignedBB bounds = access.renderBounds();
                renderer.setRenderBounds(bounds.field_72340_a, bounds.field_72338_b, bounds.field_72339_c,
                        bounds.field_72336_d, bounds.field_72337_e, bounds.field_72334_f);
                // |= makes the result true if either slot drew anything.
                rendered |= renderer.renderStandardBlock(slabBlock, x, y, z);
            }
            return rendered;
        } finally {
            renderer.blockAccess = oldWorld;
            renderer.setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
            renderer.renderAllFaces = renderAllFaces;
            renderer.partialRenderBounds = partialBounds;
            Legacy.updateBounds(block, world, x, y, z);
        }
    }
}
