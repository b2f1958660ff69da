/*
 * Eases a door's open fraction each tick toward 1 when the block's open property is set and toward
 * 0 otherwise. The previous value is kept so openProgress can blend the two with the partial tick.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityDoor extends TileEntity implements ITickable {
    private boolean initialized;
    public float angle;
    public float prevAngle;

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The tile survives state changes on the same block, so opening or closing does not reset
        // the animation.
        return oldState.func_177230_c() != newState.func_177230_c() || !newState.func_177230_c().hasTileEntity(newState);
    }

    private float target() {
        if (field_145850_b == null) return 0.0F;
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        return state.func_177230_c() instanceof BlockDoor && state.func_177229_b(BlockDoor.field_176519_b) ? 1.0F : 0.0F;
    }

    @Override
    public void func_73660_a() {
        float target = target();
        // The first tick snaps to the target, so a door that loads already open does not swing.
        if (!initialized) {
            prevAngle = target;
            angle = target;
            initialized = true;
            return;
        }
        prevAngle = angle;
        // Moves 0.2 per tick and is clamped at the target, so a full swing from 0 to 1 takes five
        // ticks.
        angle = angle < target ? Math.min(target, angle + 0.2F) : Math.max(target, angle - 0.2F);
    }

    public float openProgress(float partial) {
        return initialized ? prevAngle + (angle - prevAngle) * partial : target();
    }

    public boolean canUpdate() { return true; }

    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    @SideOnly(Side.CLIENT)
    @Override public AxisAlignedBB getRenderBoundingBox() {
        // Covers the two-block height plus a 0.25 margin on every side for the swinging leaf.
        return new AxisAlignedBB(field_174879_c, field_174879_c.func_177982_a(1, 2, 1)).func_186662_g(0.25D);
    }
}
