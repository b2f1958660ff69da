// Stand-in for the host API (1.12.2): entity names and ids, read from the loader's entity registry.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList {
    private static EntityEntry entryFor(Class<? extends Entity> entityClass) {
        for (EntityEntry entry : ForgeRegistries.ENTITIES) {
            if (entry.getEntityClass() == entityClass) {
                return entry;
            }
        }
        return null;
    }

    public static ResourceLocation func_191301_a(Entity entityIn) {
        return func_191306_a(entityIn.getClass());
    }

    public static ResourceLocation func_191306_a(Class<? extends Entity> entityIn) {
        EntityEntry entry = entryFor(entityIn);
        return entry == null ? null : entry.getRegistryName();
    }

    public static String func_75621_b(Entity entityIn) {
        EntityEntry entry = entryFor(entityIn.getClass());
        return entry == null ? null : entry.getName();
    }

    public static Class<? extends Entity> func_192839_a(ResourceLocation key) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
        return entry == null ? null : entry.getEntityClass();
    }

}
