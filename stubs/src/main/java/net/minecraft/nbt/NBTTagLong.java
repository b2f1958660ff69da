// Stand-in for the host API (1.12.2): an NBT long tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTTagLong func_74737_b() {
        return new NBTTagLong(data);
    }

    public String toString() {
        return data + "L";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagLong) other).data;
    }

    public int hashCode() {
        return super.hashCode() ^ Long.hashCode(data);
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
