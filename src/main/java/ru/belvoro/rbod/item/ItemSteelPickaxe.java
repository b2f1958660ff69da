/*
 * Pickaxe built from the given tool material; beyond the superclass behaviour, only its
 * translation key and texture name are set here.
 */
package ru.belvoro.rbod.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemSteelPickaxe extends ItemPickaxe implements LegacyItemVisual {
    public ItemSteelPickaxe(Item.ToolMaterial material) {
        super(material);
        func_77655_b("steelPickaxe");
        Legacy.texture(this, "rbod:steel_pickaxe");
    }
}
