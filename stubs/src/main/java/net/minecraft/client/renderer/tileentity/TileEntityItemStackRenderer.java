// Stand-in for the host API (1.12.2): the renderer of items drawn like tile entities (draws nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {

    public void func_192838_a(ItemStack p_192838_1_, float partialTicks) {
    }
}
