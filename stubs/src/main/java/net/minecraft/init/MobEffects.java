// Stand-in for the host API (1.12.2): the vanilla potion effects.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * This stub has no bootstrap check; Minecraft's class throws if accessed before Bootstrap.
 */
public class MobEffects {
    public static final Potion field_76424_c = get("speed");
    public static final Potion field_76419_f = get("mining_fatigue");
    public static final Potion field_76432_h = get("instant_health");
    public static final Potion field_76431_k = get("nausea");
    public static final Potion field_76428_l = get("regeneration");
    public static final Potion field_76439_r = get("night_vision");
    public static final Potion field_76438_s = get("hunger");
    public static final Potion field_76436_u = get("poison");

    private static Potion get(String name) {
        Potion potion = Potion.func_180142_b(name);
        if (potion == null) {
            throw new IllegalStateException("Invalid MobEffect requested: " + name);
        }
        return potion;
    }
}
