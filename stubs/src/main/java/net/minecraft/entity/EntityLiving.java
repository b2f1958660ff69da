// Stand-in for the host API (1.12.2): a mob with AI task lists.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    protected int field_70728_aV;
    private final EntityLookHelper field_70749_g;
    protected EntityMoveHelper field_70765_h;
    protected EntityJumpHelper field_70767_i;
    protected PathNavigate field_70699_by;
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    private EntityLivingBase field_70696_bz;
    private final NonNullList<ItemStack> field_184656_bv = NonNullList.<ItemStack>func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> field_184657_bw = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
    private boolean field_82179_bU;
    private boolean field_110169_bv;

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.field_70714_bg = new EntityAITasks(null);
        this.field_70715_bh = new EntityAITasks(null);
        this.field_70749_g = new EntityLookHelper(this);
        this.field_70765_h = new EntityMoveHelper(this);
        this.field_70767_i = new EntityJumpHelper(this);
        this.field_70699_by = this.func_175447_b(worldIn);
        // Runs on every side and with any world; the real constructor sets up AI tasks only for a
        // non-null world that is not remote.
        this.func_184651_r();
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateGround(this, worldIn);
    }

    public EntityLookHelper func_70671_ap() {
        return this.field_70749_g;
    }

    public EntityMoveHelper func_70605_aq() {
        return this.field_70765_h;
    }

    public EntityJumpHelper func_70683_ar() {
        return this.field_70767_i;
    }

    public PathNavigate func_70661_as() {
        return this.field_70699_by;
    }

    public EntityLivingBase func_70638_az() {
        return this.field_70696_bz;
    }

    public void func_70624_b(EntityLivingBase entitylivingbaseIn) {
        this.field_70696_bz = entitylivingbaseIn;
    }

    public int func_70646_bf() {
        return 40;
    }

    public int func_184649_cE() {
        return 10;
    }

    public void func_70615_aA() {
    }

    public void func_70657_f(float amount) {
        this.field_191988_bg = amount;
    }

    public int func_70627_aG() {
        return 80;
    }

    public void func_70642_aH() {
        SoundEvent sound = this.func_184639_G();
        if (sound != null) {
            this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
        }
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    /**
     * Only checks that the block below is not air; the real method asks the block state below
     * whether this entity can spawn on it.
     */
    public boolean func_70601_bi() {
        return this.field_70170_p == null || !this.field_70170_p.func_175623_d(this.func_180425_c().func_177977_b());
    }

    public boolean func_70058_J() {
        return this.field_70170_p == null || !this.field_70170_p.func_184143_b(this.func_174813_aQ());
    }

    protected boolean func_70692_ba() {
        return true;
    }

    public void func_110163_bv() {
        this.field_82179_bU = true;
    }

    public boolean func_104002_bU() {
        return this.field_82179_bU;
    }

    public boolean func_110167_bD() {
        return this.field_110169_bv;
    }

    /**
     * Returns the data untouched; the real method also adds a random follow-range bonus and may
     * make the mob left-handed.
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) {
        return livingdata;
    }

    public final boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return this.func_70089_S() && this.func_184645_a(player, hand);
    }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    /**
     * Unlike the real method, no AI tasks, navigation, or look, move or jump helpers are ticked
     * here, so the task lists never run.
     */
    @Override
    protected final void func_70626_be() {
        ++this.field_70708_bq;
        this.func_70619_bc();
    }

    protected void func_70619_bc() {
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return this.field_184657_bw;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        if (slotIn == EntityEquipmentSlot.MAINHAND || slotIn == EntityEquipmentSlot.OFFHAND) {
            return this.field_184656_bv.get(slotIn.func_188454_b());
        }
        return this.field_184657_bw.get(slotIn.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        if (slotIn == EntityEquipmentSlot.MAINHAND || slotIn == EntityEquipmentSlot.OFFHAND) {
            this.field_184656_bv.set(slotIn.func_188454_b(), stack);
        } else {
            this.field_184657_bw.set(slotIn.func_188454_b(), stack);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("PersistenceRequired", this.field_82179_bU);
        compound.func_74757_a("Leashed", this.field_110169_bv);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.field_82179_bU = compound.func_74767_n("PersistenceRequired");
    }
}
