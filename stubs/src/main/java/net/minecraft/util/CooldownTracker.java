// Stand-in for the host API (1.12.2): the per-item use cooldowns of a player.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, CooldownTracker.Cooldown> field_185147_a = new HashMap<Item, CooldownTracker.Cooldown>();
    private int field_185148_b;

    public boolean func_185141_a(Item itemIn) {
        return this.func_185143_a(itemIn, 0.0F) > 0.0F;
    }

    public float func_185143_a(Item itemIn, float partialTicks) {
        CooldownTracker.Cooldown cooldown = this.field_185147_a.get(itemIn);
        if (cooldown == null) {
            return 0.0F;
        }
        float total = (float) (cooldown.field_185138_c - cooldown.field_185137_b);
        float left = (float) cooldown.field_185138_c - ((float) this.field_185148_b + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void func_185144_a() {
        ++this.field_185148_b;
        Iterator<Map.Entry<Item, CooldownTracker.Cooldown>> iterator = this.field_185147_a.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().field_185138_c <= this.field_185148_b) {
                // Unlike the host, this calls no removal hook when a cooldown ends.
                iterator.remove();
            }
        }
    }

    public void func_185145_a(Item itemIn, int ticksIn) {
        // Unlike the host, this fires no set hook, which the host's server-side tracker uses to
        // tell the client.
        this.field_185147_a.put(itemIn, new CooldownTracker.Cooldown(this.field_185148_b, this.field_185148_b + ticksIn));
    }

    final class Cooldown {
        final int field_185137_b;
        final int field_185138_c;

        private Cooldown(int createTicksIn, int expireTicksIn) {
            this.field_185137_b = createTicksIn;
            this.field_185138_c = expireTicksIn;
        }
    }
}
