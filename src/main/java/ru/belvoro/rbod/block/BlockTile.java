/*
 * A block with no behaviour of its own: the constructor sets its material, the values 1.5F and
 * 10.0F, and its sound, and the overrides only forward the extended state to RenderState.extend
 * and choose the render layer from getRenderBlockPass.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public class BlockTile extends LegacyBlock implements LegacyVisual {
    public BlockTile() {
        super(Material.field_151576_e);
        this.func_149711_c(1.5F);
        this.func_149752_b(10.0F);
        this.func_149672_a(SoundType.field_185851_d);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Pass 1 selects TRANSLUCENT; any other value, 0 included, selects CUTOUT_MIPPED.
        return this.getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
