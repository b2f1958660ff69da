/*
 * Drives the visual swing of a trapdoor. Each tick, target() reads 1 if the block here is an open
 * BlockTrapDoor and 0 otherwise, including when there is no world. update moves angle toward that
 * value and keeps prevAngle so openProgress can interpolate between ticks. shouldRefresh keeps the
 * entity across open or close state changes, so the animation continues instead of restarting.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Animates the opening angle of a trapdoor for rendering. */
public class TileEntityTrapDoor extends TileEntity implements ITickable {
    private boolean initialized;
    public float angle, prevAngle;

    /** Keeps the entity while the block stays the same, e.g. when the trapdoor opens or closes. */
    @Override
    public boolean shouldRefresh(World w, BlockPos p, IBlockState old, IBlockState new_) {
        return old.func_177230_c() != new_.func_177230_c() || !new_.func_177230_c().hasTileEntity(new_);
    }

    private float target() {
        if (field_145850_b == null) return 0;
        IBlockState s = field_145850_b.func_180495_p(field_174879_c);
        return s.func_177230_c() instanceof BlockTrapDoor
                && s.func_177229_b(BlockTrapDoor.field_176283_b) ? 1 : 0;
    }

    @Override
    public void func_73660_a() {
        float t = target();
        // The first tick snaps to the target, so a freshly loaded open trapdoor does not visibly
        // swing open.
        if (!initialized) { prevAngle = angle = t; initialized = true; return; }
        prevAngle = angle;
        // Moves at most 0.2 per tick and clamps at the target. For example, closed to open goes
        // 0.2, 0.4, 0.6, 0.8, 1.0 over five ticks.
        angle = angle < t ? Math.min(t, angle + 0.2f) : Math.max(t, angle - 0.2f);
    }

    public float openProgress(float partial) {
        // Before the first tick there are no stored angles, so the live block state is returned
        // directly.
        return initialized ? prevAngle + (angle - prevAngle) * partial : target();
    }

    public boolean canUpdate() { return true; }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Grows the box by 0.25 on every side so the swinging panel, which reaches past its block,
        // is not culled.
        return new AxisAlignedBB(field_174879_c).func_186662_g(0.25D);
    }
}
