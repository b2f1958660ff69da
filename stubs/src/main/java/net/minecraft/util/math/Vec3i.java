// Stand-in for the host API (1.12.2): an integer vector.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vec3i)) {
            return false;
        }
        Vec3i v = (Vec3i) other;
        return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o()
                && func_177952_p() == v.func_177952_p();
    }

    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    public int compareTo(Vec3i other) {
        if (func_177956_o() != other.func_177956_o()) {
            return func_177956_o() - other.func_177956_o();
        }
        if (func_177952_p() != other.func_177952_p()) {
            return func_177952_p() - other.func_177952_p();
        }
        return func_177958_n() - other.func_177958_n();
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public Vec3i func_177955_d(Vec3i v) {
        return new Vec3i(func_177956_o() * v.func_177952_p() - func_177952_p() * v.func_177956_o(),
                func_177952_p() * v.func_177958_n() - func_177958_n() * v.func_177952_p(),
                func_177958_n() * v.func_177956_o() - func_177956_o() * v.func_177958_n());
    }

    public double func_177954_c(double px, double py, double pz) {
        double dx = func_177958_n() - px;
        double dy = func_177956_o() - py;
        double dz = func_177952_p() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177957_d(double px, double py, double pz) {
        double dx = func_177958_n() + 0.5D - px;
        double dy = func_177956_o() + 0.5D - py;
        double dz = func_177952_p() + 0.5D - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177951_i(Vec3i v) {
        return func_177954_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public String toString() {
        return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }
}
