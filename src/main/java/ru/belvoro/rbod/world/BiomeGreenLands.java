/*
 * Defines a biome in two variants chosen by isForest, "Green Woods" and "Green Lands", which
 * differ in the property values passed to the base builder and in one decorator count. The
 * overrides supply the tree choice, the surface blocks and fixed client-side colours.
 */
package ru.belvoro.rbod.world;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenBigTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDMod;

public class BiomeGreenLands extends Biome {
    public BiomeGreenLands(int id, boolean isForest) {
        super(new Biome.BiomeProperties(isForest ? "Green Woods" : "Green Lands")
                .func_185410_a(isForest ? 1.0F : 1.2F).func_185395_b(0.0F)
                .func_185398_c(isForest ? 0.2F : -0.125F).func_185400_d(isForest ? 0.4F : 0.375F)
                .func_185402_a(0xC0FEFF));
        // Only the last count here depends on the variant, 3 for the forest and 0 otherwise; the
        // others are shared by both.
        field_76760_I.field_76799_E = 10;
        field_76760_I.field_76806_I = 1;
        field_76760_I.field_76802_A = 4;
        field_76760_I.field_76803_B = 3;
        field_76760_I.field_76798_D = 1;
        field_76760_I.field_76832_z = isForest ? 3 : 0;
    }

    @Override
    public WorldGenAbstractTree func_150567_a(Random random) {
        // One tree in ten on average (nextInt(10) == 0) uses the big-tree generator; the rest use
        // the plain one.
        return random.nextInt(10) == 0 ? new WorldGenBigTree(false) : new WorldGenTrees(false);
    }

    @Override
    public void func_180622_a(World world, Random rand, ChunkPrimer primer, int chunkX, int chunkZ, double noise) {
        // The surface blocks are assigned on every call, before the base pass reads them, so both
        // variants always get limegrass on top.
        field_76752_A = RBoDMod.limegrass.func_176223_P();
        field_76753_B = Blocks.field_150346_d.func_176223_P();
        super.func_180622_a(world, rand, primer, chunkX, chunkZ, noise);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_180627_b(BlockPos pos) {
        // Both colour overrides ignore the position, so the tint is uniform across the whole
        // biome.
        return 0xABFF67;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_180625_c(BlockPos pos) {
        return 0x4FFF2B;
    }
}
