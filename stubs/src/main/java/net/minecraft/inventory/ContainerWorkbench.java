// Stand-in for the host API (1.12.2): the crafting table container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerWorkbench extends Container {
    public InventoryCrafting field_75162_e = new InventoryCrafting(this, 3, 3);
    public InventoryCraftResult field_75160_f = new InventoryCraftResult();
    private final World field_75161_g;
    private final BlockPos field_178145_h;
    private final EntityPlayer field_192390_i;

    public ContainerWorkbench(InventoryPlayer playerInventory, World world, BlockPos pos) {
        this.field_75161_g = world;
        this.field_178145_h = pos;
        this.field_192390_i = playerInventory.field_70458_d;
        this.func_75146_a(new SlotCrafting(playerInventory.field_70458_d, this.field_75162_e, this.field_75160_f, 0,
                124, 35));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 3; ++column) {
                this.func_75146_a(new Slot(this.field_75162_e, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        this.func_192389_a(this.field_75161_g, this.field_192390_i, this.field_75162_e, this.field_75160_f);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        if (!this.field_75161_g.field_72995_K) {
            this.func_193327_a(player, this.field_75161_g, this.field_75162_e);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        ResourceLocation name = this.field_75161_g.func_180495_p(this.field_178145_h).func_177230_c().getRegistryName();
        if (name == null || !"minecraft:crafting_table".equals(name.toString())) {
            return false;
        }
        return player.func_70092_e(this.field_178145_h.func_177958_n() + 0.5D, this.field_178145_h.func_177956_o() + 0.5D,
                this.field_178145_h.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack copied = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) {
            return copied;
        }
        ItemStack stack = slot.func_75211_c();
        copied = stack.func_77946_l();
        if (index == 0) {
            // Unlike the 1.12.2 class, which first calls the result item's onCreated hook with the
            // world and player, this stub goes straight to merging the crafted stack into slots 10
            // to 45.
            if (!this.func_75135_a(stack, 10, 46, true)) {
                return ItemStack.field_190927_a;
            }
            slot.func_75220_a(stack, copied);
        } else if (index >= 10 && index < 37) {
            if (!this.func_75135_a(stack, 37, 46, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (index >= 37 && index < 46) {
            if (!this.func_75135_a(stack, 10, 37, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (!this.func_75135_a(stack, 10, 46, false)) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        if (stack.func_190916_E() == copied.func_190916_E()) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = slot.func_190901_a(player, stack);
        if (index == 0) {
            player.func_71019_a(taken, false);
        }
        return copied;
    }

}
