// Stand-in for the host API (1.12.2): a material without substance (air, fire).
package net.minecraft.block.material;

public class MaterialTransparent extends Material {
    public MaterialTransparent(MapColor color) {
        super(color);
        func_76219_n();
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
