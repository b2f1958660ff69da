// Stand-in for the host API (1.12.2): stained hardened clay.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStainedHardenedClay extends BlockColored {
    public BlockStainedHardenedClay() {
        super(Material.field_151576_e);
    }
}
