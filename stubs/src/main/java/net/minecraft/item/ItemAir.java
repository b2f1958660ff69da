// Stand-in for the host API (1.12.2): the item of the empty stack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAir extends Item {
    private final Block field_190904_a;

    public ItemAir(Block block) {
        this.field_190904_a = block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_190904_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return this.field_190904_a.func_149739_a();
    }
}
