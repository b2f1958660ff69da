// Stand-in for the host API (1.12.2): the vanilla enchantments.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

/**
 * This stub has no bootstrap check; Minecraft's class throws if accessed before Bootstrap.
 */
public class Enchantments {
    public static final Enchantment field_185307_s = get("unbreaking");
    public static final Enchantment field_185308_t = get("fortune");
    public static final Enchantment field_185309_u = get("power");
    public static final Enchantment field_185310_v = get("punch");
    public static final Enchantment field_185311_w = get("flame");
    public static final Enchantment field_185312_x = get("infinity");

    private static Enchantment get(String name) {
        Enchantment enchantment = Enchantment.func_180305_b(name);
        if (enchantment == null) {
            throw new IllegalStateException("Invalid Enchantment requested: " + name);
        }
        return enchantment;
    }
}
