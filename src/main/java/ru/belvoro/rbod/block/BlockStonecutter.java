/*
 * A block that opens a mod GUI when clicked with the main hand and drops a fixed item when broken.
 * func_180639_a keeps only EnumHand.MAIN_HAND clicks and flattens the position and facing to ints
 * for onBlockActivated. That method opens GUI id 3 only when field_72995_K is false, yet reports
 * the click handled on both sides. Faces use a top, a bottom, one metadata-chosen front, and a
 * shared side sprite, all filled by registerBlockIcons. Drop lookups go through func_180660_a to
 * getItemDropped, which ignores metadata.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public class BlockStonecutter extends LegacyBlock implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite topIcon;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite frontIcon;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite bottomIcon;
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockStonecutter() {
        super(Material.field_151576_e);
        this.func_149711_c(3.5F);
        this.func_149672_a(SoundType.field_185851_d);
        this.func_149647_a(CreativeTabs.field_78031_c);
    }

    /**
     * Sides 1 and 0 win regardless of meta. Then exactly one front face is picked: meta 2 on side
     * 2, 3 on side 5, 0 on side 3, 1 on side 4. For example, meta 3 shows frontIcon on side 5 and
     * blockIcon on sides 2, 3 and 4. Meta outside 0 to 3 shows blockIcon on all four sides.
     */
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        if (side == 1) {
            return this.topIcon;
        } else if (side == 0) {
            return this.bottomIcon;
        } else if (meta == 2 && side == 2) {
            return this.frontIcon;
        } else if (meta == 3 && side == 5) {
            return this.frontIcon;
        } else if (meta == 0 && side == 3) {
            return this.frontIcon;
        } else {
            return meta == 1 && side == 4 ? this.frontIcon : this.blockIcon;
        }
    }

    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        // Front and top names come from Legacy.textureName plus a suffix. Side and bottom reuse
        // the two fixed names "furnace_side" and "furnace_top".
        this.frontIcon = register.registerIcon(Legacy.textureName(this) + "_front");
        this.topIcon = register.registerIcon(Legacy.textureName(this) + "_top");
        this.blockIcon = register.registerIcon("furnace_side");
        this.bottomIcon = register.registerIcon("furnace_top");
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI opens only when field_72995_K is false, but true is returned in both cases, so
        // both sides treat the click as consumed.
        if (!world.field_72995_K) {
            // Forge routes this to the GUI handler registered for RBoDMod.instance, keyed by id 3
            // and the block's coordinates.
            player.openGui(RBoDMod.instance, 3, world, x, y, z);
        }

        return true;
    }

    public Item getItemDropped(int dropMeta, Random rand, int f) {
        // Always the item form of Blocks.field_150347_e, whatever dropMeta is.
        return Item.func_150898_a(Blocks.field_150347_e);
    }

    /**
     * Always returns 4; random is never read.
     */
    public int func_149745_a(Random random) {
        return 4;
    }

    protected boolean func_149700_E() {
        return true;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // An off-hand click returns false before onBlockActivated runs. The facing is passed on as
        // the int from func_176745_a.
        return hand == EnumHand.MAIN_HAND && this.onBlockActivated(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, facing.func_176745_a(), hitX, hitY, hitZ);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return this.getItemDropped(this.func_176201_c(state), rand, fortune);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Pass 1 selects TRANSLUCENT; any other value selects CUTOUT_MIPPED.
        return this.getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
