// Stand-in for the host API (1.12.2): the jungle biomes.
package net.minecraft.world.biome;

public class BiomeJungle extends Biome {
    private final boolean field_150614_aC;

    public BiomeJungle(boolean isEdgeIn, Biome.BiomeProperties properties) {
        super(properties);
        this.field_150614_aC = isEdgeIn;
        // Unlike Minecraft's jungle, this stub adds no ocelots or parrots.
        this.field_76760_I.field_76832_z = isEdgeIn ? 2 : 50;
        this.field_76760_I.field_76803_B = 25;
        this.field_76760_I.field_76802_A = 4;
    }
}
