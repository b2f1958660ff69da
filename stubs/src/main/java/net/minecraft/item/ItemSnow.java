// Stand-in for the host API (1.12.2): the snow layer item.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemSnow extends ItemBlock {
    public ItemSnow(Block block) {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
