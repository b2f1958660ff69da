// Stand-in for the host API (1.12.2): the plains biomes.
package net.minecraft.world.biome;

public class BiomePlains extends Biome {
    protected boolean field_150628_aC;

    protected BiomePlains(boolean sunflowers, Biome.BiomeProperties properties) {
        super(properties);
        this.field_150628_aC = sunflowers;
        // Minecraft's plains also add horses and donkeys, which this stub does not.
        this.field_76760_I.field_76832_z = -999;
        this.field_76760_I.field_76802_A = 4;
        this.field_76760_I.field_76803_B = 10;
    }
}
