// Stand-in for the host API (1.12.2): the elytra item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Right-clicking never equips it, unlike the game.
 */
public class ItemElytra extends Item {
    public ItemElytra() {
        this.field_77777_bU = 1;
        this.func_77656_e(432);
        this.func_77637_a(CreativeTabs.field_78029_e);
    }

    public static boolean func_185069_d(ItemStack stack) {
        return stack.func_77952_i() < stack.func_77958_k() - 1;
    }
}
