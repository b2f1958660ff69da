// Stand-in for the host API (1.12.2): a tree generator.
package net.minecraft.world.gen.feature;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree extends WorldGenerator {
    public WorldGenAbstractTree(boolean notify) {
        super(notify);
    }

    /** Air, leaves, grass, dirt, logs and saplings may be replaced by a growing tree. */
    protected boolean func_150523_a(Block blockType) {
        Material material = blockType.func_176223_P().func_185904_a();
        return material == Material.field_151579_a || material == Material.field_151584_j || blockType == Blocks.field_150349_c
                || blockType == Blocks.field_150346_d || blockType == Blocks.field_150364_r || blockType == Blocks.field_150345_g;
    }

    protected void func_175921_a(World worldIn, BlockPos pos) {
        if (worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150346_d) {
            func_175903_a(worldIn, pos, Blocks.field_150346_d.func_176223_P());
        }
    }

    /** True for grass or dirt below the trunk, room for the trunk and a y range that fits. */
    boolean canGrowAt(World worldIn, BlockPos position, int height) {
        if (position.func_177956_o() < 1 || position.func_177956_o() + height + 1 > 256) {
            return false;
        }
        Block soil = worldIn.func_180495_p(position.func_177977_b()).func_177230_c();
        if (soil != Blocks.field_150349_c && soil != Blocks.field_150346_d) {
            return false;
        }
        // Only the trunk column is checked here, while the game's tree generators also check the
        // space the leaves will fill.
        for (int y = 0; y < height; y++) {
            if (!func_150523_a(worldIn.func_180495_p(position.func_177981_b(y)).func_177230_c())) {
                return false;
            }
        }
        return true;
    }

    /** A trunk of logs with a rounded crown of leaves around its top. */
    void grow(World worldIn, BlockPos position, int height, int radius) {
        func_175921_a(worldIn, position.func_177977_b());
        int top = position.func_177956_o() + height;
        for (int y = top - radius - 1; y <= top; y++) {
            int r = y >= top - 1 ? Math.max(1, radius - 1) : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && r > 1) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(position.func_177958_n() + dx, y, position.func_177952_p() + dz);
                    // Leaves go only into air here, while the game's generators also overwrite
                    // existing leaves and other replaceable blocks.
                    if (worldIn.func_180495_p(pos).func_185904_a() == Material.field_151579_a) {
                        func_175903_a(worldIn, pos, Blocks.field_150362_t.func_176223_P());
                    }
                }
            }
        }
        for (int y = 0; y < height; y++) {
            func_175903_a(worldIn, position.func_177981_b(y), Blocks.field_150364_r.func_176223_P());
        }
    }
}
