// Stand-in for the host API (1.12.2): the base of the NBT tags.
package net.minecraft.nbt;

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

    protected static NBTBase func_150284_a(byte id) {
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0L);
            case 5: return new NBTTagFloat(0.0F);
            case 6: return new NBTTagDouble(0.0D);
            case 7: return new NBTTagByteArray(new byte[0]);
            case 8: return new NBTTagString();
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: return null;
        }
    }

    public boolean equals(Object other) {
        return other instanceof NBTBase && func_74732_a() == ((NBTBase) other).func_74732_a();
    }

    public int hashCode() {
        return func_74732_a();
    }
}
