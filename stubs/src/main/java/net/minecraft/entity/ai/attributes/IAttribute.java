// Stand-in for the host API (1.12.2): an attribute kind.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111109_a(double value);

    double func_111110_b();

    boolean func_111111_c();

    IAttribute func_180372_d();
}
