// Stand-in for the host API (1.12.2): a thing updated each tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
