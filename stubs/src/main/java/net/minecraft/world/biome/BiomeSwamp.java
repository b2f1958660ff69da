// Stand-in for the host API (1.12.2): the swamp biome.
package net.minecraft.world.biome;

public class BiomeSwamp extends Biome {
    protected BiomeSwamp(Biome.BiomeProperties properties) {
        super(properties);
        this.field_76760_I.field_76832_z = 2;
        this.field_76760_I.field_76802_A = 1;
        this.field_76760_I.field_76804_C = 1;
        this.field_76760_I.field_76798_D = 8;
        this.field_76760_I.field_76799_E = 10;
        this.field_76760_I.field_76806_I = 1;
        this.field_76760_I.field_76833_y = 4;
        this.field_76760_I.field_76803_B = 5;
    }

    public int func_180627_b(net.minecraft.util.math.BlockPos pos) {
        // This stub always returns this colour, while Minecraft's swamp picks between two grass
        // colours by position noise.
        return 0x6A7039;
    }

    public int func_180625_c(net.minecraft.util.math.BlockPos pos) {
        return 0x6A7039;
    }
}
