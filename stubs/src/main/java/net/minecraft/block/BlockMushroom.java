// Stand-in for the host API (1.12.2): a small mushroom.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMushroom extends BlockBush {
    /**
     * Never ticks or spreads here, unlike the game's small mushroom.
     */
    protected BlockMushroom() {
        super();
    }

    protected boolean func_185514_i(IBlockState state) {
        return state.func_185914_p();
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        IBlockState soil = world.func_180495_p(pos.func_177977_b());
        return soil.func_177230_c() == net.minecraft.init.Blocks.field_150391_bh || world.func_175699_k(pos) < 13 && func_185514_i(soil);
    }
}
