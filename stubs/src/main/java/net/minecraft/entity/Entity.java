// Stand-in for the host API (1.12.2): the base of every entity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity implements ICapabilitySerializable<NBTTagCompound> {
    private static int field_70152_a;

    private int field_145783_c;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    private AxisAlignedBB field_70121_D;
    public boolean field_70156_m;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public float field_70138_W;
    public boolean field_70145_X;
    protected Random field_70146_Z;
    public int field_70173_aa;
    protected boolean field_70171_ac;
    public int field_70172_ad;
    protected boolean field_70178_ae;
    protected EntityDataManager field_70180_af;
    public int field_71093_bK;
    protected UUID field_96093_i;
    private int field_190534_ay;
    private Entity field_184239_as;
    private final List<Entity> field_184244_h = new ArrayList<Entity>();
    /**
     * Silence, air, the sneak, sprint and invisible flags and the custom name are plain fields
     * here; the game keeps them in the synced data manager.
     */
    private boolean silent;

    private NBTTagCompound customEntityData;
    private CapabilityDispatcher capabilities;
    public boolean captureDrops = false;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();
    private int air = 300;
    private boolean sneaking;
    private boolean sprinting;
    private boolean invisible;
    private String customName = "";

    public Entity(World worldIn) {
        this.field_145783_c = field_70152_a++;
        this.field_70170_p = worldIn;
        this.field_70146_Z = new Random();
        this.field_96093_i = UUID.randomUUID();
        this.field_70121_D = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        if (worldIn != null) {
            this.field_71093_bK = worldIn.field_73011_w == null ? 0 : worldIn.field_73011_w.getDimension();
        }
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities());
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() {
        return this.field_145783_c;
    }

    public void func_145769_d(int id) {
        this.field_145783_c = id;
    }

    public UUID func_110124_au() {
        return this.field_96093_i;
    }

    public void func_184221_a(UUID uniqueIdIn) {
        this.field_96093_i = uniqueIdIn;
    }

    public World func_130014_f_() {
        return this.field_70170_p;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    /**
     * Always recentres the box on the position; the game does so only when narrowing and otherwise
     * grows the box from its minimum corner.
     */
    protected void func_70105_a(float width, float height) {
        if (width != this.field_70130_N || height != this.field_70131_O) {
            this.field_70130_N = width;
            this.field_70131_O = height;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float half = this.field_70130_N / 2.0F;
        this.field_70121_D = new AxisAlignedBB(x - half, y, z - half, x + half, y + this.field_70131_O, z + half);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70126_B = yaw;
        this.field_70127_C = pitch;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70142_S = x;
        this.field_70137_T = y;
        this.field_70136_U = z;
        this.func_70080_a(x, y, z, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() {
        return this.field_70121_D;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
    }

    public Vec3d func_174791_d() {
        return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    public void func_70071_h_() {
        this.func_70030_z();
    }

    public void func_70030_z() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        this.field_70171_ac = this.func_70090_H();
        // Fire only counts down here, and immunity clears it; the game deals one damage every 20
        // ticks and drains an immune entity's timer by 4 a tick.
        if (this.field_190534_ay > 0) {
            if (this.field_70178_ae || this.field_70171_ac) {
                this.field_190534_ay = 0;
            } else {
                --this.field_190534_ay;
            }
        }
        if (this.field_70172_ad > 0) {
            --this.field_70172_ad;
        }
        ++this.field_70173_aa;
    }

    /**
     * Moves the full offset with no collision, leaving the collision flags false; the game clips
     * motion against colliding boxes and sets these flags from the result.
     */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (this.field_70145_X) {
            this.func_70107_b(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z);
            return;
        }
        this.func_70107_b(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z);
        this.field_70123_F = false;
        this.field_70124_G = false;
        if (y < 0.0D && this.field_70163_u < 0.0D) {
            this.field_70122_E = false;
        }
    }

    /**
     * Unlike the game, this does not mark the entity airborne.
     */
    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
    }

    protected void func_70018_K() {
        this.field_70133_I = true;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity entityIn) {
        return this.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public double func_174831_c(BlockPos pos) {
        return pos.func_177957_d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source)) {
            return false;
        }
        this.func_70018_K();
        return false;
    }

    /**
     * Always false here; the game honours the invulnerable flag except against out-of-world and
     * creative-player damage.
     */
    public boolean func_180431_b(DamageSource source) {
        return false;
    }

    /**
     * Uses the full 20 ticks a second; the game shortens this for living entities by their fire
     * protection.
     */
    public void func_70015_d(int seconds) {
        int ticks = seconds * 20;
        if (this.field_190534_ay < ticks) {
            this.field_190534_ay = ticks;
        }
    }

    public void func_70066_B() {
        this.field_190534_ay = 0;
    }

    public boolean func_70027_ad() {
        return !this.field_70178_ae && this.field_190534_ay > 0;
    }

    public boolean func_70090_H() {
        return this.field_70170_p != null && this.field_70170_p.func_72918_a(
                this.field_70121_D.func_72314_b(0.0D, -0.4D, 0.0D), Material.field_151586_h, this);
    }

    public boolean func_180799_ab() {
        return this.field_70170_p != null && this.field_70170_p.func_72918_a(
                this.field_70121_D.func_72314_b(-0.1D, -0.4D, -0.1D), Material.field_151587_i, this);
    }

    public boolean func_70026_G() {
        return this.field_70171_ac || this.func_70090_H();
    }

    /**
     * Compares only the block at eye height; for liquids the game also needs the eye below the
     * liquid's surface.
     */
    public boolean func_70055_a(Material materialIn) {
        if (this.field_70170_p == null) {
            return false;
        }
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
        return this.field_70170_p.func_180495_p(pos).func_185904_a() == materialIn;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    public boolean func_70104_M() {
        return false;
    }

    public AxisAlignedBB func_70114_g(Entity entityIn) {
        return null;
    }

    public AxisAlignedBB func_70046_E() {
        return null;
    }

    public boolean func_70067_L() {
        return false;
    }

    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
        if (this.field_70170_p != null && !this.silent) {
            this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                    soundIn, this.func_184176_by(), volume, pitch);
        }
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    public List<Entity> func_184188_bt() {
        return this.field_184244_h.isEmpty() ? Collections.<Entity>emptyList() : new ArrayList<Entity>(this.field_184244_h);
    }

    public Entity func_184187_bx() {
        return this.field_184239_as;
    }

    public boolean func_184218_aH() {
        return this.field_184239_as != null;
    }

    public boolean func_184207_aI() {
        return !this.field_184244_h.isEmpty();
    }

    /**
     * Accepts any other non-null entity; the game also refuses when that entity already rides this
     * one, directly or through a chain, or either side rejects the pairing.
     */
    public boolean func_184220_m(Entity entityIn) {
        if (entityIn == this || entityIn == null) {
            return false;
        }
        if (this.field_184239_as != null) {
            this.func_184210_p();
        }
        this.field_184239_as = entityIn;
        // Always appends; on a server the game puts a player first unless a player already
        // controls the mount.
        entityIn.field_184244_h.add(this);
        return true;
    }

    public void func_184210_p() {
        if (this.field_184239_as != null) {
            this.field_184239_as.field_184244_h.remove(this);
            this.field_184239_as = null;
        }
    }

    /**
     * Returns the first passenger here; the game's base entity returns null, and only ridable
     * subclasses name a controller.
     */
    public Entity func_184179_bs() {
        return this.field_184244_h.isEmpty() ? null : this.field_184244_h.get(0);
    }

    /**
     * Any player driver counts; the game requires it to be this client's own player.
     */
    public boolean func_184186_bw() {
        Entity driver = this.func_184179_bs();
        return driver instanceof EntityPlayer || this.field_70170_p == null || !this.field_70170_p.field_72995_K;
    }

    public boolean func_70093_af() {
        return this.sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return this.sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_82150_aj() {
        return this.invisible;
    }

    public int func_70086_ai() {
        return this.air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    public String func_70005_c_() {
        if (this.func_145818_k_()) {
            return this.func_95999_t();
        }
        String name = EntityList.func_75621_b(this);
        return I18n.func_74838_a("entity." + (name == null ? "generic" : name) + ".name");
    }

    /**
     * Plain text only; the game adds team formatting, a hover event and the UUID as insertion
     * text.
     */
    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    public void func_145747_a(ITextComponent component) {
    }

    public boolean func_145818_k_() {
        return !this.customName.isEmpty();
    }

    public String func_95999_t() {
        return this.customName;
    }

    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || this.field_70170_p == null) {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t,
                this.field_70163_u + (double) offsetY, this.field_70161_v, stack);
        item.func_174869_p();
        if (this.captureDrops) {
            this.capturedDrops.add(item);
        } else {
            this.field_70170_p.func_72838_d(item);
        }
        return item;
    }

    /**
     * Writes position, motion and rotation as separate keys, not the game's Pos, Motion and
     * Rotation lists, and skips passengers, tags and several flags the game saves.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        compound.func_74780_a("PosX", this.field_70165_t);
        compound.func_74780_a("PosY", this.field_70163_u);
        compound.func_74780_a("PosZ", this.field_70161_v);
        compound.func_74780_a("MotionX", this.field_70159_w);
        compound.func_74780_a("MotionY", this.field_70181_x);
        compound.func_74780_a("MotionZ", this.field_70179_y);
        compound.func_74776_a("Yaw", this.field_70177_z);
        compound.func_74776_a("Pitch", this.field_70125_A);
        compound.func_74776_a("FallDistance", this.field_70143_R);
        compound.func_74777_a("Fire", (short) this.field_190534_ay);
        compound.func_74777_a("Air", (short) this.air);
        compound.func_74757_a("OnGround", this.field_70122_E);
        compound.func_74768_a("Dimension", this.field_71093_bK);
        compound.func_186854_a("UUID", this.field_96093_i);
        if (this.func_145818_k_()) {
            compound.func_74778_a("CustomName", this.customName);
        }
        if (this.silent) {
            compound.func_74757_a("Silent", true);
        }
        if (this.customEntityData != null) {
            compound.func_74782_a("ForgeData", this.customEntityData);
        }
        if (this.capabilities != null) {
            compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
        }
        this.func_70014_b(compound);
        return compound;
    }

    /**
     * A missing Air tag gives 300 here, where the game reads 0.
     */
    public void func_70020_e(NBTTagCompound compound) {
        this.field_70165_t = compound.func_74769_h("PosX");
        this.field_70163_u = compound.func_74769_h("PosY");
        this.field_70161_v = compound.func_74769_h("PosZ");
        this.field_70169_q = this.field_70142_S = this.field_70165_t;
        this.field_70167_r = this.field_70137_T = this.field_70163_u;
        this.field_70166_s = this.field_70136_U = this.field_70161_v;
        this.field_70159_w = compound.func_74769_h("MotionX");
        this.field_70181_x = compound.func_74769_h("MotionY");
        this.field_70179_y = compound.func_74769_h("MotionZ");
        this.field_70177_z = this.field_70126_B = compound.func_74760_g("Yaw");
        this.field_70125_A = this.field_70127_C = compound.func_74760_g("Pitch");
        this.field_70143_R = compound.func_74760_g("FallDistance");
        this.field_190534_ay = compound.func_74765_d("Fire");
        this.air = compound.func_74764_b("Air") ? compound.func_74765_d("Air") : 300;
        this.field_70122_E = compound.func_74767_n("OnGround");
        this.field_71093_bK = compound.func_74762_e("Dimension");
        if (compound.func_186855_b("UUID")) {
            this.field_96093_i = compound.func_186857_a("UUID");
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.customName = compound.func_74764_b("CustomName") ? compound.func_74779_i("CustomName") : "";
        this.silent = compound.func_74767_n("Silent");
        if (compound.func_150297_b("ForgeData", 10)) {
            this.customEntityData = compound.func_74775_l("ForgeData");
        }
        if (this.capabilities != null && compound.func_150297_b("ForgeCaps", 10)) {
            this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
        }
        this.func_70037_a(compound);
    }

    public boolean func_70039_c(NBTTagCompound compound) {
        String id = this.func_70022_Q();
        if (this.field_70128_L || id == null || this.func_184218_aH()) {
            return false;
        }
        compound.func_74778_a("id", id);
        this.func_189511_e(compound);
        return true;
    }

    protected final String func_70022_Q() {
        ResourceLocation key = EntityList.func_191301_a(this);
        return key == null ? null : key.toString();
    }

    public NBTTagCompound getEntityData() {
        if (this.customEntityData == null) {
            this.customEntityData = new NBTTagCompound();
        }
        return this.customEntityData;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        String id = this.func_70022_Q();
        if (id != null) {
            compound.func_74778_a("id", id);
        }
        return this.func_189511_e(compound);
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        this.func_70020_e(nbt);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.func_70005_c_() + "/" + this.field_145783_c
                + ", x=" + this.field_70165_t + ", y=" + this.field_70163_u + ", z=" + this.field_70161_v + "]";
    }
}
