// Stand-in for the host API (1.12.2): a material of thin things that do not block (plants, circuits).
package net.minecraft.block.material;

public class MaterialLogic extends Material {
    public MaterialLogic(MapColor color) {
        super(color);
    }

    public boolean func_76220_a() {
        return false;
    }

    public boolean func_76228_b() {
        return false;
    }

    public boolean func_76230_c() {
        return false;
    }
}
