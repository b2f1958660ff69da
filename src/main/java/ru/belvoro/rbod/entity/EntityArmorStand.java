/*
 * A living entity that never moves or turns and holds up to five equipment items, which players
 * place and take back by right-clicking it on the server. Its facing is stored in the synced
 * DW_YAW parameter. setFixedYaw writes that parameter, and func_70071_h_ copies it back into every
 * yaw field after each base update, so nothing in the base class can turn the entity. Hits never
 * lower its health: an explosion or a player breaks it and drops its contents. func_70014_b and
 * func_70037_a keep slots 0 to 4 as an "Equipment" list and the angle as "FixedYaw".
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

/** Simple placeable armor stand. */
public class EntityArmorStand extends EntityLiving {

    /**
     * Registered with a default of 0 in func_70088_a; that registration must happen before any get
     * or set on field_70180_af, or those calls have no entry to work on.
     */
    private static final DataParameter<Float> DW_YAW = EntityDataManager.<Float>func_187226_a(EntityArmorStand.class, DataSerializers.field_187193_c);

    public EntityArmorStand(World world) { super(world); func_70105_a(0.5F, 1.975F); }
    @Override protected void func_70088_a() { super.func_70088_a(); field_70180_af.func_187214_a(DW_YAW, 0F); }
    /**
     * Applies the angle at once as well as syncing it, so the previous and current yaw fields
     * already agree before the next tick and no turn from an older angle is drawn.
     */
    public void setFixedYaw(float yaw) { field_70180_af.func_187227_b(DW_YAW, yaw); applyYaw(yaw); }
    private float getFixedYaw() { return field_70180_af.func_187225_a(DW_YAW); }
    /**
     * Gives each of the three yaw pairs the same angle for both its previous and current value, so
     * any interpolation between them sees no change.
     */
    private void applyYaw(float yaw) {
        field_70126_B = yaw;
        field_70177_z = yaw;
        field_70760_ar = yaw;
        field_70761_aq = yaw;
        field_70758_at = yaw;
        field_70759_as = yaw;
    }

