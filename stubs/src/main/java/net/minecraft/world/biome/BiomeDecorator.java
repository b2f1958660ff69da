// Stand-in for the host API (1.12.2): the per-chunk feature counts of a biome.
package net.minecraft.world.biome;

public class BiomeDecorator {
    public int field_76833_y;
    public int field_76832_z;
    public int field_76802_A = 2;
    public int field_76803_B = 1;
    public int field_76804_C;
    public int field_76798_D;
    public int field_76799_E;
    public int field_76800_F;
    public int field_76806_I = 1;
}
