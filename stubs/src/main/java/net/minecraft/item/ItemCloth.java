// Stand-in for the host API (1.12.2): a block item whose damage is a dye colour.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemCloth extends ItemBlock {
    public ItemCloth(Block block) {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77658_a() + "." + EnumDyeColor.func_176764_b(stack.func_77960_j()).func_176762_d();
    }
}
