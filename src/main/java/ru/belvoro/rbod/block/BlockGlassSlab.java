/*
 * Glass slab in single and double forms; metadata bit 8 records the upper or lower half, and the
 * variant is always CLEAR. shape builds the box the slab fills, and shouldSideBeRendered culls
 * faces by comparing that box with what lies across the face. touches tests whether a box reaches
 * a given face of the cell, and covers tests whether the neighbour's box spans this slab's whole
 * face from the far side. func_176225_a converts position and facing and hands off to
 * shouldSideBeRendered. The neighbours it handles are opaque full cubes, Blocks.field_150359_w,
 * other glass slabs, and combined slabs read through BlockCombinedSlab.state.
 */
package ru.belvoro.rbod.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.slab.SlabAccess;
import ru.belvoro.rbod.slab.SlabState;

/**
 * Transparent slab/double-slab. Faces are culled by comparing this slab's box
 * with the neighbour's actual box on the shared side.
 */
public final class BlockGlassSlab extends BlockSlab implements LegacyVisual {

    /**
     * The single value gives BlockSlab a variant property to report; it serializes as "clear".
     */
    public enum Glass implements IStringSerializable {
        CLEAR;
        public String func_176610_l() { return "clear"; }
    }

    public static final PropertyEnum<Glass> VARIANT = PropertyEnum.func_177709_a("variant", Glass.class);
    /**
     * True for the full-block form; it decides the metadata mapping, the shape, full-cube status
     * and the creative-tab listing.
     */
    private final boolean doubled;

