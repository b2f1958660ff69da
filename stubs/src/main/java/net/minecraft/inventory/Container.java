// Stand-in for the host API (1.12.2): a container of slots shown by a GUI.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (this.field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        this.field_75149_d.add(listener);
        listener.func_71110_a(this, this.func_75138_a());
        this.func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : this.field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < this.field_75151_b.size(); ++i) {
            ItemStack current = this.field_75151_b.get(i).func_75211_c();
            ItemStack known = this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(known, current)) {
                known = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                this.field_75153_a.set(i, known);
                for (IContainerListener listener : this.field_75149_d) {
                    listener.func_71111_a(this, i, known);
                }
            }
        }
    }

    public Slot func_75147_a(IInventory inventory, int slotIn) {
        for (Slot slot : this.field_75151_b) {
            if (slot.func_75217_a(inventory, slotIn)) {
                return slot;
            }
        }
        return null;
    }

    public Slot func_75139_a(int slotId) {
        return this.field_75151_b.get(slotId);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /**
     * This stub has an empty body. Minecraft drops the stack the player holds on the cursor when a
     * container closes, and then clears it.
     */
    public void func_75134_a(EntityPlayer player) {
    }

    protected void func_193327_a(EntityPlayer player, World world, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            ItemStack stack = inventory.func_70304_b(i);
            // Minecraft also drops every item when the player is an EntityPlayerMP that has
            // disconnected. This stub checks only func_70089_S and func_70441_a.
            if (!stack.func_190926_b() && (!player.func_70089_S() || !player.field_71071_by.func_70441_a(stack))) {
                player.func_71019_a(stack, false);
            }
        }
    }

    public void func_75130_a(IInventory inventory) {
        this.func_75142_b();
    }

    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack here = slot.func_75211_c();
                if (!here.func_190926_b() && here.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == here.func_77960_j())
                        && ItemStack.func_77970_a(stack, here)) {
                    int total = here.func_190916_E() + stack.func_190916_E();
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    if (total <= limit) {
                        stack.func_190920_e(0);
                        here.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (here.func_190916_E() < limit) {
                        stack.func_190918_g(limit - here.func_190916_E());
                        here.func_190920_e(limit);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack here = slot.func_75211_c();
                if (here.func_190926_b() && slot.func_75214_a(stack)) {
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    if (stack.func_190916_E() > limit) {
                        slot.func_75215_d(stack.func_77979_a(limit));
                    } else {
                        slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    }
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }

    public static int func_94526_b(IInventory inventory) {
        if (inventory == null) {
            return 0;
        }
        int filled = 0;
        float fraction = 0.0F;
        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                fraction += (float) stack.func_190916_E()
                        / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                ++filled;
            }
        }
        fraction = fraction / (float) inventory.func_70302_i_();
        return (int) Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
    }

    protected void func_192389_a(World world, EntityPlayer player, InventoryCrafting matrix,
            InventoryCraftResult result) {
        if (world.field_72995_K) {
            return;
        }
        ItemStack output = ItemStack.field_190927_a;
        IRecipe recipe = CraftingManager.func_192413_b(matrix, world);
        // This stub takes any matching recipe. Minecraft also requires the recipe to be unlocked
        // in the player's recipe book when the doLimitedCrafting game rule is on, unless the
        // recipe is dynamic. Minecraft casts the player to EntityPlayerMP without a check, while
        // this stub skips the packet for other players or a null connection.
        if (recipe != null) {
            result.func_193056_a(recipe);
            output = recipe.func_77572_b(matrix);
        }
        result.func_70299_a(0, output);
        if (player instanceof EntityPlayerMP && ((EntityPlayerMP) player).field_71135_a != null) {
            ((EntityPlayerMP) player).field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, 0, output));
        }
    }
}
