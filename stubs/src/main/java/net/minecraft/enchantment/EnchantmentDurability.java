// Stand-in for the host API (1.12.2): the unbreaking enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentDurability extends Enchantment {
    public EnchantmentDurability(Enchantment.Rarity rarity, EntityEquipmentSlot... slots) {
        super(rarity, EnumEnchantmentType.BREAKABLE, slots);
        this.func_77322_b("durability");
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
