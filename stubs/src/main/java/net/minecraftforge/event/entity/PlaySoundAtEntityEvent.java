// Stand-in for the host API (1.12.2): posted when a sound is played at an entity; listeners may change or cancel it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class PlaySoundAtEntityEvent extends EntityEvent {
    private SoundEvent name;
    private SoundCategory category;
    private final float volume;
    private final float pitch;
    private float newVolume;
    private float newPitch;

    public PlaySoundAtEntityEvent(Entity entity, SoundEvent name, SoundCategory category, float volume, float pitch) {
        super(entity);
        this.name = name;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.newVolume = volume;
        this.newPitch = pitch;
    }

    public SoundEvent getSound() {
        return name;
    }

    public SoundCategory getCategory() {
        return category;
    }

    public float getDefaultVolume() {
        return volume;
    }

    public float getDefaultPitch() {
        return pitch;
    }

    public float getVolume() {
        return newVolume;
    }

    public float getPitch() {
        return newPitch;
    }

    public void setSound(SoundEvent value) {
        name = value;
    }

    public void setCategory(SoundCategory value) {
        category = value;
    }

    public void setVolume(float value) {
        newVolume = value;
    }

    public void setPitch(float value) {
        newPitch = value;
    }
}
