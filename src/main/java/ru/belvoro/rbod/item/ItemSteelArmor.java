/*
 * Steel armor piece whose texture file depends on its slot: leggings use the second layer file and
 * every other piece uses the first.
 */
package ru.belvoro.rbod.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemSteelArmor extends ItemArmor implements LegacyItemVisual {
    private static final String OUTER_TEXTURE = "rbod:textures/models/armor/steel_layer_1.png";
    private static final String LEGGINGS_TEXTURE = "rbod:textures/models/armor/steel_layer_2.png";

    public ItemSteelArmor(ItemArmor.ArmorMaterial material, int renderIndex) {
        // The slot passed on is 4 - renderIndex through Legacy.slot, so index 0 gives 4 and index
        // 3 gives 1.
        super(material, 2, Legacy.slot(4 - renderIndex));
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // The result depends only on the item's own field_77881_a, not on the slot argument, so
        // both overloads always agree.
        return this.field_77881_a == EntityEquipmentSlot.LEGS ? "rbod:textures/models/armor/steel_layer_2.png" : "rbod:textures/models/armor/steel_layer_1.png";
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // This converts the slot to 3 minus its index and delegates to the int overload.
        return this.getArmorTexture(stack, entity, 3 - slot.func_188454_b(), type);
    }
}
