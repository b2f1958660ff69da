/*
 * A plain block entity whose canUpdate compares the runtime class, so any subclass reports true,
 * and which sends its full saved NBT as the update tag.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/** Inert block entity; only subclasses tick. */
public class TileEntityWindow extends TileEntity {
    public boolean canUpdate() {
        return getClass() != TileEntityWindow.class;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }
}
