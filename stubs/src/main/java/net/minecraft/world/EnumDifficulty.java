// Stand-in for the host API (1.12.2): the difficulty.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL(0, "options.difficulty.peaceful"),
    EASY(1, "options.difficulty.easy"),
    NORMAL(2, "options.difficulty.normal"),
    HARD(3, "options.difficulty.hard");

    private final int field_151531_e;
    private final String field_151528_f;

    EnumDifficulty(int id, String translationKey) {
        this.field_151531_e = id;
        this.field_151528_f = translationKey;
    }

    public int func_151525_a() {
        return field_151531_e;
    }

}
