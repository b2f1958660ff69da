/*
 * Draws coral as crossed squares and, when water reaches it, adds a liquid render of
 * Blocks.field_150355_j at the same position. hasWater makes that decision with a flood fill over
 * connected coral on the coral's own level, limited to a 9 by 9 square. Each coral cell reached is
 * checked for water above it, and each visited cell is checked for water beside it.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import ru.belvoro.rbod.block.BlockCoral;
import ru.belvoro.rbod.compat.client.ISimpleBlockRenderingHandler;
import ru.belvoro.rbod.compat.client.RenderBlocks;

public final class RenderCoral implements ISimpleBlockRenderingHandler {

    private static final int RADIUS = 4;
    /**
     * RADIUS 4 gives WIDTH 9. Offsets -4 to 4 on each axis map to grid index (oz + 4) * 9 + (ox +
     * 4), which ranges from 0 to 80.
     */
    private static final int WIDTH = RADIUS * 2 + 1;
    /**
     * DX and DZ list the four horizontal neighbours in the order -X, +X, -Z, +Z.
     */
    private static final int[] DX = {-1, 1, 0, 0};
    private static final int[] DZ = {0, 0, -1, 1};
    private final int id;

    public RenderCoral(int id) {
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
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
                                    RenderBlocks renderer) {
        boolean rendered = renderer.renderCrossedSquares(block, x, y, z);
        if (!renderer.hasOverrideBlockTexture() && hasWater(world, x, y, z)) {
            // The liquid pass can change the renderer's vertical bounds, so they are restored
            // afterwards and the next block starts from the values it had before.
            double minY = renderer.renderMinY, maxY = renderer.renderMaxY;
            try {
                // The block counts as rendered if either pass drew something.
                return renderer.renderBlockLiquid(Blocks.field_150355_j, x, y, z) || rendered;
            } finally {
                renderer.renderMinY = minY;
                renderer.renderMaxY = maxY;
            }
        }
        return rendered;
    }

    private static boolean isWater(Block block) {
        // Coral is excluded outright, and the material test uses the block's default state
        // (func_176223_P) rather than the placed state.
        return !(block instanceof BlockCoral)
                && block.func_176223_P().func_185904_a() == Material.field_151586_h;
    }

    /**
     * Whether water touches this coral, directly or through connected coral
     * within RADIUS blocks on the same level.
     */
    private static boolean hasWater(IBlockAccess world, int x, int y, int z) {
        if (isWater(world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c())) {
            return true;
        }

        // Direct side neighbours are tested first. If none of them is coral, the flood fill could
        // not spread anywhere, so the method returns early.
        boolean hasCoral = false;
        for (int side = 0; side < 4; ++side) {
            Block neighbor = world.func_180495_p(new BlockPos(x + DX[side], y, z + DZ[side])).func_177230_c();
            if (isWater(neighbor)) return true;
            if (neighbor instanceof BlockCoral) hasCoral = true;
        }
        if (!hasCoral) return false;

        // Both arrays cover the whole grid. A cell is marked seen before it is queued, so it is
        // queued at most once and last never exceeds 81.
        boolean[] seen = new boolean[WIDTH * WIDTH];
        int[] queue = new int[WIDTH * WIDTH];
        int first = 0, last = 1;
        // The start cell is the centre, index 4 * 9 + 4 = 40, which is offset (0, 0).
        queue[0] = RADIUS * WIDTH + RADIUS;
        seen[queue[0]] = true;

        while (first < last) {
            int offset = queue[first++];
            // For example, index 41 gives ox = 41 % 9 - 4 = 1 and oz = 41 / 9 - 4 = 0.
            int ox = offset % WIDTH - RADIUS, oz = offset / WIDTH - RADIUS;
            if (isWater(world.func_180495_p(new BlockPos(x + ox, y + 1, z + oz)).func_177230_c())) {
                return true;
            }
            for (int side = 0; side < 4; ++side) {
                int nx = ox + DX[side], nz = oz + DZ[side];
                // Neighbours outside the 9 by 9 square are dropped, which bounds the search.
                if (Math.abs(nx) > RADIUS || Math.abs(nz) > RADIUS) continue;
                int next = (nz + RADIUS) * WIDTH + nx + RADIUS;
                if (seen[next]) continue;
                seen[next] = true;
                // Every neighbour on the coral's level is tested for water, but only coral cells
                // are queued to spread the search further.
                Block layer = world.func_180495_p(new BlockPos(x + nx, y, z + nz)).func_177230_c();
                if (isWater(layer)) return true;
                if (layer instanceof BlockCoral) queue[last++] = next;
            }
        }
        return false;
    }
}
