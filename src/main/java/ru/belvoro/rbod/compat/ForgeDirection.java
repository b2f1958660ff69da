/*
 * Side numbers of the old block API: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east, in the same
 * order as EnumFacing's index, so ordinal() and func_176745_a() agree. Any other number is
 * UNKNOWN, which has no offset and no facing.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.util.EnumFacing;

public enum ForgeDirection {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    ForgeDirection(int x, int y, int z) { offsetX = x; offsetY = y; offsetZ = z; }

    public static ForgeDirection getOrientation(int side) {
        return side >= 0 && side < 6 ? values()[side] : UNKNOWN;
    }

    public EnumFacing facing() { return this == UNKNOWN ? null : EnumFacing.func_82600_a(ordinal()); }
}
