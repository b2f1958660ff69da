// Stand-in for the host API (1.12.2): redstone ore.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockRedstoneOre extends Block {
    public BlockRedstoneOre(boolean isOn) {
        super(Material.field_151576_e);
        if (isOn) {
            func_149675_a(true);
        }
    }
}
