// Stand-in for the host API (1.12.2): the fortune, looting and luck of the sea enchantments.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

public class EnchantmentLootBonus extends Enchantment {
    protected EnchantmentLootBonus(Enchantment.Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot... slots) {
        super(rarity, type, slots);
        this.func_77322_b(type == EnumEnchantmentType.DIGGER ? "lootBonusDigger"
                : type == EnumEnchantmentType.FISHING_ROD ? "lootBonusFishing" : "lootBonus");
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
