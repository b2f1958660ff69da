/*
 * The old-style sound event that LegacyEvents posts with the old name of the sound an entity
 * plays; listeners may change the name, volume and pitch, or cancel it. The entity may be null.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class PlaySoundAtEntityEvent extends Event {
    public final Entity entity;
    public String name;
    public float volume;
    public float pitch;

    public PlaySoundAtEntityEvent(Entity entity, String name, float volume, float pitch) {
        this.entity = entity; this.name = name; this.volume = volume; this.pitch = pitch;
    }
}
