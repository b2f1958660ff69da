// Stand-in for the host API (1.12.2): the ocean biomes.
package net.minecraft.world.biome;

public class BiomeOcean extends Biome {
    public BiomeOcean(Biome.BiomeProperties properties) {
        super(properties);
        this.field_76762_K.clear();
    }
}
