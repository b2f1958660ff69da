/*
 * Provides a lantern whose metadata records where it is attached: 8 to 11 for the four walls, 12
 * for standing on the block below and 13 for hanging from the block above. Placement picks a mount
 * from the clicked face and falls back to pickAnyMount; neighbour changes re-check the same
 * support through canLanternStay and drop the lantern once that support is gone. Lit and unlit
 * variants are separate instances of this class. Using one of two accepted items on an unlit
 * lantern swaps in RBoDMod.ironLantern with the same metadata, and a lit lantern drops the unlit
 * item. Bounds are recomputed from metadata each time the game asks for them.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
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
import ru.belvoro.rbod.item.ModItems;

/**
 * Iron lantern mounted on a wall, on the floor or hanging from a ceiling.
 * Metadata 8..11 are wall mounts, 12 is floor and 13 is ceiling.
 * The lit and unlit lanterns are separate blocks; the lit one drops the unlit
 * one, and an unlit lantern is lit with flint and steel or a flint lighter.
 */
public class BlockIronLantern extends BlockDirectional implements LegacyVisual {
    /**
     * Shared by both variants; while it is -1, func_149645_b reports INVISIBLE.
     */
    public static int renderId = -1;

    /** Mount metadata of a floor-standing and a ceiling-hanging lantern. */
    private static final int FLOOR = 4 + 8;
    private static final int CEILING = 5 + 8;

    /**
     * Fixed per instance; onBlockActivated and getItemDropped branch on it, and only a lit
     * instance gets the 1.0 light setting in the constructor.
     */
    private final boolean lit;

    public BlockIronLantern(boolean lit) {
        super(Material.field_151573_f);
        this.lit = lit;
        func_149711_c(0.3f);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(CreativeTabs.field_78031_c);
        if (lit) {
            func_149715_a(1.0f);
        }
    }

    public boolean isLit() {
        return lit;
    }

    @Override
    public int getLegacyRenderType() {
        return renderId;
    }

    public boolean renderAsNormalBlock() {
        return false;
    }

    public boolean isOpaqueCube() {
        return false;
    }

    public int damageDropped(int meta) {
        // Dropped items always carry damage 0, so the mount metadata is never kept on the item.
        return 0;
    }

    public Item getItemDropped(int meta, Random random, int fortune) {
        // A lit lantern yields the item of RBoDMod.ironLanternOff, so breaking it gives back the
        // unlit lantern.
        return Item.func_150898_a(lit ? RBoDMod.ironLanternOff : this);
    }

    /** Mount kind 0..3 from bits 2-3 of the metadata, used to size the wall bounds. */
    public static int getMountKind(int meta) {
        // Masks bits 2 and 3, then shifts them down. Meta 9 is 0b1001, and 0b1000 >> 2 gives 2;
        // every wall meta from 8 to 11 gives 2, while 12 and 13 give 3 but never reach the wall
        // branch of setBlockBoundsBasedOnState.
        return (meta & 0xC) >> 2;
    }

    /** A solid top, a full cube, a slab or one of a few specific blocks holds a lantern. */
    private static boolean canHoldLantern(World world, int x, int y, int z) {
        // Any single test is enough. The final list admits four specific blocks whatever their
        // shape.
        if (Legacy.solidTop(world, x, y, z)) {
            return true;
        }
        Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
        // This tests the block's default state, not the state actually at the position.
        if (block.func_176223_P().func_185914_p()) {
            return true;
        }
        if (block instanceof BlockSlab) {
            return true;
        }
        return block == Blocks.field_180407_aO || block == Blocks.field_150386_bk
                || block == Blocks.field_150359_w || block == Blocks.field_150463_bK;
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Allows placement if any horizontal neighbour or the block above passes
        // Legacy.normalCube, or if the block below can hold a lantern. The mount itself is chosen
        // later in onBlockPlaced.
        return Legacy.normalCube(world, x - 1, y, z, true)
                || Legacy.normalCube(world, x + 1, y, z, true)
                || Legacy.normalCube(world, x, y, z - 1, true)
                || Legacy.normalCube(world, x, y, z + 1, true)
                || Legacy.normalCube(world, x, y + 1, z, true)
                || canHoldLantern(world, x, y - 1, z);
    }

