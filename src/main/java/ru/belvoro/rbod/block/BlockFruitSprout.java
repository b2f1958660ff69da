/*
 * Models a sprout that grows through seven stages stored in the block's metadata, each with its
 * own box and its own side and top icons. Once the last stage ticks again, it turns into the
 * mature fruit block. Random ticks arrive through func_180650_b, which unpacks the BlockPos and
 * calls updateTick; bone meal arrives through func_176474_b and func_149853_b. The stage read from
 * metadata picks a row of STAGE_BOUNDS for the collision and selection boxes and an icon pair for
 * rendering. The block-state methods keep the metadata in LegacyBlock.META, so Legacy.meta and
 * Legacy.setMeta read and write the same value.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

/** Fruit sprout that grows through seven render/collision stages. */
public class BlockFruitSprout extends BlockBush implements IGrowable, LegacyVisual {
    /**
     * One row per stage as {min X/Z, max X/Z, height}, giving a centred square box that widens by
     * 0.0625 on each side and rises by 0.125 per stage; for example, stage 3 spans 0.25 to 0.75
     * horizontally and is 0.5 high. The array length fixes how many stages and icon pairs exist.
     */
    private static final float[][] STAGE_BOUNDS = {
        {0.4375F, 0.5625F, 0.1250F},
        {0.3750F, 0.6250F, 0.2500F},
        {0.3125F, 0.6875F, 0.3750F},
        {0.2500F, 0.7500F, 0.5000F},
        {0.1875F, 0.8125F, 0.6250F},
        {0.1250F, 0.8750F, 0.7500F},
        {0.0625F, 0.9375F, 0.8750F} };
    /**
     * Highest stage is 6; at this stage bone meal is refused, and the next qualifying tick
     * converts the block.
     */
    private static final int MAX_STAGE = STAGE_BOUNDS.length - 1;

    /**
     * Filled by registerBlockIcons and indexed by stage; it stays null until then, so getIcon
     * depends on registration having run first.
     */
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite[] sideIcons;
    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite[] topIcons;

    /**
     * Block placed when the sprout finishes; it also decides which item getItem returns.
     */
    private final Block matureFruit;
    /**
     * When true, the mature block gets a random metadata of 0 to 3; otherwise it gets 0.
     */
    private final boolean fruitHasFacing;
    private final String iconBase;

    public BlockFruitSprout(Block matureFruit, boolean fruitHasFacing, String iconBase) {
        this.matureFruit = matureFruit;
        this.fruitHasFacing = fruitHasFacing;
        this.iconBase = iconBase;
        // Random ticks are what drive growth through updateTick.
        func_149675_a(true);
        func_149711_c(1.0F);
        func_149672_a(net.minecraft.block.SoundType.field_185848_a);
        func_149647_a(null);
    }

    /**
     * Runs the bush's own tick first via super.func_180650_b; calling the super method rather than
     * this class's override keeps it from looping back into updateTick. Growth then needs a light
     * level of at least 9 at the sprout and a 1-in-3 roll, so a lit sprout advances on about a
     * third of its random ticks.
     */
    public void updateTick(net.minecraft.world.World world, int x, int y, int z, Random rand) {
        super.func_180650_b(world,
                new net.minecraft.util.math.BlockPos(x, y, z),
                world.func_180495_p(new net.minecraft.util.math.BlockPos(x, y, z)),
                rand);
        if (world.func_175671_l(new net.minecraft.util.math.BlockPos(x, y, z)) >= 9
                && rand.nextInt(3) == 0) {
            int stage = Legacy.meta(world, x, y, z);
            if (stage < MAX_STAGE) {
                Legacy.setMeta(world, x, y, z, stage + 1, 2);
            } else if (!world.field_72995_K) {
                world.func_180501_a(new net.minecraft.util.math.BlockPos(x, y, z), Legacy.state(matureFruit,
                        fruitHasFacing ? rand.nextInt(4) : 0), 2);
                // If the sprout stands on Blocks.field_150458_ak, that block is replaced with
                // Blocks.field_150346_d once the fruit appears.
                if (world.func_180495_p(new net.minecraft.util.math.BlockPos(x, y - 1, z)).func_177230_c()
                        == Blocks.field_150458_ak) {
                    world.func_180501_a(new net.minecraft.util.math.BlockPos(x, y - 1, z),
                            Legacy.state(Blocks.field_150346_d, 0), 2);
                }
            }
        }
    }

