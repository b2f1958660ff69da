// Stand-in for the host API (1.12.2): the link between the game's registries and the loader's.

package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class GameData {
    private static final Map<Class<?>, NamespacedWrapper<?>> WRAPPERS = new HashMap<Class<?>, NamespacedWrapper<?>>();

    /** The game's REGISTRY fields (Item.field_150901_e, Biome.field_185377_q ...) take their view from here. */
    @SuppressWarnings("unchecked")
    public static synchronized <V extends IForgeRegistryEntry<V>> RegistryNamespaced<ResourceLocation, V> getWrapper(
            Class<V> cls) {
        NamespacedWrapper<V> wrapper = (NamespacedWrapper<V>) WRAPPERS.get(cls);
        if (wrapper == null) {
            wrapper = new NamespacedWrapper<V>(RegistryManager.ACTIVE.<V>getRegistry(cls));
            WRAPPERS.put(cls, wrapper);
        }
        return wrapper;
    }
}
