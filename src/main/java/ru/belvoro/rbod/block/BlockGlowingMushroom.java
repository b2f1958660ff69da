/*
 * Mushroom bush that emits light, ticks randomly, and always drops and picks as
 * ModItems.glowingMushroom. Whether it may stay is answered by func_180671_f, which forwards to
 * the soil-and-light test in canBlockStay. A single icon serves every side, and metadata is kept
 * in LegacyBlock.META like the other blocks.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.item.ModItems;

/** Light-emitting mushroom that stays on mycelium, dirt or grass, or on opaque blocks in low light. */
public final class BlockGlowingMushroom extends BlockBush implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockGlowingMushroom() {
        super(Material.field_151585_k);
        func_149675_a(true);
        func_149715_a(0.35F);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        Legacy.texture(this, "rbod:glowing_mushroom");
        func_149647_a(null);
    }

    /**
     * Blocks.field_150391_bh, Blocks.field_150346_d and Blocks.field_150349_c below always hold
     * it. Any other block below must be an opaque cube in its default state, with the light at the
     * mushroom below 13. Because && binds before ||, the light test applies only to that last
     * case; for example, on an opaque block it stays at light 12 but not at 13.
     */
    public boolean canBlockStay(World world, int x, int y, int z) {
        Block soil = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
        return soil == Blocks.field_150391_bh
                || soil == Blocks.field_150346_d
                || soil == Blocks.field_150349_c
                || world.func_175699_k(new BlockPos(x, y, z)) < 13
                        && soil.func_176223_P().func_185914_p();
    }

    public Item getItemDropped(int metadata, Random random, int fortune) {
        // The drop ignores metadata, random and fortune.
        return ModItems.glowingMushroom;
    }

    public Item getItem(World world, int x, int y, int z) {
        return ModItems.glowingMushroom;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        // This one icon is returned by getIcon for every side and metadata value.
        blockIcon = register.registerIcon("rbod:glowing_mushroom");
    }

    @Override
    public boolean func_180671_f(World w, BlockPos p, net.minecraft.block.state.IBlockState s) {
        // Unpacks the BlockPos and asks canBlockStay.
        return canBlockStay(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }
    @Override public Item func_180660_a(net.minecraft.block.state.IBlockState s, Random random, int fortune) {
        return getItemDropped(func_176201_c(s), random, fortune);
    }
    public net.minecraft.item.ItemStack func_185473_a(World w, BlockPos p,
            net.minecraft.block.state.IBlockState s) {
        Item item = getItem(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
        return item == null ? net.minecraft.item.ItemStack.field_190927_a
                : new net.minecraft.item.ItemStack(item, 1, func_180651_a(s));
    }
    @Override protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), true);
    }
    @Override public IBlockState func_176203_a(int m) {
        // Only the low four bits of the metadata are stored in LegacyBlock.META, and func_176201_c
        // reads them back unchanged.
        return func_176223_P().func_177226_a(LegacyBlock.META, m & 15);
    }
    @Override public int func_176201_c(IBlockState s) {
        return s.func_177229_b(LegacyBlock.META).intValue();
    }
    public IBlockState getExtendedState(IBlockState s, IBlockAccess w, BlockPos p) {
        return RenderState.extend(s, w, p);
    }
    @SideOnly(Side.CLIENT)
    @Override public BlockRenderLayer func_180664_k() {
        // TRANSLUCENT when getRenderBlockPass() is 1, otherwise CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
    @SideOnly(Side.CLIENT)
    @Override public TextureAtlasSprite getIcon(int side, int metadata) { return blockIcon; }
}
