// Stand-in for the host API (1.12.2): the sea lantern.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSeaLantern extends Block {
    public BlockSeaLantern() {
        super(Material.field_151592_s);
    }
}
