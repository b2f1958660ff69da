// Stand-in for the host API (1.12.2): a stack of items.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item field_151002_e;
    private int field_77994_a;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;
    private boolean field_190928_g;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this(item, count, meta, null);
    }

    /**
     * capNBT is ignored here, whereas Forge's ItemStack uses it to set up the stack's
     * capabilities.
     */
    public ItemStack(Item item, int count, int meta, NBTTagCompound capNBT) {
        this.field_151002_e = item;
        this.field_77994_a = count;
        this.field_77991_e = meta < 0 ? 0 : meta;
        this.func_190923_F();
    }

    public ItemStack(NBTTagCompound compound) {
        Item item = null;
        if (compound.func_150297_b("id", 8)) {
            item = Item.func_111206_d(compound.func_74779_i("id"));
        }
        this.field_151002_e = item;
        this.field_77994_a = compound.func_74771_c("Count");
        // Damage is read with getInteger here; vanilla reads it as a short, and it also restores
        // Forge capability data that this stub never reads.
        this.field_77991_e = Math.max(0, compound.func_74762_e("Damage"));
        if (compound.func_150297_b("tag", 10)) {
            this.field_77990_d = compound.func_74775_l("tag").func_74737_b();
        }
        this.func_190923_F();
    }

    private void func_190923_F() {
        this.field_190928_g = this.func_190926_b();
    }

    public boolean func_190926_b() {
        if (this == field_190927_a) {
            return true;
        }
        if (this.field_151002_e == null || this.field_151002_e == Items.field_190931_a) {
            return true;
        }
        return this.field_77994_a <= 0 || this.field_77991_e < -32768 || this.field_77991_e > 65535;
    }

    public Item func_77973_b() {
        return this.field_190928_g || this.field_151002_e == null ? Items.field_190931_a : this.field_151002_e;
    }

    public int func_190916_E() {
        return this.field_190928_g ? 0 : this.field_77994_a;
    }

    public void func_190920_e(int count) {
        if (this == field_190927_a) {
            return;
        }
        this.field_77994_a = count;
        this.func_190923_F();
    }

    public void func_190917_f(int amount) {
        this.func_190920_e(this.field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        this.func_190917_f(-amount);
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, this.func_190916_E());
        ItemStack split = this.func_77946_l();
        split.func_190920_e(taken);
        this.func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (this.func_190926_b() && this.field_151002_e == null) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(this.field_151002_e, this.field_77994_a, this.field_77991_e);
        if (this.field_77990_d != null) {
            copy.field_77990_d = this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    /**
     * Here getMetadata, getItemDamage and setItemDamage read or write the field directly; Forge
     * routes all three through the Item, which may override them.
     */
    public int func_77960_j() {
        return this.field_77991_e;
    }

    public int func_77952_i() {
        return this.field_77991_e;
    }

    public void func_77964_b(int meta) {
        this.field_77991_e = meta < 0 ? 0 : meta;
    }

    public int func_77958_k() {
        return this.func_77973_b().getMaxDamage(this);
    }

    /**
     * Only Item damageability is checked here; the real method also needs a positive max damage
     * for this stack and returns false when the tag holds Unbreakable.
     */
    public boolean func_77984_f() {
        return !this.func_190926_b() && this.func_77973_b().func_77645_m();
    }

    public boolean func_77951_h() {
        return this.func_77984_f() && this.field_77991_e > 0;
    }

    public boolean func_77981_g() {
        return this.func_77973_b().func_77614_k();
    }

    public int func_77976_d() {
        return this.func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
    }

    /**
     * The player argument is ignored, and Unbreaking treats all items alike; the real method fires
     * the player's durability trigger and lets armor skip Unbreaking 60% of the time.
     */
    public boolean func_96631_a(int amount, Random random, EntityPlayerMP player) {
        if (!this.func_77984_f()) {
            return false;
        }
        if (amount > 0) {
            int unbreaking = net.minecraft.enchantment.EnchantmentHelper.func_77506_a(
                    net.minecraft.init.Enchantments.field_185307_s, this);
            int saved = 0;
            for (int i = 0; unbreaking > 0 && i < amount; ++i) {
                if (random.nextInt(unbreaking + 1) > 0) {
                    ++saved;
                }
            }
            amount -= saved;
            if (amount <= 0) {
                return false;
            }
        }
        this.field_77991_e += amount;
        return this.field_77991_e > this.func_77958_k();
    }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        if (!this.func_77984_f()) {
            return;
        }
        Random random = entity == null ? new Random() : entity.func_70681_au();
        // When the stack breaks, the real method also shows the break effect and records the
        // broken-item statistic for players; this stub only shrinks the stack and resets damage.
        if (this.func_96631_a(amount, random, entity instanceof EntityPlayerMP ? (EntityPlayerMP) entity : null)) {
            this.func_190918_g(1);
            this.field_77991_e = 0;
        }
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = this.field_151002_e == null ? null : this.field_151002_e.getRegistryName();
        compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        compound.func_74774_a("Count", (byte) this.field_77994_a);
        // Damage is written as an int rather than vanilla's short, and no capability data is
        // saved.
        compound.func_74768_a("Damage", this.field_77991_e);
        if (this.field_77990_d != null) {
            compound.func_74782_a("tag", this.field_77990_d.func_74737_b());
        }
        return compound;
    }

    public boolean func_77942_o() {
        return !this.field_190928_g && this.field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    public void func_77982_d(NBTTagCompound compound) {
        this.field_77990_d = compound;
    }

    public NBTTagCompound func_179543_a(String key) {
        return this.field_77990_d != null && this.field_77990_d.func_150297_b(key, 10)
                ? this.field_77990_d.func_74775_l(key) : null;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (this.field_77990_d == null) {
            this.field_77990_d = new NBTTagCompound();
        }
        this.field_77990_d.func_74782_a(key, value);
    }

    public String func_82833_r() {
        NBTTagCompound display = this.func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        return this.func_77973_b().func_77653_i(this);
    }

    public String func_77977_a() {
        return this.func_77973_b().func_77667_c(this);
    }

    public NBTTagList func_77986_q() {
        return this.field_77990_d != null ? this.field_77990_d.func_150295_c("ench", 10) : new NBTTagList();
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b()
                && this.field_77991_e == other.field_77991_e;
    }

    private boolean func_77959_d(ItemStack other) {
        if (this.field_77994_a != other.field_77994_a || this.func_77973_b() != other.func_77973_b()
                || this.field_77991_e != other.field_77991_e) {
            return false;
        }
        return func_77970_a(this, other);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77959_d(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        if (a.field_77990_d == null) {
            return b.field_77990_d == null;
        }
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    /**
     * amount is ignored; the real method also adds it to the player's crafting statistic for this
     * item.
     */
    public void func_77980_a(World world, EntityPlayer player, int amount) {
        this.func_77973_b().func_77622_d(this, world, player);
    }

    @Override
    public String toString() {
        return this.field_77994_a + "x" + this.func_77973_b().func_77658_a() + "@" + this.field_77991_e;
    }
}
