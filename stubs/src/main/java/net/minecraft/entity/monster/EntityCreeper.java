// Stand-in for the host API (1.12.2): a creeper.
package net.minecraft.entity.monster;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityCreeper extends EntityMob {
    private int field_70834_e;
    private int field_70833_d;
    private int field_82225_f = 30;
    private int field_82226_g = 3;
    private int state = -1;
    private boolean powered;
    private boolean ignited;

    public EntityCreeper(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.7F);
    }

    public int func_70832_p() {
        return this.state;
    }

    public void func_70829_a(int state) {
        this.state = state;
    }

    public boolean func_70830_n() {
        return this.powered;
    }

    public boolean func_146078_ca() {
        return this.ignited;
    }

    public void func_146079_cb() {
        this.ignited = true;
    }

    @Override
    public void func_70071_h_() {
        if (this.func_70089_S()) {
            this.field_70834_e = this.field_70833_d;
            if (this.func_146078_ca()) {
                this.func_70829_a(1);
            }
            // The real creeper hisses here when a count starts from zero; this stub is silent.
            int i = this.func_70832_p();
            this.field_70833_d += i;
            if (this.field_70833_d < 0) {
                this.field_70833_d = 0;
            }
            if (this.field_70833_d >= this.field_82225_f) {
                this.field_70833_d = this.field_82225_f;
                this.func_146077_cc();
            }
        }
        super.func_70071_h_();
    }

    private void func_146077_cc() {
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            float strength = this.func_70830_n() ? 2.0F : 1.0F;
            this.field_70729_aU = true;
            // The real creeper breaks blocks only when the mob-griefing rule allows and, after
            // dying, leaves a cloud of its potion effects; this stub always breaks blocks and
            // leaves no cloud.
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                    (float) this.field_82226_g * strength, true);
            this.func_70106_y();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (this.powered) {
            compound.func_74757_a("powered", true);
        }
        compound.func_74777_a("Fuse", (short) this.field_82225_f);
        compound.func_74774_a("ExplosionRadius", (byte) this.field_82226_g);
        compound.func_74757_a("ignited", this.func_146078_ca());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.powered = compound.func_74767_n("powered");
        if (compound.func_150297_b("Fuse", 99)) {
            this.field_82225_f = compound.func_74765_d("Fuse");
        }
        if (compound.func_150297_b("ExplosionRadius", 99)) {
            this.field_82226_g = compound.func_74771_c("ExplosionRadius");
        }
        if (compound.func_74767_n("ignited")) {
            this.func_146079_cb();
        }
    }
}
