// Stand-in for the host API (1.12.2): the flame enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentArrowFire extends Enchantment {
    public EnchantmentArrowFire(Enchantment.Rarity rarity, EntityEquipmentSlot... slots) {
        super(rarity, EnumEnchantmentType.BOW, slots);
        this.func_77322_b("arrowFire");
    }

    @Override
    public int func_77325_b() {
        return 1;
    }
}
