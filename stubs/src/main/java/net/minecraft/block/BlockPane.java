// Stand-in for the host API (1.12.2): a pane (glass pane, iron bars).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;

public class BlockPane extends Block {
    protected BlockPane(Material material, boolean canDrop) {
        super(material);
        // Never read here; the game's pane drops nothing when false.
        this.field_150099_b = canDrop;
    }

    private final boolean field_150099_b;

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
}