    public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        // mount starts as the incoming item meta. Each face has its own check and side has one
        // value, so at most one check overrides it; for example, clicking face 2 with a full cube
        // at z + 1 gives 8. Each wall mount is attached to the block on the side the player
        // clicked.
        int mount = meta;
        if (side == 1 && canHoldLantern(world, x, y - 1, z)) {
            mount = FLOOR;
        }
        if (side == 0 && canHoldLantern(world, x, y + 1, z)) {
            mount = CEILING;
        }
        if (side == 2 && Legacy.normalCube(world, x, y, z + 1, true)) {
            mount = 8;
        }
        if (side == 3 && Legacy.normalCube(world, x, y, z - 1, true)) {
            mount = 10;
        }
        if (side == 4 && Legacy.normalCube(world, x + 1, y, z, true)) {
            mount = 11;
        }
        if (side == 5 && Legacy.normalCube(world, x - 1, y, z, true)) {
            mount = 9;
        }
        // When no face check matched and the meta lies outside 8..13, such as the 0 that every
        // dropped lantern carries, pickAnyMount chooses the mount.
        if (mount < 8 || mount > 13) {
            mount = pickAnyMount(world, x, y, z);
        }
        return mount;
    }

    private static int pickAnyMount(World world, int x, int y, int z) {
        // Preference order is floor, then walls 8, 9, 10 and 11, then 13 as the last answer; this
        // final return does not check the block above.
        if (canHoldLantern(world, x, y - 1, z)) {
            return FLOOR;
        }
        if (Legacy.normalCube(world, x, y, z + 1, true)) {
            return 8;
        }
        if (Legacy.normalCube(world, x - 1, y, z, true)) {
            return 9;
        }
        if (Legacy.normalCube(world, x, y, z - 1, true)) {
            return 10;
        }
        if (Legacy.normalCube(world, x + 1, y, z, true)) {
            return 11;
        }
        return CEILING;
    }

    private static boolean canLanternStay(World world, int x, int y, int z) {
        // Each mount re-checks exactly the neighbour its placement depended on. Metadata outside
        // 8..13 counts as always supported, so such a lantern is never dropped here.
        switch (Legacy.meta(world, x, y, z)) {
            case 8:
                return Legacy.normalCube(world, x, y, z + 1, true);
            case 9:
                return Legacy.normalCube(world, x - 1, y, z, true);
            case 10:
                return Legacy.normalCube(world, x, y, z - 1, true);
            case 11:
                return Legacy.normalCube(world, x + 1, y, z, true);
            case FLOOR:
                return canHoldLantern(world, x, y - 1, z);
            case CEILING:
                return canHoldLantern(world, x, y + 1, z);
            default:
                return true;
        }
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbour) {
        // Server only. The block drops with its current metadata before its cell is cleared.
        if (!world.field_72995_K && !canLanternStay(world, x, y, z)) {
            func_176226_b(world, new BlockPos(x, y, z), Legacy.state(this, Legacy.meta(world, x, y, z)), 0);
            world.func_175698_g(new BlockPos(x, y, z));
        }
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // A lit lantern returns false and leaves the click unhandled, as do an empty hand and any
        // item other than the two accepted ones.
        if (lit) {
            return false;
        }
        ItemStack held = player.func_184614_ca();
        if (Legacy.empty(held)) {
            return false;
        }
        Item lighter = held.func_77973_b();
        if (lighter != Items.field_151033_d && lighter != ModItems.flintLighter) {
            return false;
        }
        int meta = Legacy.meta(world, x, y, z);
        // Pitch is 0.8 plus up to 0.4, so it lies between 0.8 and 1.2. The sound plays on both
        // sides, while the block swap below happens only on the server.
        Legacy.playSoundEffect(world, x + 0.5, y + 0.5, z + 0.5, "fire.ignite", 1.0f,
                world.field_73012_v.nextFloat() * 0.4f + 0.8f);
        if (!world.field_72995_K) {
            // Preserve the mount state when lighting the lantern.
            world.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.ironLantern, meta), 3);
        }
        // The held item takes 1 damage on every side this runs on, after the sound and the swap.
        held.func_77972_a(1, player);
        return true;
    }

    public void setBlockBoundsBasedOnState(IBlockAccess world, int x, int y, int z) {
        int meta = Legacy.meta(world, x, y, z);
        if (meta == FLOOR) {
            // The floor mount fills the middle half of the footprint in the lower half of the
            // cell, and the ceiling mount fills the same footprint in the upper half.
            Legacy.setBounds(this, 0.25, 0.0, 0.25, 0.75, 0.5, 0.75);
            return;
        }
        if (meta == CEILING) {
            Legacy.setBounds(this, 0.25, 0.5, 0.25, 0.75, 1.0, 0.75);
            return;
        }
        // For wall metas 8..11 the kind is 2, which gives width 8, height 9 and half 4, all in
        // sixteenths.
        int kind = getMountKind(meta);
        float width = 4 + kind * 2;
        float height = 5 + kind * 2;
        float half = width / 2.0f;
        // meta & 3 picks the wall, and each case pushes the box against its support. Meta 8 spans
        // z from 7/16 to 15/16 toward z + 1, meta 9 spans x from 1/16 to 9/16 toward x - 1, meta
        // 10 spans z from 1/16 to 9/16 toward z - 1, and meta 11 spans x from 7/16 to 15/16 toward
        // x + 1. All four run from y = 3/16 to 12/16, centred across the other axis.
        switch (meta & 3) {
            case 0:
                Legacy.setBounds(this, (8.0F - half) / 16.0F, (12.0F - height) / 16.0F, (15.0F - width) / 16.0F,
                        (8.0F + half) / 16.0F, 0.75, 0.9375);
                break;
            case 1:
                Legacy.setBounds(this, 0.0625, (12.0F - height) / 16.0F, (8.0F - half) / 16.0F,
                        (1.0F + width) / 16.0F, 0.75, (8.0F + half) / 16.0F);
                break;
            case 2:
                Legacy.setBounds(this, (8.0F - half) / 16.0F, (12.0F - height) / 16.0F, 0.0625,
                        (8.0F + half) / 16.0F, 0.75, (1.0F + width) / 16.0F);
                break;
            case 3:
                Legacy.setBounds(this, (15.0F - width) / 16.0F, (12.0F - height) / 16.0F, (8.0F - half) / 16.0F,
                        0.9375, 0.75, (8.0F + half) / 16.0F);
                break;
            default:
                break;
        }
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    public boolean func_149686_d(IBlockState state) {
        return renderAsNormalBlock();
    }

    public boolean func_149662_c(IBlockState state) {
        return isOpaqueCube();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return damageDropped(func_176201_c(state));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return canPlaceBlockAt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The clicked face's index and the item meta go to onBlockPlaced, and the returned mount
        // becomes the state through func_176203_a.
        return this.func_176203_a(onBlockPlaced(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), side.func_176745_a(), hitX, hitY, hitZ, meta));
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only a main-hand interaction reaches onBlockActivated; an off-hand one returns false.
        return hand == EnumHand.MAIN_HAND && onBlockActivated(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, facing.func_176745_a(), hitX, hitY, hitZ);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // setBlockBoundsBasedOnState stores the bounds on the shared block and Legacy.bounds reads
        // them straight back, so the two calls must run back to back for the same position.
        setBlockBoundsBasedOnState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return Legacy.bounds(this);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), true);
    }

    @Override
    public IBlockState func_176203_a(int m) {
        // Only the low four bits are kept, so the stored value is always in 0..15; for example, 29
        // becomes 13.
        return func_176223_P().func_177226_a(LegacyBlock.META, m & 0xF);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Reads back the value func_176203_a stored, so metadata round-trips through the state
        // unchanged for 0..15.
        return state.func_177229_b(LegacyBlock.META);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // No getRenderBlockPass override appears in this class, so the layer follows whatever pass
        // value it inherits.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }

}
