// Stand-in for the host API (1.12.2): a named, weighted pool of sounds.
package net.minecraft.client.audio;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.util.ResourceLocation;

public class SoundEventAccessor implements ISoundEventAccessor<Sound> {
    private final List<ISoundEventAccessor<Sound>> accessorList = Lists.<ISoundEventAccessor<Sound>>newArrayList();
    private final Random rnd = new Random();
    private final ResourceLocation location;
    private final String subtitle;

    /**
     * Unlike the game's class, there are no getters for the location or the subtitle.
     */
    public SoundEventAccessor(ResourceLocation locationIn, String subtitleIn) {
        this.location = locationIn;
        this.subtitle = subtitleIn;
    }

    @Override
    public int func_148721_a() {
        int weight = 0;
        for (ISoundEventAccessor<Sound> entry : this.accessorList) {
            weight += entry.func_148721_a();
        }
        return weight;
    }

    @Override
    public Sound func_148720_g() {
        int total = this.func_148721_a();
        if (this.accessorList.isEmpty() || total == 0) {
            return SoundHandler.field_147700_a;
        }
        int pick = this.rnd.nextInt(total);
        for (ISoundEventAccessor<Sound> entry : this.accessorList) {
            pick -= entry.func_148721_a();
            if (pick < 0) {
                return entry.func_148720_g();
            }
        }
        return SoundHandler.field_147700_a;
    }

    public void func_188715_a(ISoundEventAccessor<Sound> p_188715_1_) {
        this.accessorList.add(p_188715_1_);
    }
}
