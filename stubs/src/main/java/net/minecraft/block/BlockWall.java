// Stand-in for the host API (1.12.2): the cobblestone wall.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/**
 * Walls here declare no state properties, unlike vanilla walls, which carry connection properties
 * and a variant.
 */
public class BlockWall extends Block {
    public BlockWall(Block modelBlock) {
        super(modelBlock.field_149764_J);
        func_149711_c(modelBlock.field_149782_v);
        func_149752_b(modelBlock.field_149781_w / 3.0F);
        func_149672_a(modelBlock.field_149762_H);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
