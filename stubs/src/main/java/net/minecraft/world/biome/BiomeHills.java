// Stand-in for the host API (1.12.2): the extreme hills biomes.
package net.minecraft.world.biome;

public class BiomeHills extends Biome {
    private final BiomeHills.Type field_150638_aH;

    protected BiomeHills(BiomeHills.Type type, Biome.BiomeProperties properties) {
        super(properties);
        this.field_150638_aH = type;
        // Minecraft's hills also add llamas, which this stub does not.
        if (type == BiomeHills.Type.EXTRA_TREES) {
            this.field_76760_I.field_76832_z = 3;
        }
    }

    public enum Type {
        NORMAL,
        EXTRA_TREES,
        MUTATED
    }
}
