// Stand-in for the host API (1.12.2): the settings a new world is made with.
package net.minecraft.world;

public final class WorldSettings {
    private final long field_77174_a;
    private final GameType field_77172_b;
    private final boolean field_77173_c;
    private final boolean field_77170_d;
    private final WorldType field_77171_e;
    private String field_82751_h = "";

    public WorldSettings(long seedIn, GameType gameType, boolean enableMapFeatures, boolean hardcoreMode, WorldType worldTypeIn) {
        this.field_77174_a = seedIn;
        this.field_77172_b = gameType;
        this.field_77173_c = enableMapFeatures;
        this.field_77170_d = hardcoreMode;
        this.field_77171_e = worldTypeIn;
    }

    public long func_77160_d() {
        return field_77174_a;
    }

    public GameType func_77162_e() {
        return field_77172_b;
    }

    public boolean func_77158_f() {
        return field_77170_d;
    }

    public boolean func_77164_g() {
        return field_77173_c;
    }

    public WorldType func_77165_h() {
        return field_77171_e;
    }

    /**
     * Nothing in this stub sets this field, so it always returns its initial value; Minecraft's
     * class has a setter for it.
     */
    public String func_82749_j() {
        return field_82751_h;
    }
}
