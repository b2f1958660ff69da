// Stand-in for the host API (1.12.2): the redstone lamp.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockRedstoneLight extends Block {
    public BlockRedstoneLight(boolean isOn) {
        super(Material.field_151591_t);
        if (isOn) {
            func_149715_a(1.0F);
        }
    }
}
