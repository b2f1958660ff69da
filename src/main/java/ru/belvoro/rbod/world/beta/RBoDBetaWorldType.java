/*
 * Adds a world type whose generator extends ChunkGeneratorOverworld but takes its base shape from
 * BetaTerrain, runs a per-chunk surface pass, and carves with BetaCaves. SETTINGS turns off the
 * parent's caves, ravines, structures, lakes and dungeons. A listener on PopulateChunkEvent.Pre
 * adds lakes, dungeons and BetaClay blobs back, but only for chunks from this Generator. Biomes
 * come from the provider of WorldType.field_77138_c.
 */
package ru.belvoro.rbod.world.beta;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenDungeons;
import net.minecraft.world.gen.feature.WorldGenLakes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.TerrainGen;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class RBoDBetaWorldType extends WorldType {

    public RBoDBetaWorldType() {
        super("rbod_beta");
        // Registering here makes each instance receive population events for every world type,
        // which is why the handler checks the generator.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public IChunkGenerator getChunkGenerator(World world, String generatorOptions) {
        return new Generator(world);
    }

    @Override
    public BiomeProvider getBiomeProvider(World world) {
        return WorldType.field_77138_c.getBiomeProvider(world);
    }

    @SubscribeEvent
    public void populateArchiveFeatures(PopulateChunkEvent.Pre event) {
        if (!(event.getGenerator() instanceof Generator)) return;
        World world = event.getWorld();
        Random random = event.getRand();
        int cx = event.getChunkX();
        int cz = event.getChunkZ();
        // Features are offset by 8 plus 0..15 from this corner, so they land across the
        // neighbouring chunks.
        BlockPos base = new BlockPos(cx * 16, 0, cz * 16);
        IChunkGenerator gen = event.getGenerator();

        // Each feature draws from the event's shared Random, so changing the order or number of
        // draws moves everything after it. Because of short-circuiting, TerrainGen.populate is
        // only asked when the one-in-four roll passes.
        if (random.nextInt(4) == 0 && TerrainGen.populate(gen, world, random, cx, cz, false, PopulateChunkEvent.Populate.EventType.LAKE)) {
            BlockPos lake = base.func_177982_a(8 + random.nextInt(16), random.nextInt(128), 8 + random.nextInt(16));
            new WorldGenLakes(Blocks.field_150355_j).func_180709_b(world, random, lake);
        }
        if (random.nextInt(8) == 0 && TerrainGen.populate(gen, world, random, cx, cz, false, PopulateChunkEvent.Populate.EventType.LAVA)) {
            // Height is biased low: the inner draw gives a bound of 8..127, so an inner 0 limits y
            // to 0..7.
            BlockPos lava = base.func_177982_a(8 + random.nextInt(16), random.nextInt(random.nextInt(120) + 8), 8 + random.nextInt(16));
            // Lava at y 64 or above is kept only one time in ten.
            if (lava.func_177956_o() < 64 || random.nextInt(10) == 0) {
                new WorldGenLakes(Blocks.field_150353_l).func_180709_b(world, random, lava);
            }
        }
        if (TerrainGen.populate(gen, world, random, cx, cz, false, PopulateChunkEvent.Populate.EventType.DUNGEON)) {
            for (int i = 0; i < 8; i++) {
                BlockPos dungeon = base.func_177982_a(8 + random.nextInt(16), random.nextInt(128), 8 + random.nextInt(16));
                new WorldGenDungeons().func_180709_b(world, random, dungeon);
            }
        }
        // Ten attempts per chunk, not gated by TerrainGen; most start positions fail BetaClay's
        // material check and return at once.
        for (int i = 0; i < 10; i++) {
            BlockPos start = base.func_177982_a(random.nextInt(16), random.nextInt(128), random.nextInt(16));
            BetaClay.generate(world, random, start);
        }
    }

    private static final class Generator extends ChunkGeneratorOverworld {
        /**
         * seaLevel 64 matches the y below 64 where BetaTerrain places Blocks.field_150355_j.
         */
        private static final String SETTINGS = "{\"seaLevel\":64,\"useCaves\":false,\"useRavines\":false,\"useVillages\":false,\"useTemples\":false,\"useMonuments\":false,\"useMansions\":false,\"useWaterLakes\":false,\"useLavaLakes\":false,\"useDungeons\":false}";

        private final World world;
        private final BetaTerrain terrain;
        private final BetaCaves caves = new BetaCaves();
        private final Random surfaceRandom = new Random();
        /**
         * Kept between chunks and handed back to func_151599_a, whose return value replaces it.
         */
        private double[] surfaceNoise;

        Generator(World world) {
            super(world, world.func_72905_C(), world.func_72912_H().func_76089_r(), SETTINGS);
            this.world = world;
            this.terrain = new BetaTerrain(world.func_72905_C());
        }

        @Override
        public void func_185976_a(int x, int z, ChunkPrimer primer) {
            terrain.fill(x, z, primer);
        }

        @Override
        public void func_185977_a(int x, int z, ChunkPrimer primer, Biome[] biomes) {
            if (ForgeEventFactory.onReplaceBiomeBlocks(this, x, z, primer, world)) {
                // Seeding from the chunk coordinates gives the same chunk the same surface every
                // time.
                surfaceRandom.setSeed((long) x * 341873128712L + (long) z * 132897987541L);
                surfaceNoise = terrain.surface.func_151599_a(surfaceNoise, x * 16, z * 16, 16, 16, 0.0625D, 0.0625D, 1.0D);
                for (int dx = 0; dx < 16; dx++) {
                    for (int dz = 0; dz < 16; dz++) {
                        // Noise and biome arrays share the index dz + dx * 16.
                        biomes[dz + dx * 16].func_180622_a(world, surfaceRandom, primer, x * 16 + dx, z * 16 + dz, surfaceNoise[dz + dx * 16]);
                    }
                }
            }
            // Caves are carved even when the surface pass was skipped.
            caves.carve(world.func_72905_C(), x, z, primer);
        }
    }
}
