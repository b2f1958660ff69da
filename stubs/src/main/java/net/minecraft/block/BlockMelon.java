// Stand-in for the host API (1.12.2): the melon block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockMelon extends Block {
    public BlockMelon() {
        super(Material.field_151572_C);
    }
}
