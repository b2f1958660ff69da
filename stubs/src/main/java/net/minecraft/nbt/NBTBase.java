// Stand-in for the host API (1.12.2): the base of the NBT tags.
package net.minecraft.nbt;

/**
 * Unlike the game's, this declares no binary write or read methods.
 */
public abstract class NBTBase {
    public static final String[] field_82578_b = new String[] {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT",
        "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]", "LONG[]"};

    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public abstract String toString();

    public boolean func_82582_d() {
        return false;
    }

    protected String func_150285_a_() {
        return toString();
    }

    public boolean equals(Object other) {
        return other instanceof NBTBase && func_74732_a() == ((NBTBase) other).func_74732_a();
    }

    public int hashCode() {
        return func_74732_a();
    }
}