    /**
     * Bone meal adds 2 to 5 stages at once, because MathHelper.func_76136_a includes both bounds,
     * and the result is capped at MAX_STAGE; for example, stage 3 + 5 = 8 is stored as 6. It never
     * creates the fruit itself and leaves that to updateTick.
     */
    public void func_149853_b(net.minecraft.world.World world, Random rand, int x, int y, int z) {
        int stage = Legacy.meta(world, x, y, z) + net.minecraft.util.math.MathHelper.func_76136_a(rand, 2, 5);
        if (stage >= MAX_STAGE) {
            stage = MAX_STAGE;
        }
        Legacy.setMeta(world, x, y, z, stage, 2);
    }

    public boolean func_149851_a(net.minecraft.world.World world, int x, int y, int z, boolean clientSide) {
        // Bone meal is accepted at every stage except the last.
        return Legacy.meta(world, x, y, z) != MAX_STAGE;
    }

    public boolean func_149852_a(net.minecraft.world.World world, Random rand, int x, int y, int z) {
        return true;
    }

    /**
     * A broken sprout drops nothing, because there is no item here and the quantity is 0.
     */
    public Item getItemDropped(int meta, Random rand, int fortune) {
        return null;
    }

    public int func_149745_a(Random rand) {
        return 0;
    }

    public Item getItem(net.minecraft.world.World world, int x, int y, int z) {
        // The pick-block item depends on the fruit: Items.field_151080_bb when matureFruit is
        // Blocks.field_150423_aK, and Items.field_151081_bc for any other fruit.
        return matureFruit == Blocks.field_150423_aK ? Items.field_151080_bb : Items.field_151081_bc;
    }

    /**
     * Clamps metadata into 0 to 6, because stored values can reach 15 (func_176203_a keeps four
     * bits). It then sets a box from the floor up to the stage height.
     */
    public void setBlockBoundsBasedOnState(IBlockAccess world, int x, int y, int z) {
        int stage = Legacy.meta(world, x, y, z);
        if (stage < 0) {
            stage = 0;
        }
        if (stage >= STAGE_BOUNDS.length) {
            stage = STAGE_BOUNDS.length - 1;
        }
        float[] b = STAGE_BOUNDS[stage];
        Legacy.setBounds(this, b[0], 0.0D, b[0], b[1], b[2], b[1]);
    }

    /**
     * Returns the current stage box shifted to world coordinates; func_180646_a shifts it back to
     * block-local coordinates for its caller.
     */
    public net.minecraft.util.math.AxisAlignedBB getCollisionBoundingBoxFromPool(
            IBlockAccess world, int x, int y, int z) {
        Legacy.updateBounds(this, world, x, y, z);
        return Legacy.bounds(this).func_72317_d(x, y, z);
    }

    @SideOnly(Side.CLIENT)
    public net.minecraft.util.math.AxisAlignedBB getSelectedBoundingBoxFromPool(
            net.minecraft.world.World world, int x, int y, int z) {
        Legacy.updateBounds(this, world, x, y, z);
        return Legacy.bounds(this).func_72317_d(x, y, z);
    }

