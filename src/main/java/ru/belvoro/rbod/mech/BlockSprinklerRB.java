/*
 * Sprinkler block whose behaviour lives in TileEntitySprinklerRB, which is created for each placed
 * block. The block itself only picks textures, model rendering and the render layer. Its bottom
 * face uses one texture and every other face uses another.
 */
package ru.belvoro.rbod.mech;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

/**
 * Sprinkler: sits on a gearbox; active only while the gearbox below is powered (meta bit 0).
 * While active it moistens farmland and grows plants around it.
 */
public class BlockSprinklerRB extends LegacyContainer implements LegacyVisual {

    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconSide;

    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon; // bottom

    /**
     * Only sets hardness; no tick schedule is started here, because the tile entity does the
     * per-tick work.
     */
    public BlockSprinklerRB() {
        super(Material.field_151573_f);
        func_149711_c(2.0F);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Creates a fresh tile entity for each block; it holds the residual power count and runs
        // the watering.
        return new TileEntitySprinklerRB();
    }

    @Override
    public int getLegacyRenderType() {
        // Zero keeps func_149645_b below on the MODEL branch.
        return 0;
    }

    // ---- icons ----
    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // Side 0 is the bottom. The other five faces use the side texture, falling back to the
        // base one if the side icon is null.
        return side == 0 ? blockIcon : (iconSide != null ? iconSide : blockIcon);
    }

    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister r) {
        blockIcon = r.registerIcon("rbod:sprinkler");
        iconSide = r.registerIcon("rbod:sprinkler_side");
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Only a negative legacy render type hides the block; with the 0 returned above, it always
        // renders as a model.
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    public IBlockState getExtendedState(IBlockState s, IBlockAccess world, BlockPos p) {
        return RenderState.extend(s, world, p);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
