// Stand-in for the host API (1.12.2): an NBT short tag.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTTagShort func_74737_b() {
        return new NBTTagShort(data);
    }

    public String toString() {
        return data + "s";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagShort) other).data;
    }

    public int hashCode() {
        return super.hashCode() ^ Short.hashCode(data);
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
