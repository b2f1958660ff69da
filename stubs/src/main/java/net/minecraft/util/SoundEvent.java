// Stand-in for the host API (1.12.2): a sound event.
package net.minecraft.util;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a =
            GameData.getWrapper(SoundEvent.class);

    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation soundName) {
        this.field_187506_b = soundName;
    }

    public ResourceLocation func_187503_a() {
        return field_187506_b;
    }

    /** Registers the vanilla sound events under their names: those in SoundEvents, and those that only the host's mobs and weather play. */
    public static void func_187504_b() {
        Object loaded = SoundEvents.field_187646_bt;
        // The host names every vanilla sound in this method, while this stub names only ten.
        func_187502_a("entity.lightning.thunder");
        func_187502_a("entity.player.death");
        func_187502_a("entity.player.hurt");
        func_187502_a("entity.villager.ambient");
        func_187502_a("entity.villager.death");
        func_187502_a("entity.villager.hurt");
        func_187502_a("entity.witch.ambient");
        func_187502_a("entity.witch.death");
        func_187502_a("entity.witch.hurt");
        func_187502_a("entity.witch.throw");
    }

    private static void func_187502_a(String soundNameIn) {
        ResourceLocation id = new ResourceLocation(soundNameIn);
        field_187505_a.func_82595_a(id, new SoundEvent(id));
    }

    static {
        // Registers on class load, where the host calls this once from its bootstrap.
        func_187504_b();
    }
}
