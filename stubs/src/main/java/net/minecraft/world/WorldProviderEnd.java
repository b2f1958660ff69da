// Stand-in for the host API (1.12.2): the end dimension provider.
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider {
    public void func_76572_b() {
        this.field_191067_d = false;
    }

    public DimensionType func_186058_p() {
        return DimensionType.THE_END;
    }

    public boolean func_76569_d() {
        return false;
    }

    public boolean func_76567_e() {
        return false;
    }
}
