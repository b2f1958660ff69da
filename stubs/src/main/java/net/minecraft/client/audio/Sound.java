// Stand-in for the host API (1.12.2): a sound file entry of a sound pool.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class Sound implements ISoundEventAccessor<Sound> {
    private final ResourceLocation name;
    private final float volume;
    private final float pitch;
    private final int weight;
    private final Sound.Type type;
    private final boolean streaming;

    /**
     * Unlike the game's class, this stub has no getters for the name, volume, pitch, type or
     * streaming flag.
     */
    public Sound(String nameIn, float volumeIn, float pitchIn, int weightIn, Sound.Type typeIn, boolean streaming) {
        this.name = new ResourceLocation(nameIn);
        this.volume = volumeIn;
        this.pitch = pitchIn;
        this.weight = weightIn;
        this.type = typeIn;
        this.streaming = streaming;
    }

    @Override
    public int func_148721_a() {
        return this.weight;
    }

    @Override
    public Sound func_148720_g() {
        return this;
    }

    public enum Type {
        FILE("file"),
        SOUND_EVENT("event");

        private final String typeName;

        Type(String nameIn) {
            this.typeName = nameIn;
        }

    }
}
