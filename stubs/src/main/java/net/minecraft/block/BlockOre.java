// Stand-in for the host API (1.12.2): an ore.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockOre extends Block {
    public BlockOre() {
        super(Material.field_151576_e);
    }

    public BlockOre(MapColor color) {
        super(Material.field_151576_e, color);
    }
}
