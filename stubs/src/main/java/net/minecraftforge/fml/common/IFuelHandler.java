// Stand-in for the host API (1.12.2): a furnace fuel handler.

package net.minecraftforge.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler {
    int getBurnTime(ItemStack fuel);
}
