/*
 * Creates the four steel armor pieces from one Forge armor material, registers each one, and adds
 * helmet, chestplate, leggings and boots shapes made from steel ingots. It reads
 * Smithing.steelIngot for repairs and recipes, so Smithing.init must run first.
 */
package ru.belvoro.rbod.smithing;

import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ItemSteelArmor;

public final class SteelArmor {
    public static ItemSteelArmor helmet, chestplate, leggings, boots;

    private SteelArmor() {}

    public static void init() {
        ItemArmor.ArmorMaterial steel = EnumHelper.addArmorMaterial(
                "RBOD_STEEL", "rbod:steel", 24, new int[]{2, 6, 7, 2}, 9, SoundEvents.field_187725_r, 0F);
        steel.setRepairItem(new ItemStack(Smithing.steelIngot));
        helmet = register(steel, 0, "steelHelmet", "steel_helmet");
        chestplate = register(steel, 1, "steelChestplate", "steel_chestplate");
        leggings = register(steel, 2, "steelLeggings", "steel_leggings");
        boots = register(steel, 3, "steelBoots", "steel_boots");
        GameRegistry.addShapedRecipe(new ItemStack(helmet), "SSS", "S S", 'S', Smithing.steelIngot);
        GameRegistry.addShapedRecipe(new ItemStack(chestplate), "S S", "SSS", "SSS", 'S', Smithing.steelIngot);
        GameRegistry.addShapedRecipe(new ItemStack(leggings), "SSS", "S S", "S S", 'S', Smithing.steelIngot);
        GameRegistry.addShapedRecipe(new ItemStack(boots), "S S", "S S", 'S', Smithing.steelIngot);
    }

    private static ItemSteelArmor register(ItemArmor.ArmorMaterial material, int slot,
            String key, String id) {
        ItemSteelArmor item = new ItemSteelArmor(material, slot);
        Legacy.texture(item.func_77655_b(key), "rbod:" + id);
        GameRegistry.registerItem(item, id);
        return item;
    }
}
