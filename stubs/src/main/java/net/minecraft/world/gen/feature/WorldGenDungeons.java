// Stand-in for the host API (1.12.2): the dungeon generator.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableList;

/**
 * A cobblestone room with a spawner and chests, built where the floor and ceiling are solid and the
 * walls have one to five openings.
 */
public class WorldGenDungeons extends WorldGenerator {
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int rx = rand.nextInt(2) + 2;
        int rz = rand.nextInt(2) + 2;
        int openings = 0;
        for (int dx = -rx - 1; dx <= rx + 1; dx++) {
            for (int dy = -1; dy <= 4; dy++) {
                for (int dz = -rz - 1; dz <= rz + 1; dz++) {
                    BlockPos pos = position.func_177982_a(dx, dy, dz);
                    Material material = worldIn.func_180495_p(pos).func_185904_a();
                    boolean solid = material.func_76220_a();
                    if ((dy == -1 || dy == 4) && !solid) {
                        return false;
                    }
                    boolean wall = dx == -rx - 1 || dx == rx + 1 || dz == -rz - 1 || dz == rz + 1;
                    if (wall && dy == 0 && worldIn.func_175623_d(pos) && worldIn.func_175623_d(pos.func_177984_a())) {
                        openings++;
                    }
                }
            }
        }
        if (openings < 1 || openings > 5) {
            return false;
        }
        for (int dx = -rx - 1; dx <= rx + 1; dx++) {
            for (int dy = 3; dy >= -1; dy--) {
                for (int dz = -rz - 1; dz <= rz + 1; dz++) {
                    BlockPos pos = position.func_177982_a(dx, dy, dz);
                    boolean edge = dx == -rx - 1 || dx == rx + 1 || dy == -1 || dz == -rz - 1 || dz == rz + 1;
                    if (!edge) {
                        if (worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150486_ae) {
                            worldIn.func_175698_g(pos);
                        }
                    } else if (pos.func_177956_o() >= 0 && !worldIn.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                        worldIn.func_175698_g(pos);
                    } else if (worldIn.func_180495_p(pos).func_185904_a().func_76220_a()) {
                        boolean mossy = dy == -1 && rand.nextInt(4) != 0;
                        worldIn.func_180501_a(pos, (mossy ? Blocks.field_150341_Y : Blocks.field_150347_e).func_176223_P(), 2);
                    }
                }
            }
        }
        for (int chest = 0; chest < 2; chest++) {
            // Each chest gets one random try anywhere on the floor here, while the game makes up
            // to three tries per chest and keeps only a spot touching exactly one wall.
            BlockPos pos = position.func_177982_a(rand.nextInt(rx * 2 + 1) - rx, 0, rand.nextInt(rz * 2 + 1) - rz);
            if (worldIn.func_175623_d(pos)) {
                worldIn.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P(), 2);
                TileEntity te = worldIn.func_175625_s(pos);
                if (te instanceof TileEntityChest) {
                    ((TileEntityChest) te).func_189404_a(LootTableList.field_186422_d, rand.nextLong());
                }
            }
        }
        // Only the spawner block is placed, while the game also sets the mob it spawns.
        worldIn.func_180501_a(position, Blocks.field_150474_ac.func_176223_P(), 2);
        return true;
    }
}
