// Stand-in for the host API (1.12.2): an NBT string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String data) {
        if (data == null) {
            throw new NullPointerException("Null string not allowed");
        }
        this.data = data;
    }

    public byte func_74732_a() {
        return 8;
    }

    public NBTTagString func_74737_b() {
        return new NBTTagString(data);
    }

    public boolean func_82582_d() {
        return data.isEmpty();
    }

    public String func_150285_a_() {
        return data;
    }

    public String toString() {
        return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public boolean equals(Object other) {
        return super.equals(other) && data.equals(((NBTTagString) other).data);
    }

    public int hashCode() {
        return super.hashCode() ^ data.hashCode();
    }
}
