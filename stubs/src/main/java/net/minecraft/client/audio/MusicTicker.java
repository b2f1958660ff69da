// Stand-in for the host API (1.12.2): the background music ticker (keeps its current track and countdown).
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class MusicTicker implements net.minecraft.util.ITickable {
    private final Minecraft field_147677_b;
    private ISound field_147678_c;
    private int field_147676_d = 100;

    public MusicTicker(Minecraft mcIn) {
        this.field_147677_b = mcIn;
    }

    /**
     * Unlike the game's ticker, this stub never picks or starts music. It only drops a track that
     * has stopped and counts down.
     */
    @Override
    public void func_73660_a() {
        if (this.field_147678_c != null && !this.field_147677_b.func_147118_V().func_147692_c(this.field_147678_c)) {
            this.field_147678_c = null;
        }
        if (this.field_147678_c == null && this.field_147676_d > 0) {
            --this.field_147676_d;
        }
    }

    public enum MusicType {
        MENU("music.menu", 20, 600),
        GAME("music.game", 12000, 24000),
        CREATIVE("music.creative", 1200, 3600),
        CREDITS("music.credits", Integer.MAX_VALUE, Integer.MAX_VALUE),
        NETHER("music.nether", 1200, 3600),
        END_BOSS("music.dragon", 0, 0),
        END("music.end", 6000, 24000);

        private final SoundEvent field_188778_i;
        private final int field_148643_g;
        private final int field_148642_h;

        MusicType(String soundName, int minDelayIn, int maxDelayIn) {
            SoundEvent registered = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(soundName));
            this.field_188778_i = registered != null ? registered : new SoundEvent(new ResourceLocation(soundName));
            this.field_148643_g = minDelayIn;
            this.field_148642_h = maxDelayIn;
        }

        public SoundEvent func_188768_a() {
            return this.field_188778_i;
        }

    }
}
