/*
 * Defines a fence whose individual joins to each of four horizontal neighbours can be cut with an
 * axe and restored with another held item, storing one cut bit per direction in the block's 4-bit
 * meta. connects is the single rule for whether a join exists: the neighbour must be joinable,
 * this side's bit must be clear, and, if the neighbour is the same kind of fence, its opposite bit
 * must be clear too. The bounds, collision and ray-trace methods all build their shapes from
 * connects, so a cut changes shape, collision and selection together. onBlockActivated writes both
 * sides of a join as one change and rolls both back through Forge block snapshots if a check or
 * event refuses it.
 */
package ru.belvoro.rbod.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyBlock;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

/**
 * A wooden fence whose single joins can be cut with an axe and restored with
 * a stick. Two fences of this kind connect only if neither has cut the join
 * on its side of the pair.
 *
 * int meta: bit n = join toward direction n is cut (DX/DZ order below).
 */
public final class BlockJointFence extends BlockFence implements LegacyVisual
{
    /**
     * Stays -1 until set elsewhere; while negative, func_149645_b reports INVISIBLE.
     */
    public static int renderId = -1;

    // directions: 0=north(-z) 1=south(+z) 2=west(-x) 3=east(+x)
    public static final int[] DX = {  0,  0, -1, 1 };
    /**
     * The index into these tables is the bit number in meta, and d ^ 1 gives the opposite
     * direction (0↔1, 2↔3).
     */
    public static final int[] DZ = { -1,  1,  0, 0 };

    public BlockJointFence()
    {
        super(net.minecraft.block.material.Material.field_151575_d, net.minecraft.block.material.MapColor.field_151663_o);
        func_149663_c("fence");
        func_149711_c(2.0F);
        func_149752_b(5.0F);
        func_149672_a(net.minecraft.block.SoundType.field_185848_a);
    }

    @Override
    public int getLegacyRenderType()
    {
        return renderId;
    }

    /** Whether the block in direction d is something the fence may attach to. */
    public boolean canJoin(IBlockAccess w, int x, int y, int z, int d)
    {
        Block other = w.func_180495_p(new BlockPos(x + DX[d], y, z + DZ[d])).func_177230_c();
        return other == this
                || other == net.minecraft.init.Blocks.field_180407_aO
                || other == net.minecraft.init.Blocks.field_180390_bo
                || (other.func_176223_P().func_185904_a().func_76218_k()
                    && other.func_176223_P().func_185917_h()
                    && other.func_176223_P().func_185904_a() != net.minecraft.block.material.Material.field_151572_C);
    }

    public boolean connects(IBlockAccess w, int x, int y, int z, int d)
    {
        // A set bit on this side or a neighbour that cannot be joined ends it here, before the
        // neighbour's meta is read.
        if ((Legacy.meta(w, x, y, z) & (1 << d)) != 0
                || !canJoin(w, x, y, z, d))
        {
            return false;
        }
        int nx = x + DX[d], nz = z + DZ[d];
        // Any other joinable neighbour is enough; a neighbour of this fence type must also have
        // its facing bit clear, e.g. d = 3 (east) checks the neighbour's bit 2, so cutting either
        // side removes the join.
        return !(w.func_180495_p(new BlockPos(nx, y, nz)).func_177230_c() instanceof BlockJointFence)
                || (Legacy.meta(w, nx, y, nz) & (1 << (d ^ 1))) == 0;
    }

    public void setBlockBoundsBasedOnState(IBlockAccess w, int x, int y, int z)
    {
        // The post spans 0.375 to 0.625 on x and z, and each connected side stretches the box to
        // that block edge, e.g. joins north and east only give x 0.375–1, z 0–0.625.
        double s = 0.375D, e = 0.625D;
        Legacy.setBounds(this,
                connects(w, x, y, z, 2) ? 0 : s, 0, connects(w, x, y, z, 0) ? 0 : s,
                connects(w, x, y, z, 3) ? 1 : e, 1, connects(w, x, y, z, 1) ? 1 : e);
    }

