/*
 * Slab item that pairs the given block as the single slab with RBoDMod.doubleGlassSlab as the
 * double. Both are cast to BlockSlab, so passing any other block type throws ClassCastException.
 * func_77647_b returns 0 for every damage value.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.item.ItemSlab;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemGlassSlab extends ItemSlab
implements LegacyItemVisual {
    public ItemGlassSlab(Block block) {
        super(block, (BlockSlab)block, (BlockSlab)RBoDMod.doubleGlassSlab);
        this.func_77627_a(false);
    }

    public int func_77647_b(int meta) {
        return 0;
    }
}
