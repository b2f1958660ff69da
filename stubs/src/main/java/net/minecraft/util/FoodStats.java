// Stand-in for the host API (1.12.2): the food level of a player.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.EnumDifficulty;

public class FoodStats {
    private int field_75127_a = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;
    private int field_75123_d;
    private int field_75124_e = 20;

    public void func_75122_a(int foodLevel, float saturationModifier) {
        this.field_75127_a = Math.min(foodLevel + this.field_75127_a, 20);
        this.field_75125_b = Math.min(this.field_75125_b + foodLevel * saturationModifier * 2.0F, this.field_75127_a);
    }

    public void func_75118_a(EntityPlayer player) {
        EnumDifficulty difficulty = player.field_70170_p.func_175659_aa();
        this.field_75124_e = this.field_75127_a;
        if (this.field_75126_c > 4.0F) {
            this.field_75126_c -= 4.0F;
            if (this.field_75125_b > 0.0F) {
                this.field_75125_b = Math.max(this.field_75125_b - 1.0F, 0.0F);
            } else if (difficulty != EnumDifficulty.PEACEFUL) {
                this.field_75127_a = Math.max(this.field_75127_a - 1, 0);
            }
        }
        boolean regenerate = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");
        boolean hurt = player.func_110143_aJ() > 0.0F && player.func_110143_aJ() < player.func_110138_aP();
        if (regenerate && this.field_75125_b > 0.0F && hurt && this.field_75127_a >= 20) {
            this.field_75123_d++;
            if (this.field_75123_d >= 10) {
                float spent = Math.min(this.field_75125_b, 6.0F);
                player.func_70691_i(spent / 6.0F);
                this.func_75113_a(spent);
                this.field_75123_d = 0;
            }
        } else if (regenerate && this.field_75127_a >= 18 && hurt) {
            this.field_75123_d++;
            if (this.field_75123_d >= 80) {
                player.func_70691_i(1.0F);
                this.func_75113_a(6.0F);
                this.field_75123_d = 0;
            }
        } else if (this.field_75127_a <= 0) {
            this.field_75123_d++;
            if (this.field_75123_d >= 80) {
                boolean harder = difficulty != EnumDifficulty.PEACEFUL && difficulty != EnumDifficulty.EASY;
                if (player.func_110143_aJ() > 10.0F || difficulty == EnumDifficulty.HARD
                        || player.func_110143_aJ() > 1.0F && harder) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                this.field_75123_d = 0;
            }
        } else {
            this.field_75123_d = 0;
        }
    }

    public void func_75112_a(NBTTagCompound compound) {
        if (compound.func_150297_b("foodLevel", 99)) {
            this.field_75127_a = compound.func_74762_e("foodLevel");
            this.field_75123_d = compound.func_74762_e("foodTickTimer");
            this.field_75125_b = compound.func_74760_g("foodSaturationLevel");
            this.field_75126_c = compound.func_74760_g("foodExhaustionLevel");
        }
    }

    public void func_75117_b(NBTTagCompound compound) {
        compound.func_74768_a("foodLevel", this.field_75127_a);
        compound.func_74768_a("foodTickTimer", this.field_75123_d);
        compound.func_74776_a("foodSaturationLevel", this.field_75125_b);
        compound.func_74776_a("foodExhaustionLevel", this.field_75126_c);
    }

    public int func_75116_a() {
        return this.field_75127_a;
    }

    public boolean func_75121_c() {
        return this.field_75127_a < 20;
    }

    public void func_75113_a(float exhaustion) {
        this.field_75126_c = Math.min(this.field_75126_c + exhaustion, 40.0F);
    }

    public float func_75115_e() {
        return this.field_75125_b;
    }

    public void func_75114_a(int foodLevel) {
        this.field_75127_a = foodLevel;
    }

    public void func_75119_b(float saturation) {
        this.field_75125_b = saturation;
    }
}
