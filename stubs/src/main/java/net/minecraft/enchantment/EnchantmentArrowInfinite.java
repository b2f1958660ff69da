// Stand-in for the host API (1.12.2): the infinity enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentArrowInfinite extends Enchantment {
    public EnchantmentArrowInfinite(Enchantment.Rarity rarity, EntityEquipmentSlot... slots) {
        super(rarity, EnumEnchantmentType.BOW, slots);
        this.func_77322_b("arrowInfinite");
    }

    @Override
    public int func_77325_b() {
        return 1;
    }
}
