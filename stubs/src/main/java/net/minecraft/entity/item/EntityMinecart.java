// Stand-in for the host API (1.12.2): a minecart.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityMinecart extends Entity {
    public EntityMinecart(World worldIn) {
        super(worldIn);
        this.field_70156_m = true;
        this.func_70105_a(0.98F, 0.7F);
    }

    public EntityMinecart(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    /**
     * The real cart registers its damage and display-block data here, rides rails each tick and
     * saves its display block; this stub does none of that.
     */
    @Override
    protected void func_70088_a() {
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return true;
    }

    public abstract EntityMinecart.Type func_184264_v();

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    public static enum Type {
        RIDEABLE(0, "MinecartRideable"),
        CHEST(1, "MinecartChest"),
        FURNACE(2, "MinecartFurnace"),
        TNT(3, "MinecartTNT"),
        SPAWNER(4, "MinecartSpawner"),
        HOPPER(5, "MinecartHopper"),
        COMMAND_BLOCK(6, "MinecartCommandBlock");

        private final int field_184965_h;
        private final String field_184966_i;

        private Type(int idIn, String nameIn) {
            this.field_184965_h = idIn;
            this.field_184966_i = nameIn;
        }

    }
}