    public AxisAlignedBB getSelectedBoundingBoxFromPool(World w, int x, int y, int z)
    {
        setBlockBoundsBasedOnState(w, x, y, z);
        return Legacy.bounds(this).func_72317_d(x, y, z);
    }

    /**
     * d = -1 matches none of the tests and yields the bare centre post; any other d yields the
     * post stretched to one edge.
     */
    public static AxisAlignedBB piece(int d, double h)
    {
        double s = 0.375D, e = 0.625D;
        return new AxisAlignedBB(d == 2 ? 0 : s, 0, d == 0 ? 0 : s,
                d == 3 ? 1 : e, h, d == 1 ? 1 : e);
    }

    public void addCollisionBoxesToList(World w, int x, int y, int z,
            AxisAlignedBB mask, List list, Entity entity)
    {
        // d = -1 adds the centre post unconditionally; 0–3 add one arm per existing join.
        for (int d = -1; d < 4; d++)
        {
            if (d < 0 || connects(w, x, y, z, d))
            {
                // Collision pieces are 1.5 tall, half a block higher than the 1.0 selection shape.
                AxisAlignedBB p = piece(d, 1.5D).func_72317_d(x, y, z);
                if (p.func_72326_a(mask))
                {
                    list.add(p);
                }
            }
        }
        // The loop never touches the block's bounds, so this sets them again from the current
        // joins for this position.
        setBlockBoundsBasedOnState(w, x, y, z);
    }

    public RayTraceResult collisionRayTrace(World w, int x, int y, int z,
            Vec3d start, Vec3d end)
    {
        RayTraceResult best = null;
        for (int d = -1; d < 4; d++)
        {
            if (d < 0 || connects(w, x, y, z, d))
            {
                AxisAlignedBB p = piece(d, 1.0D).func_72317_d(x, y, z);
                RayTraceResult hit = p.func_72327_a(start, end);
                // Keeps the hit whose point is nearest to start, so the closest of overlapping
                // post and arm pieces wins.
                if (hit != null && (best == null
                        || start.func_72436_e(hit.field_72307_f) < start.func_72436_e(best.field_72307_f)))
                {
                    best = hit;
                }
            }
        }

        setBlockBoundsBasedOnState(w, x, y, z);
        // The hit is rebuilt around this block's own position.
        return best == null ? null
                : new RayTraceResult(best.field_72307_f, best.field_178784_b, new BlockPos(x, y, z));
    }

    /**
     * The join direction a click means: the edge the cursor points at when it
     * is off the centre, otherwise the clicked side face, otherwise the
     * player's yaw.
     */
    public static int pickedDirection(int face, float hx, float hz, float yaw)
    {
        float dx = hx - 0.5F, dz = hz - 0.5F;
        float ax = Math.abs(dx), az = Math.abs(dz);
        // A cursor more than 0.13 from the centre on either axis picks the edge it leans toward,
        // e.g. hx 0.7, hz 0.55 gives dx 0.2 > dz 0.05 with dx positive, so 3 (east).
        if (Math.max(ax, az) > 0.13F)
        {
            return ax > az ? (dx < 0 ? 2 : 3) : (dz < 0 ? 0 : 1);
        }

        if (face >= 2 && face <= 5)
        {
            // Faces 2–5 of EnumFacing are north, south, west and east, matching directions 0–3.
            return face - 2; // a side face: that side
        }
        // Rounds yaw to the nearest quarter turn, e.g. yaw 100 gives floor(1.61) = 1, so q = 1 and
        // direction 2; the & 3 also folds negative or large yaws into 0–3.
        int q = (int) Math.floor(yaw / 90.0F + 0.5F) & 3; // 0=south,1=west,2=north,3=east
        return new int[] { 1, 2, 0, 3 }[q];
    }

