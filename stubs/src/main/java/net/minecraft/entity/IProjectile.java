// Stand-in for the host API (1.12.2): a thrown or shot entity.
package net.minecraft.entity;

public interface IProjectile {
    void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
