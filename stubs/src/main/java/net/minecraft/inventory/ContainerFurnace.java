// Stand-in for the host API (1.12.2): the furnace container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntityFurnace;

public class ContainerFurnace extends Container {
    private final IInventory field_178152_f;
    private int field_178153_g;
    private int field_178154_h;
    private int field_178155_i;
    private int field_178156_j;

    public ContainerFurnace(InventoryPlayer playerInventory, IInventory furnaceInventory) {
        this.field_178152_f = furnaceInventory;
        this.func_75146_a(new Slot(furnaceInventory, 0, 56, 17));
        this.func_75146_a(new Slot(furnaceInventory, 1, 56, 53) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                // Minecraft's fuel slot also accepts an empty bucket, capped at one item. This
                // stub accepts only the stacks that func_145954_b approves.
                return TileEntityFurnace.func_145954_b(stack);
            }
        });
        this.func_75146_a(new SlotFurnaceOutput(playerInventory.field_70458_d, furnaceInventory, 2, 116, 35));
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
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        listener.func_175173_a(this, this.field_178152_f);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (IContainerListener listener : this.field_75149_d) {
            if (this.field_178153_g != this.field_178152_f.func_174887_a_(2)) {
                listener.func_71112_a(this, 2, this.field_178152_f.func_174887_a_(2));
            }
            if (this.field_178155_i != this.field_178152_f.func_174887_a_(0)) {
                listener.func_71112_a(this, 0, this.field_178152_f.func_174887_a_(0));
            }
            if (this.field_178156_j != this.field_178152_f.func_174887_a_(1)) {
                listener.func_71112_a(this, 1, this.field_178152_f.func_174887_a_(1));
            }
            if (this.field_178154_h != this.field_178152_f.func_174887_a_(3)) {
                listener.func_71112_a(this, 3, this.field_178152_f.func_174887_a_(3));
            }
        }
        this.field_178153_g = this.field_178152_f.func_174887_a_(2);
        this.field_178155_i = this.field_178152_f.func_174887_a_(0);
        this.field_178156_j = this.field_178152_f.func_174887_a_(1);
        this.field_178154_h = this.field_178152_f.func_174887_a_(3);
    }

    @Override
    public void func_75137_b(int id, int data) {
        this.field_178152_f.func_174885_b(id, data);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.field_178152_f.func_70300_a(player);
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
        if (index == 2) {
            if (!this.func_75135_a(stack, 3, 39, true)) {
                return ItemStack.field_190927_a;
            }
            slot.func_75220_a(stack, copied);
        } else if (index != 1 && index != 0) {
            if (!FurnaceRecipes.func_77602_a().func_151395_a(stack).func_190926_b()) {
                if (!this.func_75135_a(stack, 0, 1, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (TileEntityFurnace.func_145954_b(stack)) {
                if (!this.func_75135_a(stack, 1, 2, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= 3 && index < 30) {
                if (!this.func_75135_a(stack, 30, 39, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= 30 && index < 39 && !this.func_75135_a(stack, 3, 30, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (!this.func_75135_a(stack, 3, 39, false)) {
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
        slot.func_190901_a(player, stack);
        return copied;
    }
}
