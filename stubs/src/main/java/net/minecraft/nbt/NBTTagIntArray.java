// Stand-in for the host API (1.12.2): an NBT int array tag.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 11;
    }

    public NBTTagIntArray func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public int[] func_150302_c() {
        return data;
    }

    public String toString() {
        // Gives "[I;[1, 2]]" here, where the game's class writes "[I;1,2]".
        return "[I;" + Arrays.toString(data) + "]";
    }

    public boolean equals(Object other) {
        return super.equals(other) && Arrays.equals(data, ((NBTTagIntArray) other).data);
    }

    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }
}
