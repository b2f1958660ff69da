// Stand-in for the host API (1.12.2): the player inventory container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container {
    private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {
        EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET
    };

    public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
    public InventoryCraftResult field_75179_f = new InventoryCraftResult();
    public boolean field_75180_g;
    private final EntityPlayer field_82862_h;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player) {
        this.field_75180_g = localWorld;
        this.field_82862_h = player;
        this.func_75146_a(new SlotCrafting(playerInventory.field_70458_d, this.field_75181_e, this.field_75179_f, 0,
                154, 28));
        for (int row = 0; row < 2; ++row) {
            for (int column = 0; column < 2; ++column) {
                this.func_75146_a(new Slot(this.field_75181_e, column + row * 2, 98 + column * 18, 18 + row * 18));
            }
        }
        for (int k = 0; k < 4; ++k) {
            final EntityEquipmentSlot equipment = VALID_EQUIPMENT_SLOTS[k];
            this.func_75146_a(new Slot(playerInventory, 36 + (3 - k), 8, 8 + k * 18) {
                @Override
                public int func_75219_a() {
                    return 1;
                }

                @Override
                public boolean func_75214_a(ItemStack stack) {
                    // Only ItemArmor of the matching type fits here. Minecraft accepts any item
                    // whose equipment slot matches, such as a pumpkin or elytra. Minecraft's armor
                    // slots also refuse to give up a binding-cursed item outside creative mode.
                    return stack.func_77973_b() instanceof ItemArmor
                            && ((ItemArmor) stack.func_77973_b()).field_77881_a == equipment;
                }
            });
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(playerInventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
        this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        this.func_192389_a(this.field_82862_h.field_70170_p, this.field_82862_h, this.field_75181_e, this.field_75179_f);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // Minecraft also clears field_75179_f when the container closes; this stub leaves the
        // result stack in place.
        if (!player.field_70170_p.field_72995_K) {
            this.func_193327_a(player, player.field_70170_p, this.field_75181_e);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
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
        // Minecraft takes the slot from the item itself, so shields go to OFFHAND and pumpkins or
        // elytra to their armor slots. Here any item that is not ItemArmor counts as MAINHAND, so
        // the OFFHAND branch below never matches.
        EntityEquipmentSlot armorSlot = stack.func_77973_b() instanceof ItemArmor
                ? ((ItemArmor) stack.func_77973_b()).field_77881_a : EntityEquipmentSlot.MAINHAND;
        if (index == 0) {
            if (!this.func_75135_a(stack, 9, 45, true)) {
                return ItemStack.field_190927_a;
            }
            slot.func_75220_a(stack, copied);
        } else if (index >= 1 && index < 5) {
            if (!this.func_75135_a(stack, 9, 45, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (index >= 5 && index < 9) {
            if (!this.func_75135_a(stack, 9, 45, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (armorSlot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR
                && !this.field_75151_b.get(8 - armorSlot.func_188454_b()).func_75216_d()) {
            int target = 8 - armorSlot.func_188454_b();
            if (!this.func_75135_a(stack, target, target + 1, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (armorSlot == EntityEquipmentSlot.OFFHAND && !this.field_75151_b.get(45).func_75216_d()) {
            if (!this.func_75135_a(stack, 45, 46, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (index >= 9 && index < 36) {
            if (!this.func_75135_a(stack, 36, 45, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (index >= 36 && index < 45) {
            if (!this.func_75135_a(stack, 9, 36, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (!this.func_75135_a(stack, 9, 45, false)) {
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
