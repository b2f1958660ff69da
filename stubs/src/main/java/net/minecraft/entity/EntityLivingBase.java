// Stand-in for the host API (1.12.2): an entity with health, effects and equipment.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private AbstractAttributeMap field_110155_d;
    private final Map<Potion, PotionEffect> field_70713_bf = new LinkedHashMap<Potion, PotionEffect>();
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_110158_av;
    public int field_70737_aN;
    public int field_70738_aO;
    public int field_70725_aQ;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    protected EntityPlayer field_70717_bb;
    protected int field_70718_bc;
    protected boolean field_70729_aU;
    protected int field_70708_bq;
    protected boolean field_70703_bu;
    public float field_70702_br;
    public float field_70701_bs;
    public float field_191988_bg;
    private EntityLivingBase field_70755_b;
    private int field_70756_c;
    private EntityLivingBase field_110150_bn;
    protected float field_110153_bc;

    /**
     * Health is a plain field here, while the real class keeps it in the synced data manager.
     */
    private float health;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70156_m = true;
        this.field_70177_z = (float) (Math.random() * Math.PI * 2.0D);
        this.field_70759_as = this.field_70177_z;
        this.field_70138_W = 0.6F;
    }

    @Override
    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (this.field_110155_d == null) {
            this.field_110155_d = new AttributeMap();
        }
        return this.field_110155_d;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public float func_110143_aJ() {
        return this.health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
    }

    public final float func_110138_aP() {
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /**
     * Posts no heal event, unlike the real class, so listeners cannot change or cancel healing.
     */
    public void func_70691_i(float healAmount) {
        float current = this.func_110143_aJ();
        if (current > 0.0F) {
            this.func_70606_j(current + healAmount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    /**
     * Compared with the real method, no shield blocking, knockback, hurt sound or totem check
     * happens here.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (this.func_180431_b(source) || this.field_70170_p == null || this.field_70170_p.field_72995_K) {
            return false;
        }
        this.field_70708_bq = 0;
        if (this.func_110143_aJ() <= 0.0F) {
            return false;
        }
        if ((float) this.field_70172_ad > 10.0F) {
            if (amount <= this.field_110153_bc) {
                return false;
            }
            this.func_70665_d(source, amount - this.field_110153_bc);
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.func_70665_d(source, amount);
            this.field_70738_aO = 10;
            this.field_70737_aN = this.field_70738_aO;
        }
        if (source.func_76346_g() instanceof EntityLivingBase) {
            this.func_70604_c((EntityLivingBase) source.func_76346_g());
        }
        if (source.func_76346_g() instanceof EntityPlayer) {
            this.field_70718_bc = 100;
            this.field_70717_bb = (EntityPlayer) source.func_76346_g();
        }
        this.func_70018_K();
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70645_a(source);
        }
        return true;
    }

    /**
     * Armor, potion and absorption reductions are skipped, so the event amount comes straight off
     * health.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        if (this.func_180431_b(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        this.func_70606_j(this.func_110143_aJ() - amount);
        this.field_110150_bn = this;
    }

    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) {
            return;
        }
        if (this.field_70729_aU) {
            return;
        }
        this.field_70729_aU = true;
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            boolean recentlyHit = this.field_70718_bc > 0;
            this.captureDrops = true;
            this.capturedDrops.clear();
            // Looting is always 0 and the mob-loot game rule is not checked, unlike the real
            // class.
            this.func_70628_a(recentlyHit, 0);
            this.captureDrops = false;
            ArrayList<EntityItem> drops = new ArrayList<EntityItem>(this.capturedDrops);
            this.capturedDrops.clear();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, recentlyHit))) {
                for (EntityItem item : drops) {
                    this.field_70170_p.func_72838_d(item);
                }
            }
        }
        // Removes the entity at once; the real method leaves removal to the 20-tick death timer.
        this.func_70106_y();
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected float func_70647_i() {
        return this.func_70631_g_() ? (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.5F
                : (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    public EntityLivingBase func_70643_av() {
        return this.field_70755_b;
    }

    public void func_70604_c(EntityLivingBase livingBase) {
        this.field_70755_b = livingBase;
        this.field_70756_c = this.field_70173_aa;
    }

    public boolean func_70644_a(Potion potionIn) {
        return this.field_70713_bf.containsKey(potionIn);
    }

    public PotionEffect func_70660_b(Potion potionIn) {
        return this.field_70713_bf.get(potionIn);
    }

    public void func_70690_d(PotionEffect potioneffectIn) {
        if (!this.func_70687_e(potioneffectIn)) {
            return;
        }
        // Replaces any effect of the same potion; the real class merges them and applies the
        // potion's attribute changes.
        this.field_70713_bf.put(potioneffectIn.func_188419_a(), potioneffectIn);
    }

    public boolean func_70687_e(PotionEffect potioneffectIn) {
        return true;
    }

    protected void func_70679_bo() {
        java.util.Iterator<PotionEffect> it = this.field_70713_bf.values().iterator();
        while (it.hasNext()) {
            PotionEffect effect = it.next();
            // Expired effects are dropped without the real class's expiry event or removal of
            // their attribute changes.
            if (!effect.func_76455_a(this)) {
                it.remove();
            }
        }
    }

    public abstract Iterable<ItemStack> func_184193_aE();

    public abstract ItemStack func_184582_a(EntityEquipmentSlot slotIn);

    public abstract void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack);

    public ItemStack func_184614_ca() {
        return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        if (hand == EnumHand.MAIN_HAND) {
            return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
        } else if (hand == EnumHand.OFF_HAND) {
            return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
        }
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            this.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        } else if (hand == EnumHand.OFF_HAND) {
            this.func_184201_a(EntityEquipmentSlot.OFFHAND, stack);
        } else {
            throw new IllegalArgumentException("Invalid hand " + hand);
        }
    }

    public void func_184609_a(EnumHand hand) {
        this.field_110158_av = 0;
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public boolean func_70685_l(Entity entityIn) {
        if (this.field_70170_p == null) {
            return false;
        }
        return this.field_70170_p.func_147447_a(
                new net.minecraft.util.math.Vec3d(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v),
                new net.minecraft.util.math.Vec3d(entityIn.field_70165_t, entityIn.field_70163_u + (double) entityIn.func_70047_e(), entityIn.field_70161_v),
                false, true, false) == null;
    }

    public boolean func_184613_cA() {
        return false;
    }

    public boolean func_184587_cr() {
        return false;
    }

    public void func_70637_d(boolean jumping) {
        this.field_70703_bu = jumping;
    }

    /**
     * Always false; the real method checks whether the block at the entity's feet is climbable.
     */
    public boolean func_70617_f_() {
        return false;
    }

    public boolean func_70608_bn() {
        return false;
    }

    protected void func_82167_n(Entity entityIn) {
    }

    /**
     * Pushes nothing; the real method pushes the entity against those it overlaps.
     */
    protected void func_85033_bc() {
    }

    @Override
    public boolean func_70104_M() {
        return this.func_70089_S();
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    protected void func_70626_be() {
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        this.func_70679_bo();
        if (this.field_70737_aN > 0) {
            --this.field_70737_aN;
        }
        if (this.field_70718_bc > 0) {
            --this.field_70718_bc;
        } else {
            this.field_70717_bb = null;
        }
        if (this.func_110143_aJ() <= 0.0F && !this.field_70128_L) {
            ++this.field_70725_aQ;
            if (this.field_70725_aQ >= 20) {
                this.func_70106_y();
            }
        }
        this.func_70636_d();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.func_70089_S()) {
            // Water Breathing and mobs that breathe underwater are not exempt here, unlike the
            // real class.
            if (!this.func_70055_a(Material.field_151586_h)) {
                this.func_70050_g(300);
            } else if (!(this instanceof EntityPlayer && ((EntityPlayer) this).field_71075_bZ.field_75102_a)) {
                this.func_70050_g(this.func_70682_h(this.func_70086_ai()));
                if (this.func_70086_ai() == -20) {
                    this.func_70050_g(0);
                    this.func_70097_a(DamageSource.field_76369_e, 2.0F);
                }
            }
        }
    }

    protected int func_70682_h(int air) {
        // Respiration: the stand-in registers no such enchantment, so its level is always 0.
        return air - 1;
    }

    public void func_70636_d() {
        if (this.field_70170_p == null || !this.field_70170_p.field_72995_K) {
            this.func_70626_be();
        }
        this.field_70702_br *= 0.98F;
        this.field_191988_bg *= 0.98F;
        this.func_191986_a(this.field_70702_br, this.field_70701_bs, this.field_191988_bg);
    }

    /**
     * Ignores the three inputs and adds no gravity; the real method moves by that input, pulls
     * motionY down and uses block slipperiness for drag.
     */
    public void func_191986_a(float strafe, float vertical, float forward) {
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.91D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.91D;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Health", this.func_110143_aJ());
        compound.func_74777_a("HurtTime", (short) this.field_70737_aN);
        compound.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        // Keeps only base values in a compound keyed by name; the real class writes a list that
        // includes modifiers, and it also saves active effects.
        NBTTagCompound attributes = new NBTTagCompound();
        for (IAttributeInstance instance : this.func_110140_aT().func_111146_a()) {
            attributes.func_74780_a(instance.func_111123_a().func_111108_a(), instance.func_111125_b());
        }
        compound.func_74782_a("Attributes", attributes);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        if (compound.func_150297_b("Attributes", 10)) {
            NBTTagCompound attributes = compound.func_74775_l("Attributes");
            for (IAttributeInstance instance : this.func_110140_aT().func_111146_a()) {
                String name = instance.func_111123_a().func_111108_a();
                if (attributes.func_74764_b(name)) {
                    instance.func_111128_a(attributes.func_74769_h(name));
                }
            }
        }
        if (compound.func_150297_b("Health", 99)) {
            this.func_70606_j(compound.func_74760_g("Health"));
        }
        this.field_70737_aN = compound.func_74765_d("HurtTime");
        this.field_70725_aQ = compound.func_74765_d("DeathTime");
    }
}
