// Stand-in for the host API (1.12.2): the bow item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Cannot draw or shoot, unlike the game's bow.
 */
public class ItemBow extends Item {
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public int func_77619_b() {
        return 1;
    }
}
