// Stand-in for the host API (1.12.2): the block state to baked model table.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

/**
 * Nothing ever fills this table, so every state gets the manager's fallback model.
 */
public class BlockModelShapes {
    private final Map<IBlockState, IBakedModel> field_178129_a = new HashMap<IBlockState, IBakedModel>();
    private final ModelManager field_178128_c;

    public BlockModelShapes(ModelManager manager) {
        this.field_178128_c = manager;
    }

    public IBakedModel func_178125_b(IBlockState state) {
        IBakedModel model = this.field_178129_a.get(state);
        return model == null ? this.field_178128_c.func_174951_a() : model;
    }
}
