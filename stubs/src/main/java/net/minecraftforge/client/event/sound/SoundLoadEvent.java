// Stand-in for the host API (1.12.2): posted when the sound system is loaded or reloaded.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SoundManager;

public class SoundLoadEvent extends SoundEvent {
    public SoundLoadEvent(SoundManager manager) {
        super(manager);
    }
}
