/*
 * Defines a liquid block that hands every scheduled tick to ClassicFloods.adopt and never runs the
 * inherited flow logic. Placement and neighbour changes schedule a tick only while
 * world.field_72995_K is false. The BlockPos-based callbacks unpack their coordinates into the
 * int-based legacy methods, so a scheduled tick goes func_180650_b, then updateTick, then
 * ClassicFloods.adopt. The state container and extended state come from RenderState, and the block
 * draws in the translucent layer.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.world.ClassicFloods;

public class BlockWaterClassic extends BlockDynamicLiquid implements LegacyVisual {
    public BlockWaterClassic() {
        super(Material.field_151586_h);
        func_149711_c(100.0F);
        func_149713_g(3);
        func_149663_c("water");
        func_149649_H();
    }

    /**
     * super is never called here, so any spreading or settling of this liquid comes only from
     * ClassicFloods.adopt at these coordinates.
     */
    public void updateTick(World world, int x, int y, int z, Random rand) {
        ClassicFloods.adopt(world, x, y, z);
    }

    public void onBlockAdded(World world, int x, int y, int z) {
        if (!world.field_72995_K) {
            // The delay is whatever func_149738_a returns for this world; when it runs, the tick
            // re-enters through func_180650_b.
            world.func_175684_a(new BlockPos(x, y, z), this, func_149738_a(world));
        }
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block block) {
        if (!world.field_72995_K) {
            world.func_175684_a(new BlockPos(x, y, z), this, func_149738_a(world));
        }
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), rand);
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        onBlockAdded(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /**
     * Both the neighbour block and its position are discarded on the way down, because the legacy
     * handler reacts to any change the same way.
     */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
    }

    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), false);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }
}
