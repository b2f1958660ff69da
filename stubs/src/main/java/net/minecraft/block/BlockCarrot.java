// Stand-in for the host API (1.12.2): carrots.
package net.minecraft.block;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

/**
 * Unlike the game's carrots, this stub keeps the inherited crop bounding box.
 */
public class BlockCarrot extends BlockCrops {
    public BlockCarrot() {
        super();
    }

    protected Item func_149866_i() {
        return Items.field_151172_bF;
    }

    protected Item func_149865_P() {
        return Items.field_151172_bF;
    }
}
