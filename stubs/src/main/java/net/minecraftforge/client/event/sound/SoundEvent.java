// Stand-in for the host API (1.12.2): base of the sound system's events.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SoundManager;
import net.minecraftforge.fml.common.eventhandler.Event;

public class SoundEvent extends Event {
    private final SoundManager manager;

    public SoundEvent(SoundManager manager) {
        this.manager = manager;
    }

    public SoundManager getManager() {
        return manager;
    }
}
