/*
 * Wraps another block as a small, invisible block with no collision, backed by a
 * TileEntityPopping, and takes its material, sound, drops, shearing and render layer from that
 * wrapped block. The BlockState-based overrides lower down unpack each position into x, y, z and
 * forward to the int-coordinate methods above, which hold the behavior. A neighbor change runs the
 * support check, and on the server that check removes the block and drops it once the wrapped
 * block's support rule fails. This block's metadata is handed to the wrapped block as its own
 * metadata whenever a state is built for drops.
 */
package ru.belvoro.rbod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.tile.TileEntityPopping;

public class BlockPopping extends LegacyContainer implements IShearable, LegacyVisual {
    /**
     * The wrapped block, fixed at construction. Every drop, shear, support and render-layer
     * decision is delegated to it.
     */
    private final Block blocktype;

    public BlockPopping(final Block wrapped) {
        // The material comes from the wrapped block's default state, so both blocks report the
        // same material.
        super(wrapped.func_176223_P().func_185904_a());
        blocktype = wrapped;
        // Half-width of the box. With the center at 0.5, x and z run from 0.3 to 0.7 and y runs
        // from 0 up to 0.4.
        final float halfWidth = 0.2f;

        // Zero hardness lets the block be broken at once.
        func_149711_c(0.0f);

        func_149663_c("popping_" + wrapped.func_149739_a());

        Legacy.texture(this, "stone");

        // A null creative tab keeps this block out of the creative menu.
        func_149647_a(null);

        func_149672_a(wrapped.func_185467_w());

        // Small centered box, 0.4 wide and 0.4 high
        Legacy.setBounds(this, 0.5f - halfWidth, 0.0D, 0.5f - halfWidth, 0.5f + halfWidth,
                halfWidth * 2, 0.5f + halfWidth);
    }

    public Block getBlockType() {
        return blocktype;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int getRenderBlockPass() {
        // Pass 1 marks a translucent wrapped block. func_180664_k below turns this number back
        // into a layer, so the two methods must stay in step.
        return blocktype.func_180664_k() == BlockRenderLayer.TRANSLUCENT ? 1 : 0;
    }

    @Override
    public int getLegacyRenderType() {
        // A negative type makes func_149645_b report INVISIBLE, so no block model is drawn for
        // this block.
        return -1;
    }

    public boolean canBlockStay(World world, int i, int j, int k) {
        // Support is judged by the wrapped block's rule, not by a rule of this block's own.
        return Legacy.canStay(blocktype, world, i, j, k);
    }

    public boolean canPlaceBlockAt(World world, int i, int j, int k) {
        // Placement is allowed anywhere. Support is only checked later, when a neighbor changes.
        return true;
    }

    public void onNeighborBlockChange(World world, int i, int j, int k, Block b) {
        checkPlantSupport(world, i, j, k);

    }

    public void checkPlantSupport(World world, int i, int j, int k) {
        // Only the server removes and drops the block, so the client never spawns drops of its
        // own.
        if (world.field_72995_K) {
            return;
        }

        // The block is read again because the position may already hold something else by the time
        // the neighbor update arrives.
        if (world.func_180495_p(new BlockPos(i, j, k)).func_177230_c() == this && !canBlockStay(world, i, j, k)) {
            // Metadata is read before removal, because once the position is air it can no longer
            // be read from the world.
            final int md = Legacy.meta(world, i, j, k);

            // Drops spawn only if the removal succeeded. A failed removal leaves the block in
            // place and drops nothing.
            if (world.func_175698_g(new BlockPos(i, j, k))) {
                func_176226_b(world, new BlockPos(i, j, k), Legacy.state(this, md), 0);
            }
        }
    }

    public AxisAlignedBB getCollisionBoundingBoxFromPool(
            IBlockAccess world, int i, int j, int k) {
        // With no collision box, entities pass through the block. func_180646_a relies on this
        // null.
        return null;
    }

    public boolean isOpaqueCube() {
        return false;
    }

    public Item getItemDropped(int md,
                               Random random, int fortune) {
        // The metadata is read as the wrapped block's metadata, so this block drops whatever the
        // wrapped block with that metadata would drop.
        return blocktype.func_180660_a(Legacy.state(blocktype, md), random, fortune);
    }

    public ArrayList<ItemStack> getDrops(World world,
                                         int x, int y, int z, int md, int fortune) {
        // The wrapped block's drops are copied into a new ArrayList to match the legacy return
        // type.
        return new ArrayList<ItemStack>(blocktype.getDrops(world, new BlockPos(x, y,
                z), Legacy.state(blocktype, md), fortune));
    }

    public boolean isShearable(ItemStack item, IBlockAccess world, int x,
                               int y, int z) {
        // If the wrapped block is not shearable this returns false, and onSheared then gives an
        // empty list.
        return (blocktype instanceof IShearable) && ((IShearable) blocktype).isShearable(item, world, new BlockPos(x,
                y, z));
    }

    public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world,
                                          int x, int y, int z, int fortune) {
        if (blocktype instanceof IShearable) {
            return new ArrayList<ItemStack>(((IShearable) blocktype)
                    .onSheared(item, world, new BlockPos(x, y, z), fortune));
        }

        return new ArrayList<ItemStack>();
    }

    public boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityPopping();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return canPlaceBlockAt(worldIn, pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p());
    }

    public boolean canBlockStay(World worldIn,
                                BlockPos pos, IBlockState state) {
        return canBlockStay(worldIn, pos.func_177958_n(),
                pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos,
                              Block blockIn, BlockPos fromPos) {
        onNeighborBlockChange(worldIn, pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p(), blockIn);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState,
                                       IBlockAccess worldIn, BlockPos pos) {
        AxisAlignedBB box = getCollisionBoundingBoxFromPool(worldIn, pos.func_177958_n(),
                pos.func_177956_o(), pos.func_177952_p());

        // Offsetting by the negated position turns a world-space box into one relative to the
        // block. Because the method above always returns null, the null branch is the one taken.
        return box == null ? null : box.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(),
                -pos.func_177952_p());
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return isOpaqueCube();
    }

    @Override
    public Item func_180660_a(IBlockState state,
                              Random rand, int fortune) {
        // The state is turned into metadata first so that this path goes through getItemDropped
        // and both entry points agree.
        return getItemDropped(func_176201_c(state), rand, fortune);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops,
                         IBlockAccess world, BlockPos pos,
                         IBlockState state, int fortune) {
        // Only a full World can be passed to the int-based getDrops. Any other access falls back
        // to the inherited drops.
        if (world instanceof World) {
            final java.util.ArrayList<ItemStack> list = getDrops((World) world, pos.func_177958_n(),
                    pos.func_177956_o(), pos.func_177952_p(), func_176201_c(state),
                    fortune);

            for (final ItemStack is : list) {
                // Empty stacks are filtered out before they reach the drop list.
                if (!Legacy.empty(is)) {
                    drops.add(is);
                }
            }
        } else {
            super.getDrops(drops, world, pos, state, fortune);
        }
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world,
                               BlockPos pos) {
        return isShearable(item, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world,
                                     BlockPos pos, int fortune) {
        return onSheared(item, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                fortune);
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return renderAsNormalBlock();
    }

    @Override
    public IBlockState getExtendedState(IBlockState state,
                                        IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Pass 1 maps back to TRANSLUCENT. Every other value is drawn in the cutout-mipped layer.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
