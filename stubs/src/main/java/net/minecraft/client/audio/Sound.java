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

    public Sound(String nameIn, float volumeIn, float pitchIn, int weightIn, Sound.Type typeIn, boolean streaming) {
        this.name = new ResourceLocation(nameIn);
        this.volume = volumeIn;
        this.pitch = pitchIn;
        this.weight = weightIn;
        this.type = typeIn;
        this.streaming = streaming;
    }

    public ResourceLocation func_188719_a() {
        return this.name;
    }

    public float func_188724_c() {
        return this.volume;
    }

    public float func_188725_d() {
        return this.pitch;
    }

    @Override
    public int func_148721_a() {
        return this.weight;
    }

    @Override
    public Sound func_148720_g() {
        return this;
    }

    public Sound.Type func_188723_h() {
        return this.type;
    }

    public boolean func_188722_g() {
        return this.streaming;
    }

    public enum Type {
        FILE("file"),
        SOUND_EVENT("event");

        private final String typeName;

        Type(String nameIn) {
            this.typeName = nameIn;
        }

        public static Sound.Type func_188704_a(String nameIn) {
            for (Sound.Type type : values()) {
                if (type.typeName.equals(nameIn)) {
                    return type;
                }
            }
            return null;
        }
    }
}
