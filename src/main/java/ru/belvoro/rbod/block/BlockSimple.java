/*
 * A plain block configured only by material, hardness and a sound name, with render state and
 * render layer handled by shared helpers.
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

public final class BlockSimple extends LegacyBlock implements LegacyVisual {

    /**
     * The three sound names must match exactly, including case. Any other string, null included,
     * gets the fourth SoundType, because "wood".equals(null) is false.
     */
    public BlockSimple(Material material, float hardness, String soundType) {
        super(material);
        func_149711_c(hardness);
        if("wood".equals(soundType)) func_149672_a(SoundType.field_185848_a);
        else if("grass".equals(soundType)) func_149672_a(SoundType.field_185850_c);
        else if("cloth".equals(soundType)) func_149672_a(SoundType.field_185854_g);
        else func_149672_a(SoundType.field_185851_d);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // A render pass of 1 selects the translucent layer. Every other value, 0 included, selects
        // the mipped cutout layer.
        return getRenderBlockPass()==1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