    /** An axe cuts the join toward the picked side; a stick restores it. */
    public boolean onBlockActivated(World w, int x, int y, int z,
            EntityPlayer p, int face, float hx, float hy, float hz)
    {
        ItemStack held = p.func_184614_ca();
        boolean cut = !Legacy.empty(held) && held.func_77973_b() instanceof ItemAxe;
        boolean restore = !Legacy.empty(held) && held.func_77973_b() == Items.field_151055_y;
        // Clicks with neither item fall through to the BlockFence behaviour unchanged.
        if (!cut && !restore)
        {
            return super.func_180639_a(w, new BlockPos(x, y, z), w.func_180495_p(new BlockPos(x, y, z)), p, EnumHand.MAIN_HAND, EnumFacing.func_82600_a(face), hx, hy, hz);
        }

        // On the side where field_72995_K is set the click is only claimed; all changes happen on
        // the other side.
        if (w.field_72995_K)
        {
            return true;
        }

        int d = pickedDirection(face, hx, hz, p.field_70177_z);
        int nx = x + DX[d], nz = z + DZ[d];
        // If any of these checks on the neighbour position, the player or the held item fails, the
        // click is consumed with no change.
        if (!w.func_175667_e(new BlockPos(nx, y, nz)) || !w.func_175660_a(p, new BlockPos(x, y, z))
                || !p.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(face), Legacy.stack(held)))
        {
            return true;
        }
        // Nothing to cut or restore toward a side the fence cannot join.
        if (!canJoin(w, x, y, z, d))
        {
            return true;
        }

        boolean neighborFence = w.func_180495_p(new BlockPos(nx, y, nz)).func_177230_c() instanceof BlockJointFence;
        // A neighbour of this fence type is changed too, so it has to pass the same player checks.
        if (neighborFence && (!w.func_175660_a(p, new BlockPos(nx, y, nz))
                || !p.func_175151_a(new BlockPos(nx, y, nz), EnumFacing.func_82600_a(face), Legacy.stack(held))))
        {
            return true;
        }
        int oldMeta = Legacy.meta(w, x, y, z);
        int oldNeighborMeta = neighborFence ? Legacy.meta(w, nx, y, nz) : 0;
        // Both sides get the same bit value, e.g. cutting east on meta 0 gives meta 8 here and bit
        // 4 on the neighbour, keeping the pair consistent.
        int meta = cut ? oldMeta | (1 << d) : oldMeta & ~(1 << d);
        int neighborMeta = cut ? oldNeighborMeta | (1 << (d ^ 1)) : oldNeighborMeta & ~(1 << (d ^ 1));
        // Nothing to change, such as cutting an already-cut join, leaves the world alone.
        if (meta == oldMeta && (!neighborFence || neighborMeta == oldNeighborMeta))
        {
            return true;
        }

        // Snapshots of both blocks, rolled back unless the change goes
        // through and the place events are not cancelled.
        net.minecraftforge.common.util.BlockSnapshot originSnapshot =
                net.minecraftforge.common.util.BlockSnapshot.getBlockSnapshot(
                        w, new BlockPos(x, y, z));
        net.minecraftforge.common.util.BlockSnapshot neighborSnapshot = neighborFence
                ? net.minecraftforge.common.util.BlockSnapshot.getBlockSnapshot(
                        w, new BlockPos(nx, y, nz)) : null;

