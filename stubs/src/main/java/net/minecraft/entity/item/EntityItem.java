// Stand-in for the host API (1.12.2): a dropped item stack.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private int field_70292_b;
    private int field_145804_b;
    private int field_70291_e = 5;
    private String field_145801_f;
    private String field_145802_g;
    public int lifespan = 6000;
    private ItemStack stack = ItemStack.field_190927_a;

    public EntityItem(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70159_w = (double) ((float) (Math.random() * 0.20000000298023224D - 0.10000000149011612D));
        this.field_70181_x = 0.20000000298023224D;
        this.field_70179_y = (double) ((float) (Math.random() * 0.20000000298023224D - 0.10000000149011612D));
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn, x, y, z);
        this.func_92058_a(stack);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    public ItemStack func_92059_d() {
        return this.stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack == null ? ItemStack.field_190927_a : stack;
    }

    @Override
    public void func_70071_h_() {
        if (this.func_92059_d().func_190926_b()) {
            this.func_70106_y();
            return;
        }
        // The real item also falls, slows, merges with nearby stacks and, at lifespan, fires an
        // expiry event that may extend its life; this stub only counts pickup delay and age and
        // dies at lifespan.
        super.func_70071_h_();
        if (this.field_145804_b > 0 && this.field_145804_b != 32767) {
            --this.field_145804_b;
        }
        if (this.field_70292_b != -32768) {
            ++this.field_70292_b;
        }
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.field_70292_b >= this.lifespan) {
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source)) {
            return false;
        }
        // Unlike the real item, this stub does not spare a nether star from explosions.
        this.func_70018_K();
        this.field_70291_e = (int) ((float) this.field_70291_e - amount);
        if (this.field_70291_e <= 0) {
            this.func_70106_y();
        }
        return false;
    }

    public void func_174869_p() {
        this.field_145804_b = 10;
    }

    public void func_174867_a(int ticks) {
        this.field_145804_b = ticks;
    }

    public String func_145800_j() {
        return this.field_145802_g;
    }

    public String func_145798_i() {
        return this.field_145801_f;
    }

    public void func_145799_b(String thrower) {
        this.field_145801_f = thrower;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Health", (short) this.field_70291_e);
        compound.func_74777_a("Age", (short) this.field_70292_b);
        compound.func_74777_a("PickupDelay", (short) this.field_145804_b);
        compound.func_74768_a("Lifespan", this.lifespan);
        if (this.func_145798_i() != null) {
            compound.func_74778_a("Thrower", this.field_145801_f);
        }
        if (this.func_145800_j() != null) {
            compound.func_74778_a("Owner", this.field_145802_g);
        }
        if (!this.func_92059_d().func_190926_b()) {
            compound.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.field_70291_e = compound.func_74765_d("Health");
        this.field_70292_b = compound.func_74765_d("Age");
        if (compound.func_74764_b("PickupDelay")) {
            this.field_145804_b = compound.func_74765_d("PickupDelay");
        }
        if (compound.func_74764_b("Owner")) {
            this.field_145802_g = compound.func_74779_i("Owner");
        }
        if (compound.func_74764_b("Thrower")) {
            this.field_145801_f = compound.func_74779_i("Thrower");
        }
        if (compound.func_74764_b("Lifespan")) {
            this.lifespan = compound.func_74762_e("Lifespan");
        }
        this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
        if (this.func_92059_d().func_190926_b()) {
            this.func_70106_y();
        }
    }

    @Override
    public String func_70005_c_() {
        // The real item translates this key; this stub returns it untranslated.
        return this.func_145818_k_() ? this.func_95999_t() : "item." + this.func_92059_d().func_77977_a();
    }
}
