// Stand-in for the host API (1.12.2): the data of a map item (centre, dimension, scale, colours).
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public class MapData extends WorldSavedData {
    public int field_76201_a;
    public int field_76199_b;
    public int field_76200_c;
    public boolean field_186210_e;
    public byte field_76197_d;
    public byte[] field_76198_e = new byte[16384];

    public MapData(String mapname) {
        super(mapname);
    }

    /**
     * Pixel colours are neither read nor written here, while the game saves them with these
     * fields.
     */
    public void func_76184_a(NBTTagCompound nbt) {
        this.field_76200_c = nbt.func_74762_e("dimension");
        this.field_76201_a = nbt.func_74762_e("xCenter");
        this.field_76199_b = nbt.func_74762_e("zCenter");
        this.field_76197_d = (byte) Math.max(0, Math.min(4, nbt.func_74771_c("scale")));
        this.field_186210_e = nbt.func_74767_n("trackingPosition");
    }

    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        compound.func_74768_a("dimension", field_76200_c);
        compound.func_74768_a("xCenter", field_76201_a);
        compound.func_74768_a("zCenter", field_76199_b);
        compound.func_74774_a("scale", field_76197_d);
        compound.func_74757_a("trackingPosition", field_186210_e);
        return compound;
    }

    /** Marks the data changed after a map pixel was updated. */
    public void func_176053_a(int x, int y) {
        func_76185_a();
    }
}
