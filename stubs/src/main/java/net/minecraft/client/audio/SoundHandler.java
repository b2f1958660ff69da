// Stand-in for the host API (1.12.2): the sound handler (plays nothing: a sound counts as playing from playSound until it is stopped).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class SoundHandler implements net.minecraft.client.resources.IResourceManagerReloadListener, net.minecraft.util.ITickable {
    public static final Sound field_147700_a = new Sound("meta:missing_sound", 1.0F, 1.0F, 1, Sound.Type.FILE, false);
    private final Map<ResourceLocation, SoundEventAccessor> soundRegistry = new HashMap<ResourceLocation, SoundEventAccessor>();
    private final List<ISound> playingSounds = new ArrayList<ISound>();
    private final SoundManager field_147694_f;

    public SoundHandler(IResourceManager manager, GameSettings gameSettingsIn) {
        this.field_147694_f = new SoundManager(this, gameSettingsIn);
    }

    /** Fills the pools, one per registered sound event and music type, then reloads the sound manager. */
    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        // The resource manager argument is ignored here: unlike Minecraft, which reads each
        // domain's sounds.json, no sound files are read and every accessor is left with no sounds.
        this.soundRegistry.clear();
        for (ResourceLocation name : net.minecraft.util.SoundEvent.field_187505_a.func_148742_b()) {
            this.soundRegistry.put(name, new SoundEventAccessor(name, null));
        }
        for (MusicTicker.MusicType type : MusicTicker.MusicType.values()) {
            ResourceLocation name = type.func_188768_a().func_187503_a();
            if (!this.soundRegistry.containsKey(name)) {
                this.soundRegistry.put(name, new SoundEventAccessor(name, null));
            }
        }
        this.playingSounds.clear();
        this.field_147694_f.func_148596_a();
    }

    public SoundEventAccessor func_184398_a(ResourceLocation location) {
        return this.soundRegistry.get(location);
    }

    public void func_147682_a(ISound sound) {
        if (sound != null && !this.playingSounds.contains(sound)) {
            this.playingSounds.add(sound);
        }
    }

    public void func_147683_b(ISound sound) {
        this.playingSounds.remove(sound);
    }

    public boolean func_147692_c(ISound sound) {
        return this.playingSounds.contains(sound);
    }

    /**
     * Empty in this stub; Minecraft's handler updates its sound manager on each tick.
     */
    @Override
    public void func_73660_a() {
    }
}
