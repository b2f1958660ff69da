/*
 * Item form of a coral block with subtypes. func_77647_b passes the item damage through
 * BlockCoral.colorMetadata, and func_77667_c appends that value to the base name from
 * func_77658_a. Damages that map to the same value therefore share a name.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import ru.belvoro.rbod.block.BlockCoral;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public class ItemCoral extends ItemBlock
implements LegacyItemVisual {
    public ItemCoral(Block block) {
        super(block);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int meta) {
        return BlockCoral.colorMetadata(meta);
    }

    public String func_77667_c(ItemStack stack) {
        return super.func_77658_a() + "_" + this.func_77647_b(stack.func_77960_j());
    }
}
