// Stand-in for the host API (1.12.2): potatoes.
package net.minecraft.block;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

/**
 * No poisonous potato drop here, unlike the game's ripe potatoes.
 */
public class BlockPotato extends BlockCrops {
    public BlockPotato() {
        super();
    }

    protected Item func_149866_i() {
        return Items.field_151174_bG;
    }

    protected Item func_149865_P() {
        return Items.field_151174_bG;
    }
}
