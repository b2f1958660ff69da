/*
 * A thin sheet that lines either one side wall or the floor of its cell, with metadata choosing
 * which. Values 2 to 5 mean a wall next to a specific horizontal neighbour, and anything else
 * means the floor. Placement needs at least one horizontal neighbour that passes the support
 * check, and that same check picks the metadata. Each neighbour change checks the chosen side
 * again and drops and removes the block once support is gone. The int-coordinate legacy methods
 * hold this logic, and the BlockPos overrides only unpack the position and forward to them.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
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

public class BlockSlimeLayer extends LegacyBlock implements LegacyVisual {
    /**
     * The sheet's thickness as a fraction of a block: 0.125 is one eighth of the cell.
     */
    private static final float T = 0.125F;

    public BlockSlimeLayer() {
        super(Material.field_151582_l);
    }

    @Override
    public int getLegacyRenderType() { return 8; }
    public boolean isOpaqueCube() { return false; }

    public boolean renderAsNormalBlock() { return false; }

    /**
     * There is no collision box, so entities pass through. func_180646_a passes this null on
     * unchanged.
     */
    public AxisAlignedBB getCollisionBoundingBoxFromPool(IBlockAccess world, int x, int y, int z) {
        return null;
    }

    /**
     * The bounds are written onto the block instance itself, so func_185496_a reads them back
     * right after this call.
     */
    public void setBlockBoundsBasedOnState(IBlockAccess access, int x, int y, int z) {
        int m = Legacy.meta(access, x, y, z);

        // Each wall case sits against the neighbour that the same metadata checks in
        // onBlockPlaced. For example, metadata 2 spans z from 1-T = 0.875 to 1, against the z+1
        // side.
        switch(m) {
            case 2: Legacy.setBounds(this, 0, 0, 1-T, 1, 1, 1); break;
            case 3: Legacy.setBounds(this, 0, 0, 0, 1, 1, T); break;
            case 4: Legacy.setBounds(this, 1-T, 0, 0, 1, 1, 1); break;
            case 5: Legacy.setBounds(this, 0, 0, 0, T, 1, 1); break;
            // Metadata 0, 1 and anything above 5 give a floor sheet T = 0.125 high.
            default: Legacy.setBounds(this, 0, 0, 0, 1, T, 1); break;
        }
    }

    /**
     * Only the four horizontal neighbours are tested, so even a floor sheet needs a supporting
     * side block before it can be placed.
     */
    public boolean canPlaceBlockAt(World w, int x, int y, int z) {
        return w.func_180495_p(new BlockPos(x-1, y, z)).func_177230_c().func_176223_P().func_185915_l()
                || w.func_180495_p(new BlockPos(x+1, y, z)).func_177230_c().func_176223_P().func_185915_l()
                || w.func_180495_p(new BlockPos(x, y, z-1)).func_177230_c().func_176223_P().func_185915_l()
                || w.func_180495_p(new BlockPos(x, y, z+1)).func_177230_c().func_176223_P().func_185915_l();
    }

    /**
     * The incoming metadata is kept unless a check below replaces it, and later checks win over
     * earlier ones. Once m is nonzero, a later check applies only when the clicked side equals its
     * value. For example, with metadata 0, side 3, and both z+1 and z-1 passing, m first becomes
     * 2, then 3.
     */
    public int onBlockPlaced(World w, int x, int y, int z, int side, float hx, float hy, float hz, int meta) {
        int m = meta;

        // The metadata-to-neighbour pairing used here is 2 with z+1, 3 with z-1, 4 with x+1 and 5
        // with x-1. onNeighborBlockChange and the bounds rely on the same pairing.
        if((m==0 || side==2) && w.func_180495_p(new BlockPos(x, y, z+1)).func_177230_c().func_176223_P().func_185915_l()) m = 2;
        if((m==0 || side==3) && w.func_180495_p(new BlockPos(x, y, z-1)).func_177230_c().func_176223_P().func_185915_l()) m = 3;
        if((m==0 || side==4) && w.func_180495_p(new BlockPos(x+1, y, z)).func_177230_c().func_176223_P().func_185915_l()) m = 4;
        if((m==0 || side==5) && w.func_180495_p(new BlockPos(x-1, y, z)).func_177230_c().func_176223_P().func_185915_l()) m = 5;

        return m;
    }

    public void onNeighborBlockChange(World w, int x, int y, int z, Block n) {
        int m = Legacy.meta(w, x, y, z);
        boolean ok = false;

        // Only metadata 2 to 5 can set ok. Any other value leaves it false, so the block is
        // dropped and removed.
        if(m==2 && w.func_180495_p(new BlockPos(x, y, z+1)).func_177230_c().func_176223_P().func_185915_l()) ok = true;
        if(m==3 && w.func_180495_p(new BlockPos(x, y, z-1)).func_177230_c().func_176223_P().func_185915_l()) ok = true;
        if(m==4 && w.func_180495_p(new BlockPos(x+1, y, z)).func_177230_c().func_176223_P().func_185915_l()) ok = true;
        if(m==5 && w.func_180495_p(new BlockPos(x-1, y, z)).func_177230_c().func_176223_P().func_185915_l()) ok = true;

        if(!ok) {
            // The drop is built from this block with the current metadata before the position is
            // cleared.
            func_176226_b(w, new BlockPos(x, y, z), Legacy.state(this, m), 0);
            w.func_175698_g(new BlockPos(x, y, z));
        }

        // This calls super rather than this class's func_189540_a, because that override forwards
        // back here and would recurse without end. It passes the state now at the position, which
        // may already be the replacement after removal.
        super.func_189540_a(w.func_180495_p(new BlockPos(x, y, z)), w, new BlockPos(x, y, z), n, new BlockPos(x, y, z));
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // getLegacyRenderType is fixed at 8, so this always returns MODEL.
        return getLegacyRenderType()<0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }
    public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        AxisAlignedBB b = getCollisionBoundingBoxFromPool(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // Subtracting the position turns a world-space box into one relative to the cell. A null
        // box stays null.
        return b==null ? null : b.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        setBlockBoundsBasedOnState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return Legacy.bounds(this);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return canPlaceBlockAt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing side, float hx, float hy, float hz, int meta, EntityLivingBase placer) {
        // The facing becomes its int index for onBlockPlaced, and the returned metadata is turned
        // back into a state.
        return func_176203_a(onBlockPlaced(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                side.func_176745_a(), hx, hy, hz, meta));
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        onNeighborBlockChange(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), neighbor);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return getRenderBlockPass()==1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
