// Stand-in for the host API (1.12.2): a flowing liquid block (it does not spread in the stand-in).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDynamicLiquid extends BlockLiquid {
    protected BlockDynamicLiquid(Material material) {
        super(material);
    }
}
