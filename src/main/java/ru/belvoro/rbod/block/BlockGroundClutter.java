/*
 * Provides a thin ground-cover block that entities pass through; the legacy coordinate methods
 * hold the behaviour, and the BlockPos and IBlockState overrides near the end unpack positions and
 * forward to them. Placement and survival share one rule in canBlockStay: the cell below must pass
 * Legacy.solidTop, and an underwater instance also needs a block above with the same material it
 * was built with. A neighbour change re-runs that rule, and on failure drops items and clears the
 * cell. The drop is either the block's own item or an item fixed at construction, and underwater
 * instances draw on the translucent layer.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

/**
 * Thin, non-solid ground cover, either on dry ground or under water. It either
 * drops itself or a given item, and pops off when the support below is gone or,
 * underwater, when there is no water above it.
 */
public class BlockGroundClutter extends LegacyBlock implements LegacyVisual {
    /**
     * Shared by every instance; while it holds the default of -1, func_149645_b reports INVISIBLE,
     * and a non-negative value switches it to MODEL.
     */
    public static int renderId = -1;

    private final boolean underwater;
    /**
     * True only through the one-argument constructor, which also leaves drop null; getItemDropped
     * then ignores drop.
     */
    private final boolean dropSelf;
    private final Item drop;

    public BlockGroundClutter(boolean underwater) {
        this(underwater, null, true);
    }

    public BlockGroundClutter(boolean underwater, Item drop) {
        this(underwater, drop, false);
    }

    /**
     * Both public constructors lead here, so the pair is either dropSelf with a null drop or a
     * given drop with dropSelf false. The material chosen from underwater is the same one that
     * canBlockStay and canPlaceBlockAt look for in neighbouring cells.
     */
    private BlockGroundClutter(boolean underwater, Item drop, boolean dropSelf) {
        super(underwater ? Material.field_151586_h : Material.field_151585_k);
        this.underwater = underwater;
        this.drop = drop;
        this.dropSelf = dropSelf;
        func_149713_g(0);
        func_149711_c(0f);
        // The box covers the whole footprint but is only 0.0625, one sixteenth of a block, high.
        Legacy.setBounds(this, 0, 0, 0, 1, 0.0625, 1);
    }

    // No collision: entities walk through it.
    public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) {
        return null;
    }

    public boolean renderAsNormalBlock() {
        return false;
    }

    public boolean isOpaqueCube() {
        return false;
    }

    // Underwater cover renders on the translucent pass.
    @Override
    public int getRenderBlockPass() {
        return underwater ? 1 : 0;
    }

    @Override
    public int getLegacyRenderType() {
        return renderId;
    }

    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        return true;
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        if (!Legacy.solidTop(world, x, y - 1, z)) {
            return false;
        }
        // On dry ground the support check alone decides. Underwater, the cell above must hold a
        // block whose default state has the underwater material, so removing that block pops the
        // cover off at the next neighbour update.
        return !underwater
                || world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151586_h;
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        Block here = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
        // Underwater, the target cell itself must already have that material; on dry ground it
        // must be air or report itself replaceable.
        boolean cellFree = underwater
                ? here.func_176223_P().func_185904_a() == Material.field_151586_h
                : here.isAir(world.func_180495_p(new BlockPos(x, y, z)), world, new BlockPos(x, y, z))
                        || here.func_176200_f(world, new BlockPos(x, y, z));
        return cellFree && canBlockStay(world, x, y, z);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbour) {
        if (!canBlockStay(world, x, y, z)) {
            // Items drop before the cell is cleared; meta 0 is used because this block keeps no
            // variant state.
            func_176226_b(world, new BlockPos(x, y, z), Legacy.state(this, 0), 0);
            world.func_175698_g(new BlockPos(x, y, z));
        }
    }

    public Item getItemDropped(int meta, Random random, int fortune) {
        // An instance built with a null drop item returns null here.
        return dropSelf ? Item.func_150898_a(this) : drop;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        AxisAlignedBB box = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // getCollisionBoundingBoxFromPool returns null as written, so this returns null as well;
        // the shift by the negative position would only apply if that method returned a box in
        // world coordinates.
        return box == null ? null : box.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
    }

    public boolean func_149686_d(IBlockState state) {
        return renderAsNormalBlock();
    }

    public boolean func_149662_c(IBlockState state) {
        return isOpaqueCube();
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return isReplaceable(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
        return canBlockStay(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return canPlaceBlockAt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Pass 1, the underwater case, maps to the translucent layer, and pass 0 maps to mipmapped
        // cutout.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
