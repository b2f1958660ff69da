// Stand-in for the host API (1.12.2): a zombie villager.
package net.minecraft.entity.monster;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityZombieVillager extends EntityZombie {
    private int field_82234_d;
    private UUID field_191992_by;
    private int profession;

    public EntityZombieVillager(World worldIn) {
        super(worldIn);
    }

    public boolean func_82230_o() {
        return this.field_82234_d > 0;
    }

    protected void func_191991_a(UUID conversionStarterIn, int conversionTimeIn) {
        this.field_191992_by = conversionStarterIn;
        this.field_82234_d = conversionTimeIn;
    }

    @Override
    public void func_70071_h_() {
        // This only counts down on the server. Unlike the real class, reaching zero never cures
        // the zombie, and no nearby iron bars or beds speed up the countdown.
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.func_82230_o()) {
            --this.field_82234_d;
        }
        super.func_70071_h_();
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("Profession", this.profession);
        compound.func_74768_a("ConversionTime", this.func_82230_o() ? this.field_82234_d : -1);
        if (this.field_191992_by != null) {
            compound.func_186854_a("ConversionPlayer", this.field_191992_by);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.profession = compound.func_74762_e("Profession");
        if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") > -1) {
            this.func_191991_a(compound.func_186855_b("ConversionPlayer") ? compound.func_186857_a("ConversionPlayer") : null,
                    compound.func_74762_e("ConversionTime"));
        }
    }
}
