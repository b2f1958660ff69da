package ru.belvoro.rbod.block;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.tile.TileEntityWindow;

public class BlockWindow extends LegacyContainer implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockWindow() {
        super(Material.field_151575_d);
        func_149711_c(0.6F);
        func_149672_a(SoundType.field_185848_a);
    }

    /**
     * Any negative value makes func_149645_b report INVISIBLE, so the block model is never drawn.
     */
    public int getLegacyRenderType() {
        return -1;
    }

    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister iconRegister) {
        // blockIcon stays null until this runs, and getIcon returns whatever it holds at that
        // moment.
        blockIcon = iconRegister.registerIcon("minecraft:planks_oak");
    }

    public boolean isOpaqueCube() {
        return false;
    }

    public boolean renderAsNormalBlock() {
        return false;
    }

    /**
     * Picks the axis the placer is offset along from the block centre. A block at x=10, z=20 with
     * the placer at x=12.0, z=20.3 gives dx=1.5 and dz=-0.2, and 1.5 > 0.2 gives meta 1. A
     * tie, such as a placer exactly on a diagonal, gives meta 0. The flag 2 is passed unchanged to
     * Legacy.setMeta.
     */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity, ItemStack item) {
        double dx = entity.field_70165_t - (x + 0.5D);
        double dz = entity.field_70161_v - (z + 0.5D);
        int meta = Math.abs(dx) > Math.abs(dz) ? 1 : 0;
        Legacy.setMeta(world, x, y, z, meta, 2);
    }

    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityWindow();
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Chooses the render type from getLegacyRenderType, which is fixed at -1, so this always
        // returns INVISIBLE.
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    public boolean func_149662_c(IBlockState state) {
        return isOpaqueCube();
    }

    public boolean func_149686_d(IBlockState state) {
        return renderAsNormalBlock();
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase entity, ItemStack item) {
        onBlockPlacedBy(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity, item);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // getRenderBlockPass comes from LegacyContainer; any value other than 1 falls back to
        // CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int metadata) {
        return blockIcon;
    }
}
