// Stand-in for the host API (1.12.2): a value with a name.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
