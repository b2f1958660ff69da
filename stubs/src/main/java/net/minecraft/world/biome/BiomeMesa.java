// Stand-in for the host API (1.12.2): the mesa biomes.
package net.minecraft.world.biome;

import net.minecraft.init.Blocks;

public class BiomeMesa extends Biome {
    private final boolean field_150626_aH;
    private final boolean field_150620_aI;

    public BiomeMesa(boolean p_i46704_1_, boolean p_i46704_2_, Biome.BiomeProperties properties) {
        super(properties);
        this.field_150626_aH = p_i46704_1_;
        this.field_150620_aI = p_i46704_2_;
        this.field_76762_K.clear();
        // The filler stays dirt and neither flag changes the tree count, unlike Minecraft's mesa.
        this.field_76752_A = Blocks.field_150354_m.func_176223_P();
        this.field_76760_I.field_76832_z = -999;
        this.field_76760_I.field_76804_C = 20;
        this.field_76760_I.field_76799_E = 3;
        this.field_76760_I.field_76800_F = 5;
        this.field_76760_I.field_76802_A = 0;
    }
}
