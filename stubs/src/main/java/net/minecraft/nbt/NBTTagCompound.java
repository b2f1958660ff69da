// Stand-in for the host API (1.12.2): an NBT compound tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new NBTTagByte(value));
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(value));
    }

    public void func_74772_a(String key, long value) {
        tagMap.put(key, new NBTTagLong(value));
    }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTTagDouble(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public void func_74783_a(String key, int[] value) {
        tagMap.put(key, new NBTTagIntArray(value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        if (id == type) {
            return true;
        }
        return type == 99 && id >= 1 && id <= 6;
    }

    private NBTPrimitive primitive(String key) {
        return func_150297_b(key, 99) ? (NBTPrimitive) tagMap.get(key) : null;
    }

    public byte func_74771_c(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150290_f();
    }

    public short func_74765_d(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150289_e();
    }

    public int func_74762_e(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150287_d();
    }

    public long func_74763_f(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0L : tag.func_150291_c();
    }

    public float func_74760_g(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0.0F : tag.func_150288_h();
    }

    public double func_74769_h(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0.0D : tag.func_150286_g();
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? tagMap.get(key).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((NBTTagIntArray) tagMap.get(key)).func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            NBTTagList list = (NBTTagList) tagMap.get(key);
            if (!list.func_82582_d() && list.func_150303_d() != type) {
                return new NBTTagList();
            }
            return list;
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }

    public void func_179237_a(NBTTagCompound other) {
        for (String key : other.tagMap.keySet()) {
            NBTBase tag = other.tagMap.get(key);
            if (tag.func_74732_a() == 10 && func_150297_b(key, 10)) {
                func_74775_l(key).func_179237_a((NBTTagCompound) tag);
            } else {
                tagMap.put(key, tag.func_74737_b());
            }
        }
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        // Keys are always sorted and written unquoted here; the game's class sorts only when debug
        // logging is on and quotes keys that are not plain.
        for (Map.Entry<String, NBTBase> e : new java.util.TreeMap<String, NBTBase>(tagMap).entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    public boolean equals(Object other) {
        return super.equals(other) && tagMap.equals(((NBTTagCompound) other).tagMap);
    }

    public int hashCode() {
        return super.hashCode() ^ tagMap.hashCode();
    }
}
