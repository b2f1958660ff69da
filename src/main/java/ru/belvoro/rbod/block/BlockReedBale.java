/*
 * Defines a plain decorative block with no tile entity that appears in a creative tab. Its top and
 * bottom share one texture and its four sides share another. Its render state is extended through
 * RenderState, as the other blocks in this package do.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public class BlockReedBale extends LegacyBlock implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite topIcon;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite sideIcon;

    public BlockReedBale() {
        super(Material.field_151577_b);

        func_149711_c(0.5F);
        func_149672_a(SoundType.field_185850_c);
        func_149663_c("reed_bale");
        func_149647_a(CreativeTabs.field_78031_c);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerBlockIcons(final IIconRegister register) {
        // Both icons must be registered before getIcon can return a texture.
        topIcon = register.registerIcon("reedblock_top");
        sideIcon = register.registerIcon("reedblock_side");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getIcon(final int side, final int meta) {
        // Sides 0 and 1 are the bottom and top. Every other side index gets the side texture.
        return side != 0 && side != 1 ? sideIcon : topIcon;
    }

    @Override
    public IBlockState getExtendedState(IBlockState state,
                                        IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Pass 1 selects TRANSLUCENT, and any other pass selects CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
