// Stand-in for the host API (1.12.2): an NBT int tag.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTTagInt func_74737_b() {
        return new NBTTagInt(data);
    }

    public String toString() {
        return data + "";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagInt) other).data;
    }

    public int hashCode() {
        return super.hashCode() ^ Integer.hashCode(data);
    }

    public long func_150291_c() {
        return (long) data;
    }

    public int func_150287_d() {
        return (int) data;
    }

    public short func_150289_e() {
        return (short) ((int) data & 0xFFFF);
    }

    public byte func_150290_f() {
        return (byte) ((int) data & 0xFF);
    }

    public double func_150286_g() {
        return (double) data;
    }

    public float func_150288_h() {
        return (float) data;
    }
}
