// Stand-in for the host API (1.12.2): a registry entry and its plain implementation.

package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import net.minecraft.util.ResourceLocation;

/**
 * Sets an entry's registry name once: a name with no colon takes the active mod's id, or minecraft
 * when no mod is active, and the registry type comes from the class's type argument.
 */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    @SuppressWarnings({"unchecked", "serial"})
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private final TypeToken<T> token = new TypeToken<T>(getClass()) {
        };
        private ResourceLocation registryName = null;

        public final T setRegistryName(String name) {
            if (getRegistryName() != null) {
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                        + name + " Old: " + getRegistryName());
            }
            int colon = name.indexOf(':');
            if (colon >= 0) {
                this.registryName = new ResourceLocation(name);
            } else {
                net.minecraftforge.fml.common.ModContainer mc = net.minecraftforge.fml.common.Loader.instance()
                        .activeModContainer();
                this.registryName = new ResourceLocation(mc == null ? "minecraft" : mc.getModId(), name);
            }
            return (T) this;
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        public final ResourceLocation getRegistryName() {
            return registryName;
        }

        public final Class<T> getRegistryType() {
            return (Class<T>) token.getRawType();
        }
    }
}
