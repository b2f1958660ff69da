/*
 * Eases a lever handle's angle each tick toward 0.75 when its metadata marks it powered and toward
 * -0.75 otherwise, keeping the previous value for interpolation.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;

public class TileEntityLever extends TileEntity implements ITickable {
    /**
     * NaN marks that no tick has run yet.
     */
    public float angle = Float.NaN;
    public float prevAngle;

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c() || !newState.func_177230_c().hasTileEntity(newState);
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b == null) return;
        int meta = Legacy.meta(field_145850_b, func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
        // Bit 8 of the metadata marks the lever as powered
        float target = (meta & 8) != 0 ? 0.75F : -0.75F;
        // The first tick snaps to the target instead of swinging from an arbitrary start.
        if (Float.isNaN(angle)) { prevAngle = target; angle = target; return; }
        prevAngle = angle;
        // Closes a quarter of the remaining gap per tick, so the angle approaches the target but
        // never lands on it exactly: from -0.75 toward 0.75 it goes -0.375, then -0.09375.
        angle += (target - angle) * 0.25F;
    }

    public boolean canUpdate() { return true; }

    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
}
