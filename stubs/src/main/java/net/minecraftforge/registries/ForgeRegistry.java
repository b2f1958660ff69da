// Stand-in for the host API (1.12.2): a registry that maps names and ids to entries and back.

package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<ResourceLocation, V>();
    private final Map<V, ResourceLocation> names = new HashMap<V, ResourceLocation>();
    private final Map<ResourceLocation, Integer> idsByName = new HashMap<ResourceLocation, Integer>();
    private final List<V> byId = new ArrayList<V>();

    ForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    /** A second entry under a taken name replaces the first and keeps its id, as an override does. */
    @Override
    public void register(V value) {
        // Unlike Forge, which throws, this stub accepts late registrations and an object already
        // registered under another name, which then maps to its new name while its old name still
        // maps to it.
        if (value == null) {
            throw new IllegalArgumentException("Can't register a null object");
        }
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        V old = byName.put(key, value);
        if (old != null) {
            names.remove(old);
        }
        names.put(value, key);
        Integer id = idsByName.get(key);
        if (id == null) {
            idsByName.put(key, byId.size());
            byId.add(value);
        } else {
            byId.set(id, value);
        }
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return names.containsKey(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown names and ids give null or -1 here; Forge returns the default entry, or its id,
        // when the registry has one.
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return names.get(value);
    }

    public int getID(V value) {
        ResourceLocation key = names.get(value);
        return key == null ? -1 : idsByName.get(key);
    }

    public int getID(ResourceLocation name) {
        Integer id = idsByName.get(name);
        return id == null ? -1 : id;
    }

    public V getValue(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Override
    public List<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<V>(byName.values()));
    }

    @Override
    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return Collections.unmodifiableSet(byName.entrySet());
    }

    @Override
    public Iterator<V> iterator() {
        return new ArrayList<V>(byName.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry of " + superType.getSimpleName() + " (" + byName.size() + " entries)";
    }
}
