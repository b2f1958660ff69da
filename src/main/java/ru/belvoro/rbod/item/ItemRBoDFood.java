/*
 * Plain food item with a saturation value that only forwards its constructor arguments and adds
 * the LegacyItemVisual marker.
 */
package ru.belvoro.rbod.item;

import net.minecraft.item.ItemFood;

import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemRBoDFood extends ItemFood implements LegacyItemVisual {
    public ItemRBoDFood(int hungerRestored, float saturation, boolean wolfFavorite) {
        super(hungerRestored, saturation, wolfFavorite);
    }
}
