/*
 * After a chunk finishes populating, scans a 16×16 area shifted by 8 on both axes. In columns
 * whose biome is BiomeGreenLands, Blocks.field_150364_r, Blocks.field_150362_t and
 * Blocks.field_150345_g blocks whose low two meta bits equal 2 have those bits cleared to 0. Each
 * column is scanned from the func_189649_b height down at most TREE_HEIGHT blocks.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.world.BiomeGreenLands;

/**
 * After a chunk is populated, logs, leaves and saplings of wood type 2 in
 * Green Lands columns are reset to wood type 0.
 */
public class RBoDGreenLandsTrees {

    private static final int TREE_HEIGHT = 32;

    @SubscribeEvent
    public void onChunkPopulated(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        if (world == null || world.field_72995_K) {
            return;
        }
        int baseX = event.getChunkX() << 4;
        int baseZ = event.getChunkZ() << 4;
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                // The +8 shift lines the scan up with the area that population writes into, which
                // spans neighbouring chunks. Columns where func_175667_e is false at y 64 are
                // skipped.
                int x = baseX + dx + 8;
                int z = baseZ + dz + 8;
                if (!world.func_175667_e(new BlockPos(x, 64, z))) {
                    continue;
                }
                if (!(world.func_180494_b(new BlockPos(x, 0, z)) instanceof BiomeGreenLands)) {
                    continue;
                }
                int top = world.func_189649_b(x, z);
                // The scan runs from top down to max(1, top - 32). For example, top 70 scans y 70
                // to 38, 33 positions, and near the bottom of the world it stops at y 1.
                for (int y = top; y >= Math.max(1, top - TREE_HEIGHT); y--) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block != Blocks.field_150364_r && block != Blocks.field_150362_t
                            && block != Blocks.field_150345_g) {
                        continue;
                    }
                    int meta = Legacy.meta(world, x, y, z);
                    // meta & ~3 clears only the low two bits and keeps the rest, so meta 6 becomes
                    // 4 and meta 2 becomes 0; the write uses flag 2.
                    if ((meta & 3) == 2) {
                        Legacy.setMeta(world, x, y, z, meta & ~3, 2);
                    }
                }
            }
        }
    }
}
