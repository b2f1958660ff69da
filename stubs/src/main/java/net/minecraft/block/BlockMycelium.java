// Stand-in for the host API (1.12.2): mycelium.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockMycelium extends Block {
    public BlockMycelium() {
        super(Material.field_151577_b);
        func_149675_a(true);
    }
}
