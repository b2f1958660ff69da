// Stand-in for the host API (1.12.2): obsidian.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockObsidian extends Block {
    public BlockObsidian() {
        super(Material.field_151576_e);
    }
}
