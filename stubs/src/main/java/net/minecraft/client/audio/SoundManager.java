// Stand-in for the host API (1.12.2): the sound system manager (no audio device: loading it only announces the load).
package net.minecraft.client.audio;

import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    private final SoundHandler field_148622_c;
    private final GameSettings field_148619_d;

    public SoundManager(SoundHandler p_i45119_1_, GameSettings p_i45119_2_) {
        this.field_148622_c = p_i45119_1_;
        this.field_148619_d = p_i45119_2_;
    }

    public void func_148596_a() {
        MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(this));
    }
}
