/*
 * When RBoDConfig.extraMusic is on, adds six tracks to the game and creative music pools once
 * sounds have loaded, each with its configured weight. It remembers which pool object it last
 * filled, so a repeated event for the same pool adds nothing twice. A new pool object, as after a
 * reload, is filled again.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.Sound;
import net.minecraft.client.audio.SoundEventAccessor;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.RBoDConfig;

public final class RBoDMusicInject {
    private static final String[] TRACKS = {
            "dirt_hut", "mine", "farming", "helltiplayer", "crish", "thats_all",
    };

    private SoundEventAccessor gamePool;
    private SoundEventAccessor creativePool;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSoundLoad(SoundLoadEvent event) {
        // The handler runs at LOWEST priority.
        if (!RBoDConfig.extraMusic) return;

        SoundHandler handler = Minecraft.func_71410_x().func_147118_V();
        if (handler == null) return;

        gamePool = add(handler, "music.game", RBoDConfig.musicWeightGame, gamePool);
        creativePool = add(handler, "music.creative", RBoDConfig.musicWeightCreative, creativePool);
    }

    private static SoundEventAccessor add(SoundHandler handler, String name, int weight, SoundEventAccessor previous) {
        // A weight of zero or less skips this pool and keeps the previous reference.
        if (weight <= 0) return previous;

        SoundEventAccessor pool = handler.func_184398_a(new ResourceLocation(name));
        // A missing pool, or the very instance already filled, is left unchanged.
        if (pool == null || pool == previous) return previous;

        for (String track : TRACKS) {
            // Each track is a file sound under rbod:music/ with volume and pitch 1, the configured
            // weight, and streaming on.
            pool.func_188715_a(new Sound("rbod:music/" + track,
                    1.0F, 1.0F, weight, Sound.Type.FILE, true));
        }
        return pool;
    }
}
