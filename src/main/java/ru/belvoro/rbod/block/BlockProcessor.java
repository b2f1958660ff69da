/*
 * Defines one block class whose behavior is chosen by a kind string. The oven kind is an opaque,
 * full, model-rendered block whose front turns toward whoever placed it, while any other kind
 * renders invisibly and is not opaque. Each instance creates a TileEntityProcessor tagged with the
 * same kind, opens GUI 1 when used, spills the tile's inventory as item entities when broken, and
 * sends comparators a signal read from that inventory. The BlockState-based overrides at the
 * bottom unpack positions and forward to the int-coordinate legacy methods, which hold the logic.
 * Oven facing is kept in metadata as a side index that getIcon compares against.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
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
import ru.belvoro.rbod.tile.TileEntityProcessor;

public final class BlockProcessor extends LegacyContainer implements LegacyVisual {
    /**
     * Kind selector, compared with equals against "oven" and "millstone". A null or unknown value
     * falls through to the default branches.
     */
    private final String kind;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconFront;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconTop;
    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    public BlockProcessor(final String kind) {
        super(Material.field_151576_e);
        this.kind = kind;

        func_149711_c(3.5F);
        func_149752_b(8F);
        func_149672_a(SoundType.field_185851_d);
    }

    @Override
    public int getLegacyRenderType() {
        // Only the oven gets render type 0, which makes func_149645_b choose MODEL. Every other
        // kind gets -1 and is INVISIBLE.
        return kind != null && kind.equals("oven") ? 0 : -1;
    }

    public boolean renderAsNormalBlock() {
        return kind != null && kind.equals("oven");
    }

    public boolean isOpaqueCube() {
        return kind != null && kind.equals("oven");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerBlockIcons(final IIconRegister register) {
        // Kinds other than the oven register only blockIcon, so getIcon returns that one texture
        // for every side.
        if ("oven".equals(kind)) {
            blockIcon = register.registerIcon("rbod:oven_side");
            iconFront = register.registerIcon("rbod:oven_front");
            iconTop = register.registerIcon("rbod:oven_top");
        } else if ("millstone".equals(kind)) {
            blockIcon = register.registerIcon("rbod:stonecutter_side");
        } else {
            blockIcon = register.registerIcon("rbod:planks");
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getIcon(final int side, final int metadata) {
        if ("oven".equals(kind)) {
            // Side 1 is the top and side 0 the bottom, matching EnumFacing indices. Sides 2 to 5
            // are then compared against the stored facing.
            if (side == 1) {
                return iconTop;
            }
            if (side == 0) {
                return blockIcon;
            }
            // The metadata stores the side the front faces
            return side == metadata ? iconFront : blockIcon;
        }
        return blockIcon;
    }

    public void onBlockPlacedBy(final World world, final int x, final int y, final int z,
                                final EntityLivingBase entityliving, final ItemStack itemstack) {
        if ("oven".equals(kind)) {
            // Turn the front towards the placer
            final int i = MathHelper.func_76128_c(entityliving.field_70177_z * 4F / 360F + 0.5D) & 3;

            if (i == 0) {
                // The quadrants map to horizontal side indices as 0→2, 1→5, 2→3 and 3→4. getIcon
                // compares against this stored value to pick the front texture.
                Legacy.setMeta(world, x, y, z, 2, 2);
            }

            if (i == 1) {
                Legacy.setMeta(world, x, y, z, 5, 2);
            }

            if (i == 2) {
                Legacy.setMeta(world, x, y, z, 3, 2);
            }

            if (i == 3) {
                Legacy.setMeta(world, x, y, z, 4, 2);
            }
        }
    }

    @Override
    public TileEntity func_149915_a(final World worldIn,
                                    final int meta) {
        // The tile is given the block's kind so it runs the same variant. The meta argument is
        // ignored.
        final TileEntityProcessor tileentityprocessor = new TileEntityProcessor();
        tileentityprocessor.setKind(kind);
        return tileentityprocessor;
    }

    public boolean onBlockActivated(final World world, final int i, final int j, final int k,
                                    final EntityPlayer entityplayer, final int side, final float x, final float y, final float z) {
        // Only the server opens the GUI. True is returned on both sides, so the client also treats
        // the click as handled.
        if (!world.field_72995_K) {
            entityplayer.openGui(RBoDMod.instance, 1, world, i, j, k);
        }

        return true;
    }

    public void breakBlock(final World world, final int i, final int j, final int k, final Block block, final int metadata) {
        final TileEntity tileentity = world.func_175625_s(new BlockPos(i, j, k));

        if (!world.field_72995_K) {
            // Spilling happens only on the server and only when a processor tile is present.
            if (tileentity instanceof TileEntityProcessor) {
                final TileEntityProcessor processor = (TileEntityProcessor) tileentity;

                for (int l = 0; l < processor.func_70302_i_(); ++l) {
                    // Removing the stack empties the slot, so the same items are not left in the
                    // tile and spilled as well.
                    final ItemStack itemstack = processor.func_70304_b(l);

                    if (!Legacy.empty(itemstack)) {
                        // One random offset per slot, between 0.1 and 0.9, keeps the spawned items
                        // inside the block's space.
                        final float fx = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                        final float fy = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                        final float fz = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

                        while (itemstack.func_190916_E() > 0) {
                            // Each chunk is 10 to 30 items, because nextInt(21) returns 0 to 20.
                            int amount = world.field_73012_v.nextInt(21) + 10;

                            if (amount > itemstack.func_190916_E()) {
                                amount = itemstack.func_190916_E();
                            }

                            // The chunk is also capped at the max stack size, raised to at least
                            // 1. A chunk of 0 would leave the count unchanged and loop forever.
                            // For example, 64 items with a roll of 25 spill 25 and leave 39.
                            amount = Math.min(amount, Math.max(1, itemstack.func_77976_d()));
                            final EntityItem item = new EntityItem(world, i + fx, j + fy, k + fz,
                                    itemstack.func_77979_a(amount));
                            item.field_70159_w = world.field_73012_v.nextGaussian() * 0.05D;
                            // A small Gaussian scatter plus an upward 0.2 makes the items pop out
                            // of the block.
                            item.field_70181_x = world.field_73012_v.nextGaussian() * 0.05D + 0.2D;
                            item.field_70179_y = world.field_73012_v.nextGaussian() * 0.05D;
                            world.func_72838_d(item);
                        }
                    }
                }

                // Comparators are updated after the inventory is emptied, so they read the new,
                // empty level.
                world.func_175666_e(new BlockPos(i, j, k), block);
            }
        }

        // The superclass version is called directly, because calling func_180663_b on this class
        // would enter breakBlock again.
        super.func_180663_b(world, new BlockPos(i, j, k), Legacy
                .state(block, metadata));
    }

    public boolean hasComparatorInputOverride() {
        return true;
    }

    public int getComparatorInputOverride(final World world, final int x, final int y, final int z, final int side) {
        final TileEntity tileentity = world.func_175625_s(new BlockPos(x, y, z));

        if (tileentity instanceof TileEntityProcessor) {
            // The signal is capped at 15, the highest redstone strength.
            return Math.min(15, Container.func_94526_b((TileEntityProcessor) tileentity));
        }
        // Without a processor tile there is no signal.
        return 0;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return renderAsNormalBlock();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return isOpaqueCube();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos,
                              IBlockState state, EntityLivingBase placer,
                              ItemStack stack) {
        onBlockPlacedBy(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                placer, stack);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos,
                                 IBlockState state, EntityPlayer playerIn,
                                 EnumHand hand, EnumFacing facing,
                                 float hitX, float hitY, float hitZ) {
        // Off-hand calls are refused, so one click opens the GUI only once.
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
        // getComparatorInputOverride does not use its side argument, so 0 is passed.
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
        // This uses the inherited getRenderBlockPass. Pass 1 means TRANSLUCENT, and anything else
        // means CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
