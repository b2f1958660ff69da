// Stand-in for the host API (1.12.2): the block model renderer (draws nothing).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.BlockColors;

/**
 * The block colours are kept but never read, since nothing is drawn.
 */
public class BlockModelRenderer {
    private final BlockColors field_187499_a;

    public BlockModelRenderer(BlockColors blockColorsIn) {
        this.field_187499_a = blockColorsIn;
    }

    public void func_187495_a(IBlockState state, IBakedModel modelIn, float brightness, float red, float green, float blue) {
    }
}