    /**
     * 0 is not negative, so func_149645_b renders this block as MODEL.
     */
    @Override public int getLegacyRenderType() { return 0; }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // Uses the same clamp as setBlockBoundsBasedOnState. Side 1 is the top face and takes the
        // top icon; every other side takes the side icon of that stage.
        int stage = Math.min(Math.max(meta, 0), STAGE_BOUNDS.length - 1);
        return side == 1 ? topIcons[stage] : sideIcons[stage];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister reg) {
        sideIcons = new TextureAtlasSprite[STAGE_BOUNDS.length];
        topIcons = new TextureAtlasSprite[STAGE_BOUNDS.length];
        // Registers iconBase_0 to iconBase_6 and iconBase_0_top to iconBase_6_top, one pair per
        // row of STAGE_BOUNDS.
        for (int i = 0; i < STAGE_BOUNDS.length; i++) {
            sideIcons[i] = reg.registerIcon(iconBase + "_" + i);
            topIcons[i] = reg.registerIcon(iconBase + "_" + i + "_top");
        }
    }

    /**
     * The BlockPos-based entry points from here down only convert the position to x, y, z and
     * forward to the coordinate-based methods above.
     */
    @Override public void func_180650_b(net.minecraft.world.World w, net.minecraft.util.math.BlockPos p,
            net.minecraft.block.state.IBlockState s, Random random) {
        updateTick(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), random);
    }
    @Override public void func_176474_b(net.minecraft.world.World w, Random random,
            net.minecraft.util.math.BlockPos p, net.minecraft.block.state.IBlockState s) {
        func_149853_b(w, random, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }
    @Override public boolean func_176473_a(net.minecraft.world.World w, net.minecraft.util.math.BlockPos p,
            net.minecraft.block.state.IBlockState s, boolean client) {
        return func_149851_a(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), client);
    }
    public boolean func_180670_a(net.minecraft.world.World w, Random random,
            net.minecraft.util.math.BlockPos p, net.minecraft.block.state.IBlockState s) {
        return func_149852_a(w, random, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }
    @Override public Item func_180660_a(net.minecraft.block.state.IBlockState s, Random random, int fortune) {
        return getItemDropped(func_176201_c(s), random, fortune);
    }
    public net.minecraft.item.ItemStack func_185473_a(net.minecraft.world.World w,
            net.minecraft.util.math.BlockPos p, net.minecraft.block.state.IBlockState s) {
        Item item = getItem(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
        // Pick-block stack with damage from func_180651_a, or the empty stack when getItem gives
        // null.
        return item == null ? net.minecraft.item.ItemStack.field_190927_a
                : new net.minecraft.item.ItemStack(item, 1, func_180651_a(s));
    }
    @Override public net.minecraft.util.math.AxisAlignedBB func_185496_a(
            net.minecraft.block.state.IBlockState s, IBlockAccess w, net.minecraft.util.math.BlockPos p) {
        setBlockBoundsBasedOnState(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
        return Legacy.bounds(this);
    }
    @Override public net.minecraft.util.math.AxisAlignedBB func_180646_a(
            net.minecraft.block.state.IBlockState s, IBlockAccess w, net.minecraft.util.math.BlockPos p) {
        net.minecraft.util.math.AxisAlignedBB box = getCollisionBoundingBoxFromPool(w, p.func_177958_n(),
                p.func_177956_o(), p.func_177952_p());
        return box == null ? null : box.func_72317_d(-p.func_177958_n(), -p.func_177956_o(),
                -p.func_177952_p());
    }
    @Override
    @SideOnly(Side.CLIENT)
    public net.minecraft.util.math.AxisAlignedBB func_180640_a(net.minecraft.block.state.IBlockState s,
            net.minecraft.world.World w, net.minecraft.util.math.BlockPos p) {
        return getSelectedBoundingBoxFromPool(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }
    public net.minecraft.util.EnumBlockRenderType func_149645_b(net.minecraft.block.state.IBlockState s) {
        return this.getLegacyRenderType() < 0
                ? net.minecraft.util.EnumBlockRenderType.INVISIBLE
                : net.minecraft.util.EnumBlockRenderType.MODEL;
    }
    @Override
    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), true);
    }
    @Override
    public net.minecraft.block.state.IBlockState func_176203_a(int m) {
        // Only the low four bits of the metadata are stored in LegacyBlock.META, so func_176201_c
        // returns 0 to 15.
        return func_176223_P().func_177226_a(LegacyBlock.META, m & 15);
    }
    @Override
    public int func_176201_c(net.minecraft.block.state.IBlockState s) {
        return s.func_177229_b(LegacyBlock.META).intValue();
    }
    public net.minecraft.block.state.IBlockState getExtendedState(net.minecraft.block.state.IBlockState s,
            IBlockAccess w, net.minecraft.util.math.BlockPos p) {
        return RenderState.extend(s, w, p);
    }
    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // TRANSLUCENT when getRenderBlockPass() is 1, otherwise CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
