// Stand-in for the host API (1.12.2): the savanna biomes.
package net.minecraft.world.biome;

public class BiomeSavanna extends Biome {
    protected BiomeSavanna(Biome.BiomeProperties properties) {
        super(properties);
        this.field_76760_I.field_76832_z = 1;
        this.field_76760_I.field_76802_A = 4;
        this.field_76760_I.field_76803_B = 20;
    }
}
