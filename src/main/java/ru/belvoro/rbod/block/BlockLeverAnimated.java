/*
 * Makes a lever that keeps BlockLever's switching behaviour but attaches a TileEntityLever to
 * every state and bakes no model. The state-based tile-entity hooks turn the state into meta and
 * delegate to the int-based hooks. The state container is wrapped by RenderState.container so that
 * getExtendedState can add render data from RenderState.extend.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.BlockLever;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.tile.TileEntityLever;

/**
 * A lever backed by a {@link TileEntityLever}. {@code BlockLever} still handles the gameplay; the block
 * itself bakes no model.
 */
public class BlockLeverAnimated extends BlockLever implements LegacyVisual {
    public BlockLeverAnimated() {
        func_149711_c(0.5F);
        func_149672_a(SoundType.field_185848_a);
        func_149663_c("lever");
        Legacy.texture(this, "lever");
        func_149647_a(CreativeTabs.field_78028_d); // REDSTONE
    }

    // ---- legacy metadata-based tile entity hooks ----
    public boolean hasTileEntity(int metadata) {
        // Every meta gets a tile entity, so each placed lever owns a TileEntityLever whatever its
        // state.
        return true;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityLever();
    }

    @Override
    public int getLegacyRenderType() {
        return -1;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Routing through meta keeps the int and state forms of the hook from disagreeing.
        return hasTileEntity(func_176201_c(state));
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return createTileEntity(world, func_176201_c(state));
    }

    // A legacy render type of -1 means nothing is baked for this block.
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // BlockLever's own properties stay in place, because the super container is wrapped rather
        // than replaced.
        return RenderState.container(this, super.func_180661_e(), false);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Render pass 1 gives the translucent layer; any other pass gives cutout mipped.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
