// Stand-in for the host API (1.12.2): the shovel item.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.5F, -3.0F, material, Collections.<Block>emptySet());
    }
}
