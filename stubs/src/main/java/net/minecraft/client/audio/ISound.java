// Stand-in for the host API (1.12.2): a playable sound.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound {
    ResourceLocation func_147650_b();

    SoundCategory func_184365_d();

    boolean func_147657_c();

    int func_147652_d();

    float func_147653_e();

    float func_147655_f();

    float func_147649_g();

    float func_147654_h();

    float func_147651_i();

    ISound.AttenuationType func_147656_j();

    enum AttenuationType {
        NONE(0),
        LINEAR(2);

        /**
         * There is no getter for this number here, unlike the game's enum.
         */
        private final int type;

        AttenuationType(int typeIn) {
            this.type = typeIn;
        }

    }
}