    public BlockGlassSlab(boolean doubled) {
        super(Material.field_151592_s);
        this.doubled = doubled;
        field_149787_q = doubled;
        // The default state is the lower half with the CLEAR variant.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(VARIANT, Glass.CLEAR)
                .func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM));
        func_149663_c("rbod.glass_slab");
        Legacy.texture(this, "glass");
        func_149711_c(0.3F);
        func_149672_a(net.minecraft.block.SoundType.field_185853_f);
        func_149713_g(0);
        field_149783_u = true;
        // Only the single slab is given a creative tab.
        if (!doubled) {
            func_149647_a(CreativeTabs.field_78030_b);
        }
    }

    // ---- glass cannot hide neighbouring faces: nothing here is opaque --------------

    public boolean isOpaqueCube() { return false; }
    public boolean renderAsNormalBlock() { return false; }

    // ---- BlockSlab identity --------------------------------------------------------

    public String func_150002_b(int meta) { return this.func_149739_a(); }
    public boolean func_176552_j() { return doubled; }
    public IProperty<?> func_176551_l() { return VARIANT; }

    public Comparable<?> func_185674_a(ItemStack stack) { return Glass.CLEAR; }

    @Override
    public IBlockState func_176203_a(int meta) {
        // For single slabs bit 8 selects the upper half and all other bits are ignored, so
        // metadata 9 reads as TOP and writes back as 8. Double slabs always read as BOTTOM and
        // write 0.
        return func_176223_P().func_177226_a(field_176554_a,
                (!doubled && (meta & 8) != 0) ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return (!doubled && state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP) ? 8 : 0;
    }

    public int damageDropped(int meta) { return 0; }

    public int getDamageValue(World world, int x, int y, int z) { return 0; }

    /**
     * Both forms drop the item of RBoDMod.glassSlab, and getItem gives the same for pick-block.
     */
    public Item getItemDropped(int meta, Random random, int fortune) {
        return Item.func_150898_a(RBoDMod.glassSlab);
    }

    protected boolean func_149700_E() { return false; }

    public Item getItem(World world, int x, int y, int z) {
        return Item.func_150898_a(RBoDMod.glassSlab);
    }

    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Double slabs list nothing; the single slab lists one stack with damage 0.
        if (!doubled) {
            list.add(new ItemStack(item, 1, 0));
        }
    }

    // ---- authored shape ------------------------------------------------------------

    private AxisAlignedBB shape(IBlockAccess world, int x, int y, int z) {
        // Returns the full unit cube when doubled. Otherwise it returns SlabState.bounds on axis
        // 0, with half index 0 when bit 8 is clear and 1 when it is set.
        return doubled ? new AxisAlignedBB(0, 0, 0, 1, 1, 1)
                : SlabState.bounds(0, (Legacy.meta(world, x, y, z) & 8) == 0 ? 0 : 1);
    }

    // ---- face culling --------------------------------------------------------------

    @SideOnly(Side.CLIENT)
    public boolean shouldSideBeRendered(IBlockAccess world, int x, int y, int z, int ss) {
        // x, y, z is the neighbour cell across side ss, as func_176225_a passes it. An UNKNOWN
        // direction is never drawn.
        ForgeDirection side = ForgeDirection.getOrientation(ss);
        if (side == ForgeDirection.UNKNOWN) {
            return false;
        }
        // Subtracting the direction offset leads back from the neighbour to this slab's own cell.
        int nx = x - side.offsetX, ny = y - side.offsetY, nz = z - side.offsetZ;
        SlabAccess access = world instanceof SlabAccess ? (SlabAccess) world : null;
        // A SlabAccess world may supply the box being drawn; otherwise the box comes from this
        // slab's own metadata.
        AxisAlignedBB own = access == null ? null : access.renderBounds();
        if (own == null) {
            own = shape(world, nx, ny, nz);
        }
        // A face that does not reach the cell edge lies inside the block, such as the top of a
        // lower slab.
        if (!touches(own, ss)) {
            // Inner face: hidden only when the other half of the same block is glass too.
            return access == null || !(access.otherHalf() instanceof BlockGlassSlab);
        }
        Block neighbor = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
        // The neighbour's default state is tested, not its actual state, so any block whose
        // default is an opaque cube hides the face, as does Blocks.field_150359_w.
        if (neighbor.func_176223_P().func_185914_p() || neighbor == Blocks.field_150359_w) {
            return false;
        }
        // Against another glass slab the face is hidden only when that slab's box covers it fully.
        // For example, a lower slab's side next to an upper slab stays drawn.
        if (neighbor instanceof BlockGlassSlab) {
            AxisAlignedBB their = ((BlockGlassSlab) neighbor).shape(world, x, y, z);
            return !covers(own, their, ss);
        }
        if (neighbor == RBoDMod.combinedSlab) {
            SlabState st = BlockCombinedSlab.state(world, x, y, z);
            if (st != null) {
                // A full combined slab made of two glass halves hides the face outright.
                // Otherwise, any glass half whose box covers the face hides it.
                if (st.full() && st.block(0) instanceof BlockGlassSlab
                        && st.block(1) instanceof BlockGlassSlab) {
                    return false;
                }
                for (int h = 0; h < 2; h++) {
                    if (st.block(h) instanceof BlockGlassSlab
                            && covers(own, SlabState.bounds(st.axis, h), ss)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks whether a box reaches the cell face named by ss: 0 is the bottom, 1 the top, 2 and 3
     * the low and high Z sides, and 4 and 5 the low and high X sides. It compares exactly against
     * 0.0 and 1.0.
     */
    private static boolean touches(AxisAlignedBB b, int ss) {
        switch (ss) {
            case 0: return b.field_72338_b == 0.0;
            case 1: return b.field_72337_e == 1.0;
            case 2: return b.field_72339_c == 0.0;
            case 3: return b.field_72334_f == 1.0;
            case 4: return b.field_72340_a == 0.0;
            case 5: return b.field_72336_d == 1.0;
            default: return false;
        }
    }

    private static boolean covers(AxisAlignedBB own, AxisAlignedBB their, int ss) {
        // ss ^ 1 flips to the opposite face (0 and 1, 2 and 3, 4 and 5 swap), so the neighbour
        // must reach the shared plane from its own side. For example, an own box at y 0 to 0.5 on
        // side 2 is covered by a lower slab at y 0 to 0.5, but not by an upper slab at y 0.5 to 1.
        if (!touches(their, ss ^ 1)) {
            return false;
        }
        // Faces 0 and 1 lie in the X-Z plane, 2 and 3 in X-Y, and 4 and 5 in Y-Z. The neighbour's
        // extents on those two axes must contain this slab's.
        if (ss < 2) {
            return their.field_72340_a <= own.field_72340_a && their.field_72336_d >= own.field_72336_d
                && their.field_72339_c <= own.field_72339_c && their.field_72334_f >= own.field_72334_f;
        }
        if (ss < 4) {
            return their.field_72340_a <= own.field_72340_a && their.field_72336_d >= own.field_72336_d
                && their.field_72338_b <= own.field_72338_b && their.field_72337_e >= own.field_72337_e;
        }
        return their.field_72338_b <= own.field_72338_b && their.field_72337_e >= own.field_72337_e
            && their.field_72339_c <= own.field_72339_c && their.field_72334_f >= own.field_72334_f;
    }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
    /**
     * Only the double slab counts as a full cube.
     */
    public boolean func_149686_d(IBlockState state) { return doubled; }

    @SideOnly(Side.CLIENT)
    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return false; // glass never hides a neighbour's face
    }

    // ---- 1.12 dispatch shims -------------------------------------------------------

    @Override public int func_180651_a(IBlockState state) { return damageDropped(func_176201_c(state)); }
    @Override public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return getItemDropped(func_176201_c(state), random, fortune);
    }
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        Item item = getItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, func_180651_a(state));
    }
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        getSubBlocks(Item.func_150898_a(this), tab, list);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // Passes the neighbour position and the side index, matching the x, y, z convention that
        // shouldSideBeRendered expects.
        BlockPos next = pos.func_177972_a(side);
        return shouldSideBeRendered(world, next.func_177958_n(), next.func_177956_o(),
                next.func_177952_p(), side.func_176745_a());
    }

    // ---- state / render ------------------------------------------------------------

    protected BlockStateContainer func_180661_e() {
        // The state holds the half and variant properties, wrapped by RenderState.container.
        return RenderState.container(this, new BlockStateContainer(this, field_176554_a, VARIANT), false);
    }
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // TRANSLUCENT when getRenderBlockPass() is 1, otherwise CUTOUT_MIPPED.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
