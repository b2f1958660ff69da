// Stand-in for the host API (1.12.2): the loader's entity registration and spawn lists.

package net.minecraftforge.fml.common.registry;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();

    public static EntityRegistry instance() {
        return INSTANCE;
    }

    /**
     * Ignores the id, mod, tracking range, update frequency and velocity flag in this stub; Forge
     * also records these so the entity is tracked and synced over the network.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass,
            String entityName, int id, Object mod, int trackingRange, int updateFrequency,
            boolean sendsVelocityUpdates) {
        EntityEntry entry = new EntityEntry(entityClass, registryName.func_110624_b() + "." + entityName);
        entry.setRegistryName(registryName);
        ForgeRegistries.ENTITIES.register(entry);
    }

    /**
     * Drops both egg colours in this stub; Forge's overload also gives the entity a spawn egg in
     * those colours.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass,
            String entityName, int id, Object mod, int trackingRange, int updateFrequency,
            boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
        registerModEntity(registryName, entityClass, entityName, id, mod, trackingRange, updateFrequency,
                sendsVelocityUpdates);
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max,
            EnumCreatureType typeOfCreature, Biome... biomes) {
        for (Biome biome : biomes) {
            List<Biome.SpawnListEntry> spawns = biome.func_76747_a(typeOfCreature);
            boolean found = false;
            for (Biome.SpawnListEntry entry : spawns) {
                if (entry.field_76300_b == entityClass) {
                    entry.field_76292_a = weightedProb;
                    entry.field_76301_c = min;
                    entry.field_76299_d = max;
                    found = true;
                    break;
                }
            }
            if (!found) {
                spawns.add(new Biome.SpawnListEntry(entityClass, weightedProb, min, max));
            }
        }
    }

    public static void removeSpawn(Class<? extends EntityLiving> entityClass, EnumCreatureType typeOfCreature,
            Biome... biomes) {
        for (Biome biome : biomes) {
            Iterator<Biome.SpawnListEntry> spawns = biome.func_76747_a(typeOfCreature).iterator();
            while (spawns.hasNext()) {
                if (spawns.next().field_76300_b == entityClass) {
                    spawns.remove();
                }
            }
        }
    }
}
