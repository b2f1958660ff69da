// Stand-in for the host API (1.12.2): a still liquid block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStaticLiquid extends BlockLiquid {
    protected BlockStaticLiquid(Material material) {
        super(material);
        func_149675_a(false);
        if (material == Material.field_151587_i) {
            func_149675_a(true);
        }
    }
}
