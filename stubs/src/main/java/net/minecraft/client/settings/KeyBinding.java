// Stand-in for the host API (1.12.2): a key binding (its pressed state is set by callers, as the keyboard would).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class KeyBinding implements Comparable<KeyBinding> {
    private static final Map<String, KeyBinding> field_74516_a = new HashMap<String, KeyBinding>();
    private static final Map<Integer, List<KeyBinding>> field_74514_b = new HashMap<Integer, List<KeyBinding>>();
    private static final Set<String> field_151473_c = new TreeSet<String>();
    private final String field_74515_c;
    private final int field_151472_e;
    private final String field_151471_f;
    private int field_74512_d;
    private boolean field_74513_e;
    private int field_151474_i;

    public KeyBinding(String description, int keyCode, String category) {
        this.field_74515_c = description;
        this.field_74512_d = keyCode;
        this.field_151472_e = keyCode;
        this.field_151471_f = category;
        field_74516_a.put(description, this);
        hashAdd(this);
        field_151473_c.add(category);
    }

    private static void hashAdd(KeyBinding binding) {
        List<KeyBinding> list = field_74514_b.get(binding.field_74512_d);
        if (list == null) {
            list = new ArrayList<KeyBinding>();
            field_74514_b.put(binding.field_74512_d, list);
        }
        list.add(binding);
    }

    /**
     * Counts a press on every binding sharing the key code; the game credits the press only to the
     * one binding it looks up for that code.
     */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) {
            return;
        }
        List<KeyBinding> list = field_74514_b.get(keyCode);
        if (list != null) {
            for (KeyBinding binding : list) {
                ++binding.field_151474_i;
            }
        }
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) {
            return;
        }
        List<KeyBinding> list = field_74514_b.get(keyCode);
        if (list != null) {
            for (KeyBinding binding : list) {
                binding.field_74513_e = pressed;
            }
        }
    }

    public static void func_74506_a() {
        for (KeyBinding binding : field_74516_a.values()) {
            binding.func_74505_d();
        }
    }

    public static void func_74508_b() {
        field_74514_b.clear();
        for (KeyBinding binding : field_74516_a.values()) {
            hashAdd(binding);
        }
    }

    /**
     * Returns only the raw pressed flag; Forge also requires the binding's conflict context and
     * key modifier to be active.
     */
    public boolean func_151470_d() {
        return this.field_74513_e;
    }

    public boolean func_151468_f() {
        if (this.field_151474_i == 0) {
            return false;
        }
        --this.field_151474_i;
        return true;
    }

    private void func_74505_d() {
        this.field_151474_i = 0;
        this.field_74513_e = false;
    }

    public String func_151464_g() {
        return this.field_74515_c;
    }

    public int func_151463_i() {
        return this.field_74512_d;
    }

    public void func_151462_b(int keyCode) {
        this.field_74512_d = keyCode;
    }

    @Override
    public int compareTo(KeyBinding other) {
        int byCategory = this.field_151471_f.compareTo(other.field_151471_f);
        return byCategory != 0 ? byCategory : this.field_74515_c.compareTo(other.field_74515_c);
    }
}
