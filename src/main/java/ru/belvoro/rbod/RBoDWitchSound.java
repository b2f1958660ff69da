/*
 * Listens to entity sounds and, when the config flag is on, swaps witch sounds in the "minecraft"
 * namespace. Paths ending in hurt, death or ambient get a substitute, and other witch sounds pass
 * unchanged.
 */
package ru.belvoro.rbod;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Replaces the witch's hurt, death and ambient sounds with substitute sounds at a lower pitch.
 */
public final class RBoDWitchSound {
    @SubscribeEvent
    public void sound(PlaySoundAtEntityEvent event) {
        if (!RBoDConfig.witchPigSounds || event.getSound() == null) return;
        ResourceLocation id = event.getSound().getRegistryName();
        if (id == null || !"minecraft".equals(id.func_110624_b()) || !id.func_110623_a().startsWith("entity.witch.")) return;

        String s = id.func_110623_a();
        SoundEvent ev;
        if (s.endsWith("hurt")) ev = SoundEvents.field_187938_hl;
        else if (s.endsWith("death")) ev = SoundEvents.field_187937_hk;
        else if (s.endsWith("ambient")) ev = SoundEvents.field_187697_dL;
        else return;

        event.setSound(ev);
        // The pitch is scaled rather than set, e.g. 1.0 becomes 0.75 and 1.2 becomes 0.9.
        event.setPitch(event.getPitch() * 0.75F);
    }
}