        // Stays false on every early return inside the try, which is what makes the finally block
        // restore both snapshots.
        boolean permitted = false;
        try
        {
            // Only changed metas are written, and a failed write aborts and rolls back.
            if (meta != oldMeta && !Legacy.setMeta(w, x, y, z, meta, 2))
            {
                return true;
            }
            if (neighborFence && neighborMeta != oldNeighborMeta
                    && !Legacy.setMeta(w, nx, y, nz, neighborMeta, 2))
            {
                return true;
            }

            net.minecraftforge.event.world.BlockEvent.PlaceEvent originEvent =
                    net.minecraftforge.event.ForgeEventFactory.onPlayerBlockPlace(p,
                            originSnapshot,
                            ForgeDirection.getOrientation(face).facing(),
                            EnumHand.MAIN_HAND);
            // Place events fire after the writes, so a cancelled event is undone by the snapshot
            // restore.
            if (originEvent.isCanceled())
            {
                return true;
            }
            if (neighborSnapshot != null)
            {
                net.minecraftforge.event.world.BlockEvent.PlaceEvent neighborEvent =
                        net.minecraftforge.event.ForgeEventFactory.onPlayerBlockPlace(p,
                                neighborSnapshot,
                                ForgeDirection.getOrientation(face ^ 1).facing(),
                                EnumHand.MAIN_HAND);
                if (neighborEvent.isCanceled())
                {
                    return true;
                }
            }

            // Checked after the events because handlers may have altered the world or the held
            // item; any mismatch rolls the change back.
            permitted =
                    p.func_184614_ca() == held
                    && w.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == this
                    && Legacy.meta(w, x, y, z) == meta
                    && (!neighborFence
                        || (w.func_180495_p(new BlockPos(nx, y, nz)).func_177230_c() == this
                            && Legacy.meta(w, nx, y, nz) == neighborMeta));
            if (!permitted)
            {
                return true;
            }
        }
        finally
        {
            if (!permitted)
            {
                originSnapshot.restore(true, false);
                if (neighborSnapshot != null)
                {
                    neighborSnapshot.restore(true, false);
                }
            }
        }
        // Neighbour notifications run only once the change is kept.
        w.func_175685_c(new BlockPos(x, y, z), this, true);
        if (neighborFence)
        {
            w.func_175685_c(new BlockPos(nx, y, nz), this, true);
        }
        // Covers the 3×3 area around the fence so adjacent shapes are refreshed as well.
        w.func_147458_c(x - 1, y, z - 1, x + 1, y, z + 1);
        Legacy.playSoundEffect(w, x + 0.5, y + 0.5, z + 0.5,
                "dig.wood", 0.7F, cut ? 0.8F : 1.1F);
        // Only cutting costs durability, one point per change, and not when the player's
        // field_75098_d flag is set.
        if (cut && !p.field_71075_bZ.field_75098_d)
        {
            held.func_77972_a(1, p);
        }
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public net.minecraft.util.EnumBlockRenderType func_149645_b(IBlockState s)
    {
        // Renders as INVISIBLE until renderId is set.
        return getLegacyRenderType() < 0
                ? net.minecraft.util.EnumBlockRenderType.INVISIBLE
                : net.minecraft.util.EnumBlockRenderType.MODEL;
    }

    @Override
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_185496_a(IBlockState s, net.minecraft.world.IBlockAccess w, BlockPos p)
    {
        setBlockBoundsBasedOnState(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
        return Legacy.bounds(this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_180640_a(IBlockState s, World w, BlockPos p)
    {
        return getSelectedBoundingBoxFromPool(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_185477_a(IBlockState s, World w, BlockPos p,
            AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean actual)
    {
        addCollisionBoxesToList(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), mask, list, entity);
    }

    @Override
    @SuppressWarnings("deprecation")
    public RayTraceResult func_180636_a(IBlockState s, World w, BlockPos p, Vec3d start, Vec3d end)
    {
        return collisionRayTrace(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), start, end);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer player, EnumHand hand, EnumFacing face, float hx, float hy, float hz)
    {
        // Off-hand clicks return false and never reach the join logic.
        return hand == EnumHand.MAIN_HAND && onBlockActivated(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), player, face.func_176745_a(), hx, hy, hz);
    }

    @Override
    protected net.minecraft.block.state.BlockStateContainer func_180661_e()
    {
        return RenderState.container(this, super.func_180661_e(), true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public IBlockState func_176203_a(int meta)
    {
        // Masking with 15 keeps exactly the four direction bits.
        return func_176223_P().func_177226_a(LegacyBlock.META, meta & 15);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(LegacyBlock.META).intValue();
    }

    @Override
    @SuppressWarnings("deprecation")
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public net.minecraft.util.BlockRenderLayer func_180664_k()
    {
        // Chooses TRANSLUCENT for pass 1 and CUTOUT_MIPPED for any other pass.
        return getRenderBlockPass() == 1
                ? net.minecraft.util.BlockRenderLayer.TRANSLUCENT
                : net.minecraft.util.BlockRenderLayer.CUTOUT_MIPPED;
    }
}
