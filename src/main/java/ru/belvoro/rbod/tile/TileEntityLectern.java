/*
 * Plain tile entity whose update tag is its full saved data.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityLectern extends TileEntity {
    // Only subclasses need updates
    public boolean canUpdate() {
        return getClass() != TileEntityLectern.class;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }
}
