// Stand-in for the host API (1.12.2): the vanilla biomes the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class Biomes {
    public static final Biome field_76771_b;
    public static final Biome field_76772_c;
    public static final Biome field_76769_d;
    public static final Biome field_76770_e;
    public static final Biome field_76780_h;
    public static final Biome field_76781_i;
    public static final Biome field_76776_l;
    public static final Biome field_76777_m;
    public static final Biome field_76786_s;
    public static final Biome field_76783_v;
    public static final Biome field_76782_w;
    public static final Biome field_150575_M;
    public static final Biome field_150580_W;
    public static final Biome field_150588_X;
    public static final Biome field_150587_Y;

    private static Biome getRegisteredBiome(String id) {
        Biome biome = Biome.field_185377_q.func_82594_a(new ResourceLocation(id));
        if (biome == null) {
            throw new IllegalStateException("Invalid Biome requested: " + id);
        }
        return biome;
    }

    static {
        // When ocean is absent this stub calls Biome.func_185358_q and carries on. Minecraft's
        // Biomes instead throws a RuntimeException if it is touched before the game's Bootstrap
        // has run.
        if (Biome.field_185377_q.func_82594_a(new ResourceLocation("ocean")) == null) {
            Biome.func_185358_q();
        }
        field_76771_b = getRegisteredBiome("ocean");
        field_76772_c = getRegisteredBiome("plains");
        field_76769_d = getRegisteredBiome("desert");
        field_76770_e = getRegisteredBiome("extreme_hills");
        field_76780_h = getRegisteredBiome("swampland");
        field_76781_i = getRegisteredBiome("river");
        field_76776_l = getRegisteredBiome("frozen_ocean");
        field_76777_m = getRegisteredBiome("frozen_river");
        field_76786_s = getRegisteredBiome("desert_hills");
        field_76783_v = getRegisteredBiome("smaller_extreme_hills");
        field_76782_w = getRegisteredBiome("jungle");
        field_150575_M = getRegisteredBiome("deep_ocean");
        field_150580_W = getRegisteredBiome("extreme_hills_with_trees");
        field_150588_X = getRegisteredBiome("savanna");
        field_150587_Y = getRegisteredBiome("savanna_rock");
    }
}
