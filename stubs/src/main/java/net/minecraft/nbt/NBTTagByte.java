// Stand-in for the host API (1.12.2): an NBT byte tag.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTTagByte func_74737_b() {
        return new NBTTagByte(data);
    }

    public String toString() {
        return data + "b";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagByte) other).data;
    }

    public int hashCode() {
        return super.hashCode() ^ Byte.hashCode(data);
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
