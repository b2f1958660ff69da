// Stand-in for the host API (1.12.2): the game's id registry view onto a loader registry.

package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/**
 * Passes the game's id registry calls straight to one loader registry and names unnamed values by
 * their key; a registration with an explicit id ignores that id here, unlike Forge, which
 * registers at the given id.
 */
class NamespacedWrapper<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> {
    private final ForgeRegistry<V> delegate;

    NamespacedWrapper(ForgeRegistry<V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void func_177775_a(int id, ResourceLocation key, V value) {
        func_82595_a(key, value);
    }

    @Override
    public void func_82595_a(ResourceLocation key, V value) {
        if (value.getRegistryName() == null) {
            value.setRegistryName(key);
        }
        delegate.register(value);
    }

    @Override
    public V func_82594_a(ResourceLocation key) {
        return delegate.getValue(key);
    }

    @Override
    public ResourceLocation func_177774_c(V value) {
        return delegate.getKey(value);
    }

    @Override
    public boolean func_148741_d(ResourceLocation key) {
        return delegate.containsKey(key);
    }

    @Override
    public int func_148757_b(V value) {
        return delegate.getID(value);
    }

    @Override
    public V func_148754_a(int id) {
        return delegate.getValue(id);
    }

    @Override
    public Set<ResourceLocation> func_148742_b() {
        return delegate.getKeys();
    }

    @Override
    public Iterator<V> iterator() {
        return delegate.iterator();
    }
}
