// Stand-in for the host API (1.12.2): the set of the loader's registries, one per entry type.

package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<Class<?>, ForgeRegistry<?>> registries = new LinkedHashMap<Class<?>, ForgeRegistry<?>>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> getRegistry(Class<? super V> cls) {
        ForgeRegistry<V> registry = (ForgeRegistry<V>) registries.get(cls);
        if (registry == null) {
            registry = new ForgeRegistry<V>((Class) cls);
            registries.put(cls, registry);
        }
        return registry;
    }
}
