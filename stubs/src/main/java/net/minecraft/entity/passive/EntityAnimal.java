// Stand-in for the host API (1.12.2): an animal that breeds.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IAnimals;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable implements IAnimals {
    private int field_70881_d;
    private UUID field_146084_br;

    public EntityAnimal(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70619_bc() {
        if (this.func_70874_b() != 0) {
            this.field_70881_d = 0;
        }
        super.func_70619_bc();
    }

    /**
     * Only counts the love timer down, while the real animal also shows heart particles every ten
     * ticks while in love.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.func_70874_b() != 0) {
            this.field_70881_d = 0;
        }
        if (this.field_70881_d > 0) {
            --this.field_70881_d;
        }
    }

    @Override
    public float func_180484_a(net.minecraft.util.math.BlockPos pos) {
        // Fixed at zero, while the real animal prefers its spawn block and brighter light when
        // pathing.
        return 0.0F;
    }

    public boolean func_70877_b(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151015_O;
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!stack.func_190926_b()) {
            if (this.func_70877_b(stack) && this.func_70874_b() == 0 && this.field_70881_d <= 0) {
                this.func_175505_a(player, stack);
                this.func_146082_f(player);
                return true;
            }
            if (this.func_70631_g_() && this.func_70877_b(stack)) {
                this.func_175505_a(player, stack);
                this.func_110195_a((int) ((float) (-this.func_70874_b() / 20) * 0.1F));
                return true;
            }
        }
        return super.func_184645_a(player, hand);
    }

    protected void func_175505_a(EntityPlayer player, ItemStack stack) {
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
    }

    public void func_146082_f(EntityPlayer player) {
        // The real animal also sends the love-heart status to clients here.
        this.field_70881_d = 600;
        if (player != null) {
            this.field_146084_br = player.func_110124_au();
        }
    }

    public boolean func_70880_s() {
        return this.field_70881_d > 0;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("InLove", this.field_70881_d);
        if (this.field_146084_br != null) {
            compound.func_186854_a("LoveCause", this.field_146084_br);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.field_70881_d = compound.func_74762_e("InLove");
        this.field_146084_br = compound.func_186855_b("LoveCause") ? compound.func_186857_a("LoveCause") : null;
    }
}
