// Stand-in for the host API (1.12.2): the named saved data of a world, kept in memory for the run.
package net.minecraft.world.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapStorage {
    private final ISaveHandler field_75751_a;
    protected Map<String, WorldSavedData> field_75749_b = new HashMap<String, WorldSavedData>();
    private final List<WorldSavedData> field_75750_c = new ArrayList<WorldSavedData>();
    private final Map<String, Short> field_75748_d = new HashMap<String, Short>();

    public MapStorage(ISaveHandler saveHandlerIn) {
        this.field_75751_a = saveHandlerIn;
    }

    /** The data stored under the name, or null; only an instance of the asked class is returned. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String dataIdentifier) {
        WorldSavedData data = field_75749_b.get(dataIdentifier);
        return clazz.isInstance(data) ? data : null;
    }

    public void func_75745_a(String dataIdentifier, WorldSavedData data) {
        WorldSavedData old = field_75749_b.remove(dataIdentifier);
        if (old != null) {
            field_75750_c.remove(old);
        }
        field_75749_b.put(dataIdentifier, data);
        field_75750_c.add(data);
    }

    /** Marks every dirty data as saved (the stand-in writes no files). */
    public void func_75744_a() {
        for (WorldSavedData data : field_75750_c) {
            if (data.func_76188_b()) {
                data.func_189551_b(new net.minecraft.nbt.NBTTagCompound());
                data.func_76186_a(false);
            }
        }
    }

    public int func_75743_a(String key) {
        Short id = field_75748_d.get(key);
        short next = id == null ? 0 : (short) (id + 1);
        field_75748_d.put(key, next);
        return next;
    }
}
