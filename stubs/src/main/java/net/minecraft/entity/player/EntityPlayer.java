// Stand-in for the host API (1.12.2): a player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A trimmed player that keeps inventory, food, experience, sleep and spawn state in NBT and posts
 * Forge events, but skips many checks and effects of the real player.
 */
public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D)
            .func_111112_a(true);

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    protected FoodStats field_71100_bB = new FoodStats();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    protected boolean field_71083_bS;
    public BlockPos field_71081_bT;
    private int field_71076_b;
    private BlockPos field_71077_c;
    private boolean field_82248_d;
    public EntityFishHook field_71104_cf;
    private final GameProfile field_146106_i;
    private final CooldownTracker field_184832_bU = new CooldownTracker();

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        super(worldIn);
        // Without a profile id the random entity id stays, while the real player derives an
        // offline id from the name.
        if (gameProfileIn.getId() != null) {
            this.func_184221_a(gameProfileIn.getId());
        }
        this.field_146106_i = gameProfileIn;
        this.field_71069_bz = new ContainerPlayer(this.field_71071_by, worldIn == null || !worldIn.field_72995_K, this);
        this.field_71070_bA = this.field_71069_bz;
    }

    /**
     * Registers no attack speed or luck attribute, both of which the real player adds.
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
        this.func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    public GameProfile func_146103_bH() {
        return this.field_146106_i;
    }

    @Override
    public String func_70005_c_() {
        return this.field_146106_i.getName();
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Plain name only, while the real one adds team formatting and chat events.
        return new TextComponentString(this.func_70005_c_());
    }

    public abstract boolean func_175149_v();

    public abstract boolean func_184812_l_();

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Never wakes the player by itself, while the real server wakes it when the bed is gone or
        // day comes.
        if (this.field_71083_bS) {
            ++this.field_71076_b;
            if (this.field_71076_b > 100) {
                this.field_71076_b = 100;
            }
        } else if (this.field_71076_b > 0) {
            ++this.field_71076_b;
            if (this.field_71076_b >= 110) {
                this.field_71076_b = 0;
            }
        }
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            this.field_71100_bB.func_75118_a(this);
            if (this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this)) {
                this.func_71053_j();
                this.field_71070_bA = this.field_71069_bz;
            }
        }
        this.field_184832_bU.func_185144_a();
    }

    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }

    public CooldownTracker func_184811_cZ() {
        return this.field_184832_bU;
    }

    public FoodStats func_71024_bL() {
        return this.field_71100_bB;
    }

    public void func_71020_j(float exhaustion) {
        if (!this.field_71075_bZ.field_75102_a && (this.field_70170_p == null || !this.field_70170_p.field_72995_K)) {
            this.field_71100_bB.func_75113_a(exhaustion);
        }
    }

    public void func_71023_q(int amount) {
        int room = Integer.MAX_VALUE - this.field_71067_cb;
        if (amount > room) {
            amount = room;
        }
        this.field_71106_cc += (float) amount / (float) this.func_71050_bK();
        for (this.field_71067_cb += amount; this.field_71106_cc >= 1.0F; this.field_71106_cc /= (float) this.func_71050_bK()) {
            this.field_71106_cc = (this.field_71106_cc - 1.0F) * (float) this.func_71050_bK();
            this.func_82242_a(1);
        }
    }

    /**
     * No level-up sound plays every fifth level, unlike the real player.
     */
    public void func_82242_a(int levels) {
        this.field_71068_ca += levels;
        if (this.field_71068_ca < 0) {
            this.field_71068_ca = 0;
            this.field_71106_cc = 0.0F;
            this.field_71067_cb = 0;
        }
    }

    public int func_71050_bK() {
        if (this.field_71068_ca >= 30) {
            return 112 + (this.field_71068_ca - 30) * 9;
        }
        return this.field_71068_ca >= 15 ? 37 + (this.field_71068_ca - 15) * 5 : 7 + this.field_71068_ca * 2;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Blocks every source while damage is off, unlike the real player, which still lets
        // creative-harming sources through and scales damage by difficulty.
        if (this.field_71075_bZ.field_75102_a) {
            return false;
        }
        if (this.func_70608_bn() && this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            this.func_70999_a(true, true, false);
        }
        return amount > 0.0F && super.func_70097_a(source, amount);
    }

    /**
     * Posts no harvest-check event, which the Forge player fires around this test.
     */
    public boolean func_184823_b(IBlockState state) {
        if (state.func_185904_a().func_76229_l()) {
            return true;
        }
        ItemStack held = this.field_71071_by.func_70448_g();
        return !held.func_190926_b() && held.func_77973_b().func_150897_b(state);
    }

    /**
     * Leaves out efficiency, haste, mining fatigue and aqua affinity, which the real player
     * applies before the water and airborne fifths.
     */
    public float getDigSpeed(IBlockState state, BlockPos pos) {
        float speed = 1.0F;
        ItemStack held = this.field_71071_by.func_70448_g();
        if (!held.func_190926_b()) {
            speed *= held.func_77973_b().func_150893_a(held, state);
        }
        if (this.func_70055_a(Material.field_151586_h)) {
            speed /= 5.0F;
        }
        if (!this.field_70122_E) {
            speed /= 5.0F;
        }
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos == null ? new BlockPos(-1, -1, -1) : pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /**
     * Ignores the stack and facing, which the real player checks when editing is not allowed.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return this.field_71075_bZ.field_75099_e;
    }

    public EntityItem func_71019_a(ItemStack itemStackIn, boolean unused) {
        return this.func_146097_a(itemStackIn, false, unused);
    }

    public EntityItem func_146097_a(ItemStack droppedItem, boolean dropAround, boolean traceItem) {
        if (droppedItem.func_190926_b() || this.field_70170_p == null) {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t,
                this.field_70163_u - 0.30000001192092896D + (double) this.func_70047_e(), this.field_70161_v, droppedItem);
        item.func_174867_a(40);
        if (traceItem) {
            item.func_145799_b(this.func_70005_c_());
        }
        if (dropAround) {
            float speed = this.field_70146_Z.nextFloat() * 0.5F;
            float angle = this.field_70146_Z.nextFloat() * ((float) Math.PI * 2F);
            item.field_70159_w = (double) (-((float) Math.sin(angle)) * speed);
            item.field_70179_y = (double) ((float) Math.cos(angle) * speed);
            item.field_70181_x = 0.20000000298023224D;
        } else {
            float yaw = (float) Math.toRadians(this.field_70177_z);
            float pitch = (float) Math.toRadians(this.field_70125_A);
            // The real forward throw also gets a small random spread.
            item.field_70159_w = (double) (-((float) Math.sin(yaw)) * (float) Math.cos(pitch) * 0.3F);
            item.field_70179_y = (double) ((float) Math.cos(yaw) * (float) Math.cos(pitch) * 0.3F);
            item.field_70181_x = (double) (-((float) Math.sin(pitch)) * 0.3F + 0.1F);
        }
        if (this.captureDrops) {
            this.capturedDrops.add(item);
        } else {
            this.field_70170_p.func_72838_d(item);
        }
        return item;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
        if (this instanceof EntityPlayerMP) {
            Container remote = NetworkRegistry.INSTANCE.getRemoteGuiContainer(container, (EntityPlayerMP) this, modGuiId,
                    world, x, y, z);
            if (remote != null) {
                EntityPlayerMP mp = (EntityPlayerMP) this;
                mp.func_71117_bO();
                mp.func_71128_l();
                remote.field_75152_c = mp.field_71139_cq;
                // Unlike the real loader, this adds no listener for the player to the new
                // container.
                this.field_71070_bA = remote;
                if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
                    // The loader's open-window message, handled by the one client in this process.
                    EntityPlayer local = Minecraft.func_71410_x().field_71439_g;
                    if (local != null) {
                        local.openGui(container.getModId(), modGuiId, local.field_70170_p, x, y, z);
                        local.field_71070_bA.field_75152_c = remote.field_75152_c;
                    }
                }
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerContainerEvent.Open(this, remote));
            }
        } else if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(container, this, modGuiId, world, x, y, z));
        }
    }

    public net.minecraft.entity.player.EntityPlayer.SleepResult func_180469_a(BlockPos bedLocation) {
        PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(this, bedLocation);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStatus() != null) {
            return event.getResultStatus();
        }
        // Only the asleep, dead and daytime checks run, while the real player also refuses on
        // dimension, bed range and nearby monsters.
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            if (this.func_70608_bn() || !this.func_70089_S()) {
                return EntityPlayer.SleepResult.OTHER_PROBLEM;
            }
            if (this.field_70170_p.func_72935_r()) {
                return EntityPlayer.SleepResult.NOT_POSSIBLE_NOW;
            }
        }
        this.func_70105_a(0.2F, 0.2F);
        this.func_70107_b((double) bedLocation.func_177958_n() + 0.5D, (double) bedLocation.func_177956_o() + 0.6875D,
                (double) bedLocation.func_177952_p() + 0.5D);
        this.field_71083_bS = true;
        this.field_71076_b = 0;
        this.field_71081_bT = bedLocation;
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        return EntityPlayer.SleepResult.OK;
    }

    public void func_70999_a(boolean immediately, boolean updateWorldFlag, boolean setSpawn) {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, immediately, updateWorldFlag, setSpawn));
        // The real player also clears the bed's occupied state and moves beside the bed.
        this.func_70105_a(0.6F, 1.8F);
        this.field_71083_bS = false;
        this.field_71076_b = immediately ? 0 : 100;
        if (setSpawn && this.field_71081_bT != null) {
            this.func_180473_a(this.field_71081_bT, false);
        }
    }

    @Override
    public boolean func_70608_bn() {
        return this.field_71083_bS;
    }

    public boolean func_71026_bH() {
        return this.field_71083_bS && this.field_71076_b >= 100;
    }

    public int func_71060_bI() {
        return this.field_71076_b;
    }

    public BlockPos func_180470_cg() {
        return this.field_71077_c;
    }

    public void func_180473_a(BlockPos pos, boolean forced) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, pos, forced))) {
            return;
        }
        if (pos != null) {
            this.field_71077_c = pos;
            this.field_82248_d = forced;
        } else {
            this.field_71077_c = null;
            this.field_82248_d = false;
        }
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return this.field_71071_by.field_70460_b;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        if (slotIn == EntityEquipmentSlot.MAINHAND) {
            return this.field_71071_by.func_70448_g();
        } else if (slotIn == EntityEquipmentSlot.OFFHAND) {
            return this.field_71071_by.field_184439_c.get(0);
        }
        return this.field_71071_by.field_70460_b.get(slotIn.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        if (slotIn == EntityEquipmentSlot.MAINHAND) {
            this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
        } else if (slotIn == EntityEquipmentSlot.OFFHAND) {
            this.field_71071_by.field_184439_c.set(0, stack);
        } else {
            this.field_71071_by.field_70460_b.set(slotIn.func_188454_b(), stack);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.func_184221_a(this.field_146106_i.getId() != null ? this.field_146106_i.getId() : this.func_110124_au());
        this.field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
        // A saved sleeping state stays set, while the real player wakes itself on load.
        this.field_71083_bS = compound.func_74767_n("Sleeping");
        this.field_71076_b = compound.func_74765_d("SleepTimer");
        this.field_71106_cc = compound.func_74760_g("XpP");
        this.field_71068_ca = compound.func_74762_e("XpLevel");
        this.field_71067_cb = compound.func_74762_e("XpTotal");
        if (compound.func_150297_b("SpawnX", 99) && compound.func_150297_b("SpawnY", 99) && compound.func_150297_b("SpawnZ", 99)) {
            this.field_71077_c = new BlockPos(compound.func_74762_e("SpawnX"), compound.func_74762_e("SpawnY"),
                    compound.func_74762_e("SpawnZ"));
            this.field_82248_d = compound.func_74767_n("SpawnForced");
        }
        this.field_71100_bB.func_75112_a(compound);
        this.field_71075_bZ.func_75095_b(compound);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
        compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        compound.func_74757_a("Sleeping", this.field_71083_bS);
        compound.func_74777_a("SleepTimer", (short) this.field_71076_b);
        compound.func_74776_a("XpP", this.field_71106_cc);
        compound.func_74768_a("XpLevel", this.field_71068_ca);
        compound.func_74768_a("XpTotal", this.field_71067_cb);
        if (this.field_71077_c != null) {
            compound.func_74768_a("SpawnX", this.field_71077_c.func_177958_n());
            compound.func_74768_a("SpawnY", this.field_71077_c.func_177956_o());
            compound.func_74768_a("SpawnZ", this.field_71077_c.func_177952_p());
            compound.func_74757_a("SpawnForced", this.field_82248_d);
        }
        this.field_71100_bB.func_75117_b(compound);
        this.field_71075_bZ.func_75091_a(compound);
    }

    public static enum SleepResult {
        OK,
        NOT_POSSIBLE_HERE,
        NOT_POSSIBLE_NOW,
        TOO_FAR_AWAY,
        OTHER_PROBLEM,
        NOT_SAFE;
    }
}
