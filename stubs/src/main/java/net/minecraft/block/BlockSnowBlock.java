// Stand-in for the host API (1.12.2): the snow block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSnowBlock extends Block {
    public BlockSnowBlock() {
        super(Material.field_151596_z);
    }
}
