/*
 * Defines a wooden storage block backed by a TileEntityShelf. Using it opens GUI 2 on the server,
 * breaking it spills the shelf's inventory as item entities, and comparators read a signal from
 * that inventory. The top and bottom use a plank texture, the four sides a shelf texture. The
 * BlockState-based overrides near the end unpack positions and forward to the int-coordinate
 * methods. func_180663_b goes through breakBlock, which then calls the superclass version directly
 * so that it does not enter itself again.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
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
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.tile.TileEntityShelf;

public final class BlockShelf extends LegacyContainer implements LegacyVisual {
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite sideIcon;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite topIcon;

    public BlockShelf() {
        super(Material.field_151575_d);

        func_149711_c(1.5F);
        func_149672_a(SoundType.field_185848_a);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerBlockIcons(final IIconRegister register) {
        sideIcon = register.registerIcon("rbod:shelf");
        topIcon = register.registerIcon("minecraft:planks_oak");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getIcon(final int side, final int metadata) {
        // Sides 0 and 1, the bottom and top, show planks. Every other side shows the shelf
        // texture.
        return side != 0 && side != 1 ? sideIcon : topIcon;
    }

    @Override
    public TileEntity func_149915_a(final World worldIn,
                                    final int meta) {
        // Each shelf gets a new TileEntityShelf. The meta argument is ignored.
        return new TileEntityShelf();
    }

    public boolean onBlockActivated(final World world, final int i, final int j, final int k,
                                    final EntityPlayer entityplayer, final int side, final float x, final float y, final float z) {
        // The GUI opens only on the server. Returning true on both sides marks the click as
        // handled.
        if (!world.field_72995_K) {
            entityplayer.openGui(RBoDMod.instance, 2, world, i, j, k);
        }

        return true;
    }

    public void breakBlock(final World world, final int i, final int j, final int k,
                           final Block block, final int metadata) {
        final TileEntity te = world.func_175625_s(new BlockPos(i, j, k));

        // On the client, or where no shelf tile is present, spilling is skipped and the superclass
        // break runs at once.
        if (world.field_72995_K || !(te instanceof TileEntityShelf)) {
            super.func_180663_b(world, new BlockPos(i, j, k), Legacy.state(
                    block, metadata));
            return;
        }

        final TileEntityShelf shelf = (TileEntityShelf) te;

        for (int l = 0; l < shelf.func_70302_i_(); ++l) {
            // Removing the stack empties the slot, so the items are not left in the tile and
            // spilled as well.
            final ItemStack itemstack = shelf.func_70304_b(l);

            if (!Legacy.empty(itemstack)) {
                // One random offset per slot, between 0.1 and 0.9, keeps the spawned items inside
                // the block's space.
                final float xx = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                final float yy = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                final float zz = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

                while (itemstack.func_190916_E() > 0) {
                    // Chunks are 10 to 30 items, capped at what remains. For example, a 45-item
                    // stack that rolls 30 spills 30, and the last 15 go out in one or two more
                    // chunks.
                    int amount = world.field_73012_v.nextInt(21) + 10;

                    if (amount > itemstack.func_190916_E()) {
                        amount = itemstack.func_190916_E();
                    }

                    final EntityItem entityItem = new EntityItem(world, i + xx, j + yy, k + zz,
                            itemstack.func_77979_a(amount));
                    // A Gaussian scatter scaled by 0.05, plus an extra 0.2 upward, makes the items
                    // pop out.
                    final float motion = 0.05F;
                    entityItem.field_70159_w = (float) world.field_73012_v.nextGaussian() * motion;
                    entityItem.field_70181_x = (float) world.field_73012_v.nextGaussian() * motion + 0.2F;
                    entityItem.field_70179_y = (float) world.field_73012_v.nextGaussian() * motion;
                    world.func_72838_d(entityItem);
                }
            }
        }

        // Comparators are updated after the inventory is emptied, and only then does the
        // superclass break run.
        world.func_175666_e(new BlockPos(i, j, k), block);
        super.func_180663_b(world, new BlockPos(i, j, k), Legacy.state(block,
                metadata));
    }

    public boolean hasComparatorInputOverride() {
        return true;
    }

    public int getComparatorInputOverride(final World world, final int x, final int y, final int z,
                                          final int side) {
        final TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // The signal comes from the shelf inventory and is capped at 15. It is 0 when there is no
        // shelf tile.
        return te instanceof TileEntityShelf ? Math.min(15, Container.func_94526_b(
                (TileEntityShelf) te)) : 0;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos,
                                 IBlockState state, EntityPlayer playerIn, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Off-hand activations are refused, so one click is handled only once.
        if (hand != EnumHand.MAIN_HAND) {
            return false;
        }

        return onBlockActivated(worldIn, pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p(), playerIn, facing.func_176745_a(), hitX, hitY, hitZ);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos,
                              IBlockState state) {
        breakBlock(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                state.func_177230_c(), func_176201_c(state));
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return hasComparatorInputOverride();
    }

    @Override
    public int func_180641_l(IBlockState blockState, World worldIn,
                             BlockPos pos) {
        // The side argument is not used, so 0 is passed.
        return getComparatorInputOverride(worldIn, pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p(), 0);
    }

    @Override
    public IBlockState getExtendedState(IBlockState state,
                                        IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // This uses the inherited getRenderBlockPass. Pass 1 selects TRANSLUCENT, and any other
        // pass selects CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
