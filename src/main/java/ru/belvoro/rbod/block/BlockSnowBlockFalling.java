/*
 * A full snow block that can fall and that stops existing once the EnumSkyBlock.BLOCK value at its
 * position rises above 11. Ticks come in through func_180650_b and go to the int-coordinate
 * updateTick. That method either calls func_176226_b and func_175698_g and stops, or passes the
 * tick back to BlockFalling. Drop lookups go through func_180660_a to getItemDropped, which always
 * returns Items.field_151126_ay whatever the metadata. Metadata maps to LegacyBlock.META in both
 * directions, and the extended state and render layer come from RenderState and
 * getRenderBlockPass.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

public class BlockSnowBlockFalling extends BlockFalling implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockSnowBlockFalling() {
        super(Material.field_151596_z);
        func_149675_a(true);
        func_149663_c("snow");
        Legacy.texture(this, "snow");
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185856_i);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister reg) {
        this.blockIcon = reg.registerIcon("snow");
    }

    public Item getItemDropped(int dropMeta, Random rand, int f) {
        return Items.field_151126_ay;
    }

    /**
     * Always returns 4; the Random argument is never read.
     */
    public int func_149745_a(Random random) {
        return 4;
    }

    /**
     * Takes int coordinates so that the BlockPos override can forward here. It rebuilds the
     * BlockPos and reads the state again instead of receiving one.
     */
    public void updateTick(World world, int x, int y, int z, Random rand) {
        BlockPos pos = new BlockPos(x, y, z);
        IBlockState state = world.func_180495_p(pos);
        // Stops when field_72995_K is set, or when the position no longer holds this block, so a
        // tick queued before the block was replaced does nothing.
        if (world.field_72995_K || state.func_177230_c() != this) {
            return;
        }
        // Values from 12 up take this branch and skip the falling logic entirely; at 11 or below
        // control falls through to the parent.
        if (world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
            return;
        }
        // Uses super on purpose, because calling this.func_180650_b would send the tick straight
        // back into updateTick and loop.
        super.func_180650_b(world, pos, state, rand);
    }

    /**
     * Turns the state into its META value first, so that state-based lookups reach the
     * metadata-based getItemDropped.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return this.getItemDropped(this.func_176201_c(state), rand, fortune);
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        this.updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), rand);
    }

    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), true);
    }

    /**
     * Keeps only the low four bits before storing META; for example 18 & 15 = 2, so any int maps
     * into 0 to 15.
     */
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(LegacyBlock.META, meta & 15);
    }

    /**
     * Reverse of func_176203_a: META is read back as is, so values 0 to 15 round-trip unchanged.
     */
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(LegacyBlock.META);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Pass 1 selects TRANSLUCENT; any other pass value selects CUTOUT_MIPPED.
        return this.getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }

    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int metadata) {
        // Same sprite for every side and metadata: whatever registerBlockIcons last stored in
        // blockIcon.
        return this.blockIcon;
    }
}
