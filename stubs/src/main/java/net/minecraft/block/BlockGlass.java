// Stand-in for the host API (1.12.2): glass.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;

public class BlockGlass extends BlockBreakable {
    public BlockGlass(Material material, boolean ignoreSimilarity) {
        super(material, ignoreSimilarity);
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    protected boolean func_149700_E() {
        return true;
    }
}
