// Stand-in for the host API (1.12.2): hardened clay.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHardenedClay extends Block {
    public BlockHardenedClay() {
        super(Material.field_151576_e);
    }
}
