// Stand-in for the host API (1.12.2): a liquid material.
package net.minecraft.block.material;

public class MaterialLiquid extends Material {
    public MaterialLiquid(MapColor color) {
        super(color);
        func_76219_n();
    }

    public boolean func_76224_d() {
        return true;
    }

    public boolean func_76230_c() {
        return false;
    }

    public boolean func_76220_a() {
        return false;
    }
}
