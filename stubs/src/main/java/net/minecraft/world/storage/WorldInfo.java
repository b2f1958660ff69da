// Stand-in for the host API (1.12.2): the stored facts of a world (seed, time, weather, options).
package net.minecraft.world.storage;

import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class WorldInfo {
    private long field_76100_a;
    private WorldType field_76098_b = WorldType.field_77137_b;
    private String field_82576_c = "";
    private long field_82575_g;
    private long field_76094_f;
    private String field_76106_k = "world";
    private int field_76101_q;
    private boolean field_76104_p;
    private int field_76103_o;
    private boolean field_76102_n;
    private GameType field_76113_q = GameType.SURVIVAL;
    private boolean field_76112_r = true;
    private boolean field_76111_s;
    private EnumDifficulty field_176158_z = EnumDifficulty.NORMAL;

    protected WorldInfo() {
    }

    public WorldInfo(WorldSettings settings, String name) {
        this.field_76100_a = settings.func_77160_d();
        this.field_76113_q = settings.func_77162_e();
        this.field_76112_r = settings.func_77164_g();
        this.field_76111_s = settings.func_77158_f();
        this.field_76098_b = settings.func_77165_h();
        this.field_82576_c = settings.func_82749_j();
        // Whether commands are allowed is not taken from the settings here, unlike the game's
        // constructor.
        this.field_76106_k = name;
    }

    public long func_76063_b() {
        return field_76100_a;
    }

    public long func_82573_f() {
        return field_82575_g;
    }

    public void func_82572_b(long time) {
        this.field_82575_g = time;
    }

    public long func_76073_f() {
        return field_76094_f;
    }

    public void func_76068_b(long time) {
        this.field_76094_f = time;
    }

    public boolean func_76061_m() {
        return field_76102_n;
    }

    public void func_76069_a(boolean thunderingIn) {
        this.field_76102_n = thunderingIn;
    }

    public int func_76071_n() {
        return field_76101_q;
    }

    public void func_76090_f(int time) {
        this.field_76101_q = time;
    }

    public boolean func_76059_o() {
        return field_76104_p;
    }

    public void func_76084_b(boolean isRaining) {
        this.field_76104_p = isRaining;
    }

    public int func_76083_p() {
        return field_76103_o;
    }

    public void func_76080_g(int time) {
        this.field_76103_o = time;
    }

    public boolean func_76089_r() {
        return field_76112_r;
    }

    public WorldType func_76067_t() {
        return field_76098_b;
    }

    public String func_82571_y() {
        return field_82576_c == null ? "" : field_82576_c;
    }

    public EnumDifficulty func_176130_y() {
        return field_176158_z;
    }

    public void func_176144_a(EnumDifficulty newDifficulty) {
        this.field_176158_z = newDifficulty;
    }
}
