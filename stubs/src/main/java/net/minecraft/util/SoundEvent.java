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

    /** Registers the vanilla sound events (those in SoundEvents) under their names. */
    public static void func_187504_b() {
        Object loaded = SoundEvents.field_187646_bt;
    }

    static {
        func_187504_b();
    }
}
