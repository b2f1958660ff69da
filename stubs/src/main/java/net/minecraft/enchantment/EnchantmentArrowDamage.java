// Stand-in for the host API (1.12.2): the power enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentArrowDamage extends Enchantment {
    public EnchantmentArrowDamage(Enchantment.Rarity rarity, EntityEquipmentSlot... slots) {
        super(rarity, EnumEnchantmentType.BOW, slots);
        this.func_77322_b("arrowDamage");
    }

    @Override
    public int func_77325_b() {
        return 5;
    }
}
