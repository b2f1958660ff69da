/*
 * Drains water around a sponge block each time update is called. It returns early unless the block
 * is a dry sponge without sand above. Otherwise it walks the five layers from two below to two
 * above the sponge. A layer is drained only when at least one of the four horizontal neighbours of
 * the sponge's own column is air or water. When it is, every water cell in the 5 by 5 square on
 * that layer becomes air. Replaced positions are collected during the scan, and their neighbours
 * are notified only after the whole scan.
 */
package ru.belvoro.rbod.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockSponge;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A dry sponge without sand on top drains water within two blocks around it,
 * on every layer that has air or water beside the sponge's column.
 */
public final class ArchiveSponge {
    private ArchiveSponge() {
    }

    public static void update(World world, BlockPos pos, IBlockState state) {
        if (world.field_72995_K || state.func_177230_c() != Blocks.field_150360_v
                || state.func_177229_b(BlockSponge.field_176313_a)
                || world.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_150354_m) {
            return;
        }
        world.func_175684_a(pos, Blocks.field_150360_v, 1);
        // When this check passes, the per-cell loaded checks below are bypassed through
        // short-circuiting; otherwise each cell is checked before it is read.
        boolean loaded = world.func_175697_a(pos, 2);
        // Created lazily, so a scan that drains nothing allocates no list and sends no
        // notifications.
        List<BlockPos> absorbed = null;
        BlockPos.MutableBlockPos scan = new BlockPos.MutableBlockPos();
        // Layers are clamped to the world's height range: a sponge at y 1 scans y 0 through 3, not
        // from -1.
        for (int y = Math.max(0, pos.func_177956_o() - 2); y <= Math.min(world.func_72800_K() - 1, pos.func_177956_o() + 2); y++) {
            boolean open = false;
            for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
                scan.func_181079_c(pos.func_177958_n() + facing.func_82601_c(), y, pos.func_177952_p() + facing.func_82599_e());
                // Unloaded neighbours are skipped: reading them would load chunks.
                if (!loaded && !world.func_175667_e(scan)) {
                    continue;
                }
                Material material = world.func_180495_p(scan).func_185904_a();
                if (material == Material.field_151579_a || material == Material.field_151586_h) {
                    open = true;
                    break;
                }
            }
            if (!open) {
                continue;
            }
            for (int x = pos.func_177958_n() - 2; x <= pos.func_177958_n() + 2; x++) {
                for (int z = pos.func_177952_p() - 2; z <= pos.func_177952_p() + 2; z++) {
                    scan.func_181079_c(x, y, z);
                    if ((loaded || world.func_175667_e(scan))
                            && world.func_180495_p(scan).func_185904_a() == Material.field_151586_h) {
                        // The scan position is mutable and reused for every cell, so it is copied
                        // before it is stored in the list.
                        BlockPos copy = scan.func_185334_h();
                        // Only cells whose replacement with air succeeds are recorded and later
                        // notified.
                        if (world.func_180501_a(copy, Blocks.field_150350_a.func_176223_P(), 2)) {
                            if (absorbed == null) {
                                absorbed = new ArrayList<BlockPos>();
                            }
                            absorbed.add(copy);
                        }
                    }
                }
            }
        }
        // Notifications run only after every layer is scanned, so neighbours react to the fully
        // drained area rather than to one cell at a time.
        if (absorbed != null) {
            for (BlockPos spot : absorbed) {
                world.func_175685_c(spot, Blocks.field_150350_a, false);
            }
        }
    }
}