    /**
     * The overwrite comes after super, so any rotation the base update applied during this tick is
     * undone before the tick ends; both pitch fields are zeroed for the same reason.
     */
    @Override public void func_70071_h_() { super.func_70071_h_(); applyYaw(getFixedYaw()); field_70127_C = 0F; field_70125_A = 0F; }
    @Override protected void func_110147_ax() { super.func_110147_ax(); this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D); }
    @Override protected boolean func_70692_ba() { return false; }
    public boolean func_70104_M() { return false; }
    @Override protected void func_82167_n(Entity entity) {}
    @Override protected void func_85033_bc() {}
    @Override protected SoundEvent func_184639_G() { return null; }
    @Override protected SoundEvent func_184601_bQ(DamageSource src) { return Legacy.sound("dig.wood"); }
    @Override protected SoundEvent func_184615_bR() { return Legacy.sound("dig.wood"); }
    /**
     * Returns -1 for an empty stack, the ItemArmor slot index plus 1 for armor, 4 for
     * Items.field_151144_bL or the item form of Blocks.field_150423_aK, and 0 for anything else,
     * so any other item lands in slot 0. func_184645_a only calls this with a non-empty stack, so
     * -1 never reaches it.
     */
    private static int armorSlotFor(ItemStack stack) {
        if (Legacy.empty(stack)) return -1; Item item = stack.func_77973_b();
        if (item instanceof ItemArmor) return ((ItemArmor) item).field_77881_a.func_188454_b() + 1;
        if (item == Items.field_151144_bL || item == Item.func_150898_a(Blocks.field_150423_aK)) return 4;
        return 0;
    }
    /**
     * With a non-empty hand, one copy of the held item goes into the chosen slot and the item it
     * replaces goes back to the player. With an empty hand, only the first filled slot is taken
     * back. The method returns true on every path, and on the client it returns before touching
     * anything.
     */
    @Override public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        if (field_70170_p.field_72995_K) return true; ItemStack held = player.func_184586_b(hand);
        if (!Legacy.empty(held)) { int slot = armorSlotFor(held); ItemStack prev = func_184582_a(Legacy.slot(slot));
            // The copy gets a count of 1, so the stand holds its own single item and does not
            // share the player's stack.
            ItemStack copy = held.func_77946_l(); copy.func_190920_e(1); func_184201_a(Legacy.slot(slot), Legacy.stack(copy));
            // The hand is only consumed when field_75098_d is false; once the count reaches 0 the
            // hand is set to ItemStack.field_190927_a.
            if (!player.field_71075_bZ.field_75098_d) { held.func_190918_g(1); if (held.func_190916_E() <= 0) player.func_184611_a(hand, ItemStack.field_190927_a); }
            // A replaced item that func_70441_a cannot place in the inventory is dropped at the
            // stand instead of being lost.
            if (!Legacy.empty(prev) && !player.field_71071_by.func_70441_a(prev)) func_70099_a(prev, 0F); return true; }
        // Scanning from 4 down to 0 hands back the slot-4 item first, then the armor slots, and
        // slot 0 last.
        for (int i = 4; i >= 0; --i) { ItemStack s = func_184582_a(Legacy.slot(i));
            if (!Legacy.empty(s)) { func_184201_a(Legacy.slot(i), Legacy.stack(null)); if (!player.field_71071_by.func_70441_a(s)) func_70099_a(s, 0F); return true; } }
        return true;
    }
    /**
     * Always returns false, so damage is never passed to the base class and only the break below
     * can happen. An explosion drops the contents but never the stand item. A player source also
     * drops the stand item unless that player has field_75098_d. Any other source does nothing.
     */
    @Override public boolean func_70097_a(DamageSource src, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L) return false;
        if (src.func_94541_c()) { dropStand(false); func_70106_y(); return false; }
        if (src.func_76346_g() instanceof EntityPlayer) { dropStand(!((EntityPlayer) src.func_76346_g()).field_71075_bZ.field_75098_d); func_70106_y(); } return false;
    }
    /**
     * The flag only controls the stand item itself. Equipment always drops, and each slot is
     * emptied right after its drop so the same stack cannot drop twice.
     */
    private void dropStand(boolean item) { if (item) func_70099_a(new ItemStack(ModItems.armorStand), 0F);
        for (int i = 0; i <= 4; ++i) { ItemStack s = func_184582_a(Legacy.slot(i)); if (!Legacy.empty(s)) { func_70099_a(s, 0F); func_184201_a(Legacy.slot(i), Legacy.stack(null)); } } }
    /**
     * Writes exactly five compounds, leaving a compound empty when its slot is empty, so each list
     * position still matches its slot index on read.
     */
    @Override public void func_70014_b(NBTTagCompound tag) { super.func_70014_b(tag); NBTTagList list = new NBTTagList();
        for (int i = 0; i <= 4; ++i) { NBTTagCompound c = new NBTTagCompound(); ItemStack s = func_184582_a(Legacy.slot(i)); if (!Legacy.empty(s)) s.func_77955_b(c); list.func_74742_a(c); }
        tag.func_74782_a("Equipment", list); tag.func_74776_a("FixedYaw", getFixedYaw()); }
    @Override public void func_70037_a(NBTTagCompound tag) { super.func_70037_a(tag); if (tag.func_74764_b("Equipment")) {
        NBTTagList list = tag.func_150295_c("Equipment", 10);
        // List position is taken as the slot index. Entries past index 4 are ignored, and a
        // shorter list leaves the higher slots as they were. A missing "FixedYaw" reads as 0 and
        // resets the facing.
        for (int i = 0; i < list.func_74745_c() && i <= 4; ++i) func_184201_a(Legacy.slot(i), Legacy.stack(new ItemStack(list.func_150305_b(i))));
    } setFixedYaw(tag.func_74760_g("FixedYaw")); }
}
