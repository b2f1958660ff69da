/*
 * A living entity that never moves or turns, using the same facing scheme as the armor stand: the
 * synced DW_YAW value is written by setFixedYaw, copied into every yaw field after each base
 * update, and saved as "FixedYaw". Hits never hurt it. An explosion or a player breaks it and
 * drops the scarecrow item, unless the player has field_75098_d.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

/** Simple placeable scarecrow. */
public class EntityScarecrow extends EntityLiving {

    public static final double REPEL_RADIUS = 12.0D;
    /**
     * Registered with a default of 0 in func_70088_a, which must happen before setFixedYaw or
     * getFixedYaw touch field_70180_af.
     */
    private static final DataParameter<Float> DW_YAW = EntityDataManager.<Float>func_187226_a(EntityScarecrow.class, DataSerializers.field_187193_c);

    public EntityScarecrow(World world) { super(world); func_70105_a(0.6F, 2.2F); }
    @Override protected void func_70088_a() { super.func_70088_a(); field_70180_af.func_187214_a(DW_YAW, 0F); }
    /**
     * Applies the angle immediately as well as syncing it, so the previous and current yaw fields
     * agree from the moment it is set.
     */
    public void setFixedYaw(float yaw) { field_70180_af.func_187227_b(DW_YAW, yaw); applyYaw(yaw); }
    private float getFixedYaw() { return field_70180_af.func_187225_a(DW_YAW); }
    private void applyYaw(float yaw) {
        field_70126_B = yaw;
        field_70177_z = yaw;
        field_70760_ar = yaw;
        field_70761_aq = yaw;
        field_70758_at = yaw;
        field_70759_as = yaw;
    }
    /**
     * Runs after the base update so any turn made during the tick is undone; both pitch fields are
     * zeroed too.
     */
    @Override public void func_70071_h_() { super.func_70071_h_(); applyYaw(getFixedYaw()); field_70127_C = 0F; field_70125_A = 0F; }
    @Override public void func_70014_b(NBTTagCompound tag) { super.func_70014_b(tag); tag.func_74776_a("FixedYaw", getFixedYaw()); }
    /**
     * A missing "FixedYaw" tag reads as 0, so the scarecrow faces angle 0 after loading.
     */
    @Override public void func_70037_a(NBTTagCompound tag) { super.func_70037_a(tag); setFixedYaw(tag.func_74760_g("FixedYaw")); }
    @Override protected void func_110147_ax() { super.func_110147_ax(); this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6.0D); }
    @Override protected boolean func_70692_ba() { return false; }
    public boolean func_70104_M() { return false; }
    @Override protected void func_82167_n(Entity entity) {}
    @Override protected void func_85033_bc() {}
    @Override protected SoundEvent func_184639_G() { return null; }
    @Override protected SoundEvent func_184601_bQ(DamageSource src) { return Legacy.sound("step.grass"); }
    @Override protected SoundEvent func_184615_bR() { return Legacy.sound("step.grass"); }
    /**
     * Always returns false, so health never changes. An explosion with no player behind it still
     * drops the item, because the creative check is then false. A source that is neither an
     * explosion nor a player is ignored.
     */
    @Override public boolean func_70097_a(DamageSource src, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L) return false;
        if (src.func_94541_c() || src.func_76346_g() instanceof EntityPlayer) {
            boolean creative = src.func_76346_g() instanceof EntityPlayer && ((EntityPlayer) src.func_76346_g()).field_71075_bZ.field_75098_d;
            if (!creative) func_70099_a(new ItemStack(ModItems.scarecrow), 0F);
            func_70106_y();
        }
        return false;
    }
}
