// Stand-in for the host API (1.12.2): a powered storage block (redstone block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockCompressedPowered extends Block {
    public BlockCompressedPowered() {
        super(Material.field_151573_f);
    }
}
