// Stand-in for the host API (1.12.2): the overworld chunk generator.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;

/**
 * Its own terrain is plain: stone up to a few blocks under sea level, then the biomes' surface; no
 * caves or structures.
 */
public class ChunkGeneratorOverworld implements IChunkGenerator {
    private final Random field_185990_i;
    private final World field_185995_n;
    private final boolean field_185996_o;
    private Biome[] field_185981_C;
    private final int seaLevel;

    public ChunkGeneratorOverworld(World worldIn, long seed, boolean mapFeaturesEnabledIn, String generatorOptions) {
        this.field_185995_n = worldIn;
        this.field_185996_o = mapFeaturesEnabledIn;
        this.field_185990_i = new Random(seed);
        int level = 63;
        if (generatorOptions != null && !generatorOptions.isEmpty()) {
            JsonObject json = new JsonParser().parse(generatorOptions).getAsJsonObject();
            if (json.has("seaLevel")) {
                level = json.get("seaLevel").getAsInt();
            }
        }
        this.seaLevel = level;
    }

    public void func_185976_a(int x, int z, ChunkPrimer primer) {
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                for (int y = 0; y < 256; y++) {
                    // Height alone picks the block here, while the game's generator shapes terrain
                    // from noise and adds caves, ravines and structures.
                    if (y < seaLevel - 4) {
                        primer.func_177855_a(lx, y, lz, Blocks.field_150348_b.func_176223_P());
                    } else if (y < seaLevel) {
                        primer.func_177855_a(lx, y, lz, Blocks.field_150355_j.func_176223_P());
                    }
                }
            }
        }
    }

    /** Biomes are indexed z + x * 16, as the mod's generators read them. */
    public void func_185977_a(int x, int z, ChunkPrimer primer, Biome[] biomesIn) {
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                // Surface noise is fixed at 0.0 here, while the game passes each column's own
                // depth noise.
                biomesIn[dz + dx * 16].func_180622_a(field_185995_n, field_185990_i, primer, x * 16 + dx, z * 16 + dz, 0.0D);
            }
        }
    }

    public Chunk func_185932_a(int x, int z) {
        field_185990_i.setSeed((long) x * 341873128712L + (long) z * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        func_185976_a(x, z, primer);
        field_185981_C = new Biome[256];
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                field_185981_C[dz + dx * 16] = field_185995_n.func_180494_b(new BlockPos(x * 16 + dx, 0, z * 16 + dz));
            }
        }
        func_185977_a(x, z, primer, field_185981_C);
        Chunk chunk = new Chunk(field_185995_n, primer, x, z);
        byte[] ids = chunk.func_76605_m();
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                ids[dz << 4 | dx] = (byte) Biome.func_185362_a(field_185981_C[dz + dx * 16]);
            }
        }
        // The game also builds the skylight map before returning the chunk, and this stub does
        // not.
        return chunk;
    }

    /** Posts the population events around the (empty) vanilla population. */
    public void func_185931_b(int x, int z) {
        field_185990_i.setSeed(field_185995_n.func_72905_C());
        long a = field_185990_i.nextLong() / 2L * 2L + 1L;
        long b = field_185990_i.nextLong() / 2L * 2L + 1L;
        field_185990_i.setSeed((long) x * a + (long) z * b ^ field_185995_n.func_72905_C());
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre(this, field_185995_n, field_185990_i, x, z, false));
        // The game places lakes, dungeons, decorations and animals between these two events, and
        // this stub places nothing.
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(this, field_185995_n, field_185990_i, x, z, false));
    }

    public boolean func_185933_a(Chunk chunkIn, int x, int z) {
        return false;
    }

    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return field_185995_n.func_180494_b(pos).func_76747_a(creatureType);
    }

    public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
        // Always null here, while the game can find structures when map features are on.
        return null;
    }

    public void func_180514_a(Chunk chunkIn, int x, int z) {
    }

    public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) {
        return false;
    }
}
