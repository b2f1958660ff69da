// Stand-in for the host API (1.12.2): glowstone.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGlowstone extends Block {
    public BlockGlowstone() {
        super(Material.field_151592_s);
    }
}
