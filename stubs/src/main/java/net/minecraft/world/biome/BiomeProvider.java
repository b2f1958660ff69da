// Stand-in for the host API (1.12.2): the biome source of a world; here one biome everywhere.
package net.minecraft.world.biome;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public class BiomeProvider {
    protected BiomeProvider() {
    }

    public BiomeProvider(WorldInfo info) {
        this();
    }

    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        return Biomes.field_76772_c;
    }

}
