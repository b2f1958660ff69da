// Stand-in for the host API (1.12.2): the block renderer dispatcher (renders nothing into the buffer).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * The brightness draw and the reload hook do nothing, whereas the real dispatcher draws the model
 * and reloads its fluid sprites.
 */
public class BlockRendererDispatcher implements net.minecraft.client.resources.IResourceManagerReloadListener {
    private final BlockModelShapes field_175028_a;
    private final BlockModelRenderer field_175027_c;

    public BlockRendererDispatcher(BlockModelShapes p_i46577_1_, BlockColors p_i46577_2_) {
        this.field_175028_a = p_i46577_1_;
        this.field_175027_c = new BlockModelRenderer(p_i46577_2_);
    }

    public BlockModelShapes func_175023_a() {
        return this.field_175028_a;
    }

    /** Nothing is drawn, so nothing is written to the buffer and false is returned. */
    public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess blockAccess, BufferBuilder bufferBuilderIn) {
        return false;
    }

    public void func_175016_a(IBlockState state, float brightness) {
    }

    public BlockModelRenderer func_175019_b() {
        return this.field_175027_c;
    }

    public IBakedModel func_184389_a(IBlockState state) {
        return this.field_175028_a.func_178125_b(state);
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }
}
