// Stand-in for the host API (1.12.2): the renderer of items drawn like tile entities (draws nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer field_147719_a = new TileEntityItemStackRenderer();

    public void func_179022_a(ItemStack itemStackIn) {
        this.func_192838_a(itemStackIn, 1.0F);
    }

    public void func_192838_a(ItemStack p_192838_1_, float partialTicks) {
    }
}
