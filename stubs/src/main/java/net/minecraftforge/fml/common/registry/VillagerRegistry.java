// Stand-in for the host API (1.12.2): the loader's villager professions, the vanilla six by id.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private static List<VillagerRegistry.VillagerProfession> professions;

    private VillagerRegistry() {
    }

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    /**
     * Holds only the six vanilla professions, at ids 0 to 5, and nothing here can add more; Forge
     * keeps professions in a registry that mods extend.
     */
    private static synchronized List<VillagerRegistry.VillagerProfession> professions() {
        if (professions == null) {
            professions = new ArrayList<VillagerRegistry.VillagerProfession>();
            for (String name : new String[] {"farmer", "librarian", "priest", "smith", "butcher", "nitwit"}) {
                professions.add(new VillagerRegistry.VillagerProfession("minecraft:" + name,
                        "minecraft:textures/entity/villager/" + name + ".png",
                        "minecraft:textures/entity/zombie_villager/zombie_" + name + ".png"));
            }
        }
        return professions;
    }

    public static VillagerRegistry.VillagerProfession getById(int id) {
        List<VillagerRegistry.VillagerProfession> list = professions();
        return id >= 0 && id < list.size() ? list.get(id) : null;
    }

    public static int getId(VillagerRegistry.VillagerProfession prof) {
        return professions().indexOf(prof);
    }

    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerRegistry.VillagerProfession> {
        private final ResourceLocation name;
        private final ResourceLocation texture;
        private final ResourceLocation zombie;

        public VillagerProfession(String name, String texture, String zombie) {
            this.name = new ResourceLocation(name);
            this.texture = new ResourceLocation(texture);
            this.zombie = new ResourceLocation(zombie);
            this.setRegistryName(this.name);
        }

        public ResourceLocation getSkin() {
            return this.texture;
        }

        public ResourceLocation getZombieSkin() {
            return this.zombie;
        }
    }
}
