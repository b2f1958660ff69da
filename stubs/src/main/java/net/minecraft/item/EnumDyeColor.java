// Stand-in for the host API (1.12.2): the sixteen dye colours.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/**
 * Unlike the game's enum, entries hold no colour value.
 */
public enum EnumDyeColor implements IStringSerializable {
    WHITE(0, 15, "white", "white"),
    ORANGE(1, 14, "orange", "orange"),
    MAGENTA(2, 13, "magenta", "magenta"),
    LIGHT_BLUE(3, 12, "light_blue", "lightBlue"),
    YELLOW(4, 11, "yellow", "yellow"),
    LIME(5, 10, "lime", "lime"),
    PINK(6, 9, "pink", "pink"),
    GRAY(7, 8, "gray", "gray"),
    SILVER(8, 7, "silver", "silver"),
    CYAN(9, 6, "cyan", "cyan"),
    PURPLE(10, 5, "purple", "purple"),
    BLUE(11, 4, "blue", "blue"),
    BROWN(12, 3, "brown", "brown"),
    GREEN(13, 2, "green", "green"),
    RED(14, 1, "red", "red"),
    BLACK(15, 0, "black", "black");

    private static final EnumDyeColor[] META_LOOKUP = new EnumDyeColor[16];
    /**
     * This table is filled but never read; the game reads it through a lookup by dye damage, which
     * this stub lacks.
     */
    private static final EnumDyeColor[] DYE_DMG_LOOKUP = new EnumDyeColor[16];

    static {
        for (EnumDyeColor color : values()) {
            META_LOOKUP[color.meta] = color;
            DYE_DMG_LOOKUP[color.dyeDamage] = color;
        }
    }

    private final int meta;
    private final int dyeDamage;
    private final String name;
    private final String unlocalizedName;

    EnumDyeColor(int meta, int dyeDamage, String name, String unlocalizedName) {
        this.meta = meta;
        this.dyeDamage = dyeDamage;
        this.name = name;
        this.unlocalizedName = unlocalizedName;
    }

    public int func_176765_a() {
        return this.meta;
    }

    public int func_176767_b() {
        return this.dyeDamage;
    }

    public String func_176762_d() {
        return this.unlocalizedName;
    }

    public static EnumDyeColor func_176764_b(int meta) {
        return META_LOOKUP[(meta < 0 || meta >= 16 ? 0 : meta)];
    }

    @Override
    public String toString() {
        return this.unlocalizedName;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
}
