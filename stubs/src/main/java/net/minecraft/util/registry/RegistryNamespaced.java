// Stand-in for the host API (1.12.2): a registry with ids.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    private final List<V> byId = new ArrayList<V>();
    private final Map<V, Integer> ids = new HashMap<V, Integer>();
    private final Map<V, K> keys = new HashMap<V, K>();

    public void func_177775_a(int id, K key, V value) {
        while (byId.size() <= id) {
            byId.add(null);
        }
        byId.set(id, value);
        ids.put(value, id);
        func_82595_a(key, value);
    }

    /**
     * Gives an unseen value the next id; the game's registry assigns ids only through the
     * id-taking register.
     */
    public void func_82595_a(K key, V value) {
        super.func_82595_a(key, value);
        keys.put(value, key);
        if (!ids.containsKey(value)) {
            ids.put(value, byId.size());
            byId.add(value);
        }
    }

    public K func_177774_c(V value) {
        return keys.get(value);
    }

    public boolean func_148741_d(K key) {
        return super.func_148741_d(key);
    }

    public int func_148757_b(V value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public V func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
