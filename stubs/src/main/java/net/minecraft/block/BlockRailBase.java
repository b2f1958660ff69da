// Stand-in for the host API (1.12.2): the common part of rails (no rail is registered in the stand-in).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockRailBase extends Block {
    protected BlockRailBase(boolean isPowered) {
        super(Material.field_151594_q);
    }

    public static boolean func_176563_d(IBlockState state) {
        return state.func_177230_c() instanceof BlockRailBase;
    }
}
