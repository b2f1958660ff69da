// Stand-in for the host API (1.12.2): the synchronised data of an entity.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID_MAP = new HashMap<Class<? extends Entity>, Integer>();

    private final Entity entity;
    private final Map<Integer, EntityDataManager.DataEntry<?>> entries = new HashMap<Integer, EntityDataManager.DataEntry<?>>();
    private boolean empty = true;
    private boolean dirty;

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        int id;
        if (NEXT_ID_MAP.containsKey(clazz)) {
            id = NEXT_ID_MAP.get(clazz) + 1;
        } else {
            id = 0;
            Class<?> c = clazz;
            while (c != Entity.class && c.getSuperclass() != null) {
                c = c.getSuperclass();
                if (NEXT_ID_MAP.containsKey(c)) {
                    id = NEXT_ID_MAP.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        NEXT_ID_MAP.put(clazz, id);
        return serializer.func_187161_a(id);
    }

    /**
     * Unlike the game's class, a key whose serializer is not registered in DataSerializers is not
     * rejected here.
     */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        int id = key.func_187155_a();
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        if (entries.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        entries.put(id, new EntityDataManager.DataEntry<T>(key, value));
        empty = false;
    }

    @SuppressWarnings("unchecked")
    private <T> EntityDataManager.DataEntry<T> getEntry(DataParameter<T> key) {
        EntityDataManager.DataEntry<T> entry = (EntityDataManager.DataEntry<T>) entries.get(key.func_187155_a());
        if (entry == null) {
            throw new NullPointerException("Data value id " + key.func_187155_a() + " is not registered for "
                    + entity.getClass().getName());
        }
        return entry;
    }

    public <T> T func_187225_a(DataParameter<T> key) {
        return getEntry(key).func_187206_b();
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        EntityDataManager.DataEntry<T> entry = getEntry(key);
        if (value == null ? entry.func_187206_b() != null : !value.equals(entry.func_187206_b())) {
            // Unlike the game's class, the entity is not notified of the change here; only the
            // value and dirty flags are set.
            entry.func_187210_a(value);
            entry.func_187208_a(true);
            dirty = true;
        }
    }

    public static class DataEntry<T> {
        private final DataParameter<T> key;
        private T value;
        private boolean dirty;

        public DataEntry(DataParameter<T> key, T value) {
            this.key = key;
            this.value = value;
            this.dirty = true;
        }

        public void func_187210_a(T value) {
            this.value = value;
        }

        public T func_187206_b() {
            return value;
        }

        public void func_187208_a(boolean dirty) {
            this.dirty = dirty;
        }
    }
}
