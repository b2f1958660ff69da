// Stand-in for the host API (1.12.2): a chicken.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    /**
     * Never ticks down here, so no eggs are laid.
     */
    public int field_70887_j;
    public boolean field_152118_bv;

    public EntityChicken(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.4F, 0.7F);
        this.field_70887_j = this.field_70146_Z.nextInt(6000) + 6000;
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        // Only one seed type breeds here, while the real chicken takes four.
        return stack.func_77973_b() == Items.field_151014_N;
    }

    @Override
    public EntityChicken func_90011_a(EntityAgeable ageable) {
        return new EntityChicken(this.field_70170_p);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.field_152118_bv = compound.func_74767_n("IsChickenJockey");
        if (compound.func_74764_b("EggLayTime")) {
            this.field_70887_j = compound.func_74762_e("EggLayTime");
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("IsChickenJockey", this.field_152118_bv);
        compound.func_74768_a("EggLayTime", this.field_70887_j);
    }
}
