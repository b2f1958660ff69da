// Stand-in for the host API (1.12.2): the two kinds of light.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY(15),
    BLOCK(0);

    public final int field_77198_c;

    EnumSkyBlock(int defaultLightValue) {
        this.field_77198_c = defaultLightValue;
    }
}
