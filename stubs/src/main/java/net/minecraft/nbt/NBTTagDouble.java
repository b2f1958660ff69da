// Stand-in for the host API (1.12.2): an NBT double tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    public String toString() {
        return data + "d";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagDouble) other).data;
    }

    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(data);
    }

    public long func_150291_c() {
        return (long) Math.floor(data);
    }

    public int func_150287_d() {
        return net.minecraft.util.math.MathHelper.func_76128_c(data);
    }

    public short func_150289_e() {
        return (short) (net.minecraft.util.math.MathHelper.func_76128_c(data) & 0xFFFF);
    }

    public byte func_150290_f() {
        return (byte) (net.minecraft.util.math.MathHelper.func_76128_c(data) & 0xFF);
    }

    public double func_150286_g() {
        return (double) data;
    }

    public float func_150288_h() {
        return (float) data;
    }
}
