// Stand-in for the host API (1.12.2): a glass-like block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockBreakable extends Block {
    protected BlockBreakable(Material material, boolean ignoreSimilarity) {
        super(material);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
