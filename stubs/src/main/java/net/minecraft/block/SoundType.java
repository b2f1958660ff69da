// Stand-in for the host API (1.12.2): the sounds of a block.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185848_a = of("wood", 1.0F, 1.0F);
    public static final SoundType field_185849_b = of("gravel", 1.0F, 1.0F);
    public static final SoundType field_185850_c = of("grass", 1.0F, 1.0F);
    public static final SoundType field_185851_d = of("stone", 1.0F, 1.0F);
    public static final SoundType field_185852_e = of("metal", 1.0F, 1.5F);
    /**
     * The real glass type reuses the stone step, hit and fall sounds, while this stub builds all
     * five from the glass name.
     */
    public static final SoundType field_185853_f = of("glass", 1.0F, 1.0F);
    public static final SoundType field_185854_g = of("cloth", 1.0F, 1.0F);
    public static final SoundType field_185855_h = of("sand", 1.0F, 1.0F);
    public static final SoundType field_185856_i = of("snow", 1.0F, 1.0F);
    public static final SoundType field_185857_j = of("ladder", 1.0F, 1.0F);
    public static final SoundType field_185858_k = of("anvil", 0.3F, 1.0F);

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    /**
     * Hit and fall sounds are stored, but unlike the real class they have no getters here.
     */
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static SoundType of(String kind, float volume, float pitch) {
        return new SoundType(volume, pitch, sound(kind, "break"), sound(kind, "step"), sound(kind, "place"), sound(kind, "hit"), sound(kind, "fall"));
    }

    private static SoundEvent sound(String kind, String action) {
        return new SoundEvent(new ResourceLocation("minecraft", "block." + kind + "." + action));
    }

    public float func_185843_a() {
        return field_185860_m;
    }

    public float func_185847_b() {
        return field_185861_n;
    }

    public SoundEvent func_185845_c() {
        return breakSound;
    }

    public SoundEvent func_185844_d() {
        return stepSound;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }

}
