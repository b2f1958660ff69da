// Stand-in for the host API (1.12.2): an NBT byte array tag.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 7;
    }

    public NBTTagByteArray func_74737_b() {
        return new NBTTagByteArray(data.clone());
    }

    public String toString() {
        return "[B;" + Arrays.toString(data) + "]";
    }

    public boolean equals(Object other) {
        return super.equals(other) && Arrays.equals(data, ((NBTTagByteArray) other).data);
    }

    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }
}
