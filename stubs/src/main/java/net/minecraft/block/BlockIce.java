// Stand-in for the host API (1.12.2): ice.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;

public class BlockIce extends BlockBreakable {
    public BlockIce() {
        super(Material.field_151588_w, false);
        this.field_149765_K = 0.98F;
        // Ticks randomly but never melts, unlike the game's ice.
        func_149675_a(true);
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }
}
