// Stand-in for the host API (1.12.2): the punch enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentArrowKnockback extends Enchantment {
    public EnchantmentArrowKnockback(Enchantment.Rarity rarity, EntityEquipmentSlot... slots) {
        super(rarity, EnumEnchantmentType.BOW, slots);
        this.func_77322_b("arrowKnockback");
    }

    @Override
    public int func_77325_b() {
        return 2;
    }
}
