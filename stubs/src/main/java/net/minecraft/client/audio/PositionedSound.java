// Stand-in for the host API (1.12.2): a sound with a position, volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected SoundCategory field_184368_b;
    protected ResourceLocation field_147664_a;
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;
    protected float field_147660_d;
    protected float field_147661_e;
    protected float field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;
    protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

    protected PositionedSound(SoundEvent soundIn, SoundCategory categoryIn) {
        this(soundIn.func_187503_a(), categoryIn);
    }

    protected PositionedSound(ResourceLocation soundId, SoundCategory categoryIn) {
        this.field_147664_a = soundId;
        this.field_184368_b = categoryIn;
    }

    @Override
    public ResourceLocation func_147650_b() {
        return this.field_147664_a;
    }

    @Override
    public SoundCategory func_184365_d() {
        return this.field_184368_b;
    }

    @Override
    public boolean func_147657_c() {
        return this.field_147659_g;
    }

    @Override
    public int func_147652_d() {
        return this.field_147665_h;
    }

    /**
     * Returns the stored volume alone. The game's class multiplies it by the resolved sound file's
     * volume.
     */
    @Override
    public float func_147653_e() {
        return this.field_147662_b;
    }

    /**
     * The same holds for pitch: there is no scaling by the sound file's pitch here.
     */
    @Override
    public float func_147655_f() {
        return this.field_147663_c;
    }

    @Override
    public float func_147649_g() {
        return this.field_147660_d;
    }

    @Override
    public float func_147654_h() {
        return this.field_147661_e;
    }

    @Override
    public float func_147651_i() {
        return this.field_147658_f;
    }

    @Override
    public ISound.AttenuationType func_147656_j() {
        return this.field_147666_i;
    }
}
