/*
 * Walks each column of the 16x16 area offset 8 from the origin, from its top down. At positions
 * that are cold at their own height and have block light under 10, it turns still water just below
 * into ice or lays snow on a supporting block. The scan passes through leaves and snow and ends at
 * the first block that meets either stop test, or after a freeze.
 */
package ru.belvoro.rbod.world;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import ru.belvoro.rbod.compat.Legacy;

/** World-gen pass for cold columns: clears tall grass, freezes still water and lays snow. */
public final class WinterDecoration {
    private WinterDecoration() {}

    public static void generate(World w, int originX, int originZ) {
        for (int x = originX + 8; x < originX + 24; x++) {
            for (int z = originZ + 8; z < originZ + 24; z++) {
                // A column is skipped unless the check at y 64 passes.
                if (!w.func_175667_e(new BlockPos(x, 64, z))) continue;
                Biome biome = w.func_180494_b(new BlockPos(x, 0, z));
                int surf = Math.min(255, w.func_189649_b(x, z));
                for (int y = surf; y > 0; y--) {
                    Block b = w.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    // Coldness is tested at each height against 0.15, so a column can be cold near
                    // its top only.
                    boolean cold = biome.func_180626_a(new BlockPos(x, y, z)) < 0.15f;
                    if (b == Blocks.field_150329_H && cold) {
                        w.func_180501_a(new BlockPos(x, y, z),
                                Legacy.state(Blocks.field_150350_a, 0), 2);
                        // b is updated so the tests below treat the cleared position as air.
                        b = Blocks.field_150350_a;
                    }
                    Block below = w.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
                    boolean leavesBelow = below.func_176223_P().func_185904_a() == Material.field_151584_j;
                    if (cold && w.func_175642_b(EnumSkyBlock.BLOCK, new BlockPos(x, y, z)) < 10) {
                        // Freezing needs meta 0 below and air or snow here, and it ends the
                        // column.
                        if ((b == Blocks.field_150350_a || b == Blocks.field_150431_aC)
                                && (below == Blocks.field_150355_j || below == Blocks.field_150358_i)
                                && Legacy.meta(w, x, y - 1, z) == 0) {
                            w.func_180501_a(new BlockPos(x, y - 1, z),
                                    Legacy.state(Blocks.field_150432_aD, 0), 2);
                            break;
                        }
                        // Snow goes only on air above leaves or above a material passing the test,
                        // and only where the snow block's own placement check allows.
                        if (b == Blocks.field_150350_a
                                && (leavesBelow || below.func_176223_P().func_185904_a().func_76230_c())
                                && Blocks.field_150431_aC.func_176196_c(w, new BlockPos(x, y, z))) {
                            w.func_180501_a(new BlockPos(x, y, z),
                                    Legacy.state(Blocks.field_150431_aC, 0), 2);
                        }
                    }
                    boolean leaves = b.func_176223_P().func_185904_a() == Material.field_151584_j;
                    if (leaves || b == Blocks.field_150431_aC) continue;
                    if (b.func_176223_P().func_185904_a().func_76230_c()
                            || b.func_176223_P().func_185904_a() == Material.field_151586_h) break;
                }
            }
        }
    }
}
