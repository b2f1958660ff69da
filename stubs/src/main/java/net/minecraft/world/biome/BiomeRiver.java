// Stand-in for the host API (1.12.2): the river biomes.
package net.minecraft.world.biome;

public class BiomeRiver extends Biome {
    public BiomeRiver(Biome.BiomeProperties properties) {
        super(properties);
        this.field_76762_K.clear();
    }
}
