// Stand-in for the host API (1.12.2): a positioned sound record.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class PositionedSoundRecord extends PositionedSound {
    public PositionedSoundRecord(SoundEvent soundIn, SoundCategory categoryIn, float volumeIn, float pitchIn, BlockPos pos) {
        this(soundIn, categoryIn, volumeIn, pitchIn, (float) pos.func_177958_n() + 0.5F, (float) pos.func_177956_o() + 0.5F, (float) pos.func_177952_p() + 0.5F);
    }

    public PositionedSoundRecord(SoundEvent soundIn, SoundCategory categoryIn, float volumeIn, float pitchIn, float xIn, float yIn, float zIn) {
        this(soundIn.func_187503_a(), categoryIn, volumeIn, pitchIn, false, 0, ISound.AttenuationType.LINEAR, xIn, yIn, zIn);
    }

    public PositionedSoundRecord(ResourceLocation soundId, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, float xIn, float yIn, float zIn) {
        super(soundId, categoryIn);
        this.field_147662_b = volumeIn;
        this.field_147663_c = pitchIn;
        this.field_147660_d = xIn;
        this.field_147661_e = yIn;
        this.field_147658_f = zIn;
        this.field_147659_g = repeatIn;
        this.field_147665_h = repeatDelayIn;
        this.field_147666_i = attenuationTypeIn;
    }

    public static PositionedSoundRecord func_184371_a(SoundEvent soundIn, float pitchIn) {
        return new PositionedSoundRecord(soundIn.func_187503_a(), SoundCategory.MASTER, 0.25F, pitchIn, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static PositionedSoundRecord func_184370_a(SoundEvent soundIn) {
        return new PositionedSoundRecord(soundIn.func_187503_a(), SoundCategory.MUSIC, 1.0F, 1.0F, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

}
