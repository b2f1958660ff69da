// Stand-in for the host API (1.12.2): the nether dimension provider.
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
    public void func_76572_b() {
        this.field_191067_d = false;
        this.field_76576_e = true;
    }

    public DimensionType func_186058_p() {
        return DimensionType.NETHER;
    }

    public boolean func_76569_d() {
        return false;
    }

    public boolean func_76567_e() {
        return false;
    }
}
