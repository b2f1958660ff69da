// Stand-in for the host API (1.12.2): the furnace tile entity.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class TileEntityFurnace extends TileEntityLockable implements ITickable, ISidedInventory {
    private static final int[] SLOTS_TOP = new int[] {0};
    private static final int[] SLOTS_BOTTOM = new int[] {2, 1};
    private static final int[] SLOTS_SIDES = new int[] {1};

    private NonNullList<ItemStack> field_145957_n = NonNullList.<ItemStack>func_191197_a(3, ItemStack.field_190927_a);
    private int field_145956_a;
    private int field_145963_i;
    private int field_174906_k;
    private int field_174905_l;
    private String field_145958_o;

    public int func_70302_i_() {
        return field_145957_n.size();
    }

    public boolean func_191420_l() {
        for (ItemStack stack : field_145957_n) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    public ItemStack func_70301_a(int index) {
        return field_145957_n.get(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(field_145957_n, index, count);
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(field_145957_n, index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        ItemStack old = field_145957_n.get(index);
        boolean same = !stack.func_190926_b() && stack.func_77969_a(old) && ItemStack.func_77970_a(stack, old);
        field_145957_n.set(index, stack);
        if (stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        if (index == 0 && !same) {
            field_174905_l = func_174904_a(stack);
            field_174906_k = 0;
            func_70296_d();
        }
    }

    public String func_70005_c_() {
        return func_145818_k_() ? field_145958_o : "container.furnace";
    }

    public boolean func_145818_k_() {
        return field_145958_o != null && !field_145958_o.isEmpty();
    }

    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        field_145957_n = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(tag, field_145957_n);
        field_145956_a = tag.func_74762_e("BurnTime");
        field_174906_k = tag.func_74762_e("CookTime");
        field_174905_l = tag.func_74762_e("CookTimeTotal");
        field_145963_i = func_145952_a(field_145957_n.get(1));
        if (tag.func_150297_b("CustomName", 8)) {
            field_145958_o = tag.func_74779_i("CustomName");
        }
    }

    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("BurnTime", field_145956_a);
        tag.func_74768_a("CookTime", field_174906_k);
        tag.func_74768_a("CookTimeTotal", field_174905_l);
        ItemStackHelper.func_191282_a(tag, field_145957_n);
        if (func_145818_k_()) {
            tag.func_74778_a("CustomName", field_145958_o);
        }
        return tag;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_145950_i() {
        return field_145956_a > 0;
    }

    /** Burns fuel and cooks the input one tick at a time; the block itself keeps its look. */
    public void func_73660_a() {
        boolean changed = false;
        if (func_145950_i()) {
            field_145956_a--;
        }
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }
        ItemStack fuel = field_145957_n.get(1);
        if (func_145950_i() || !fuel.func_190926_b() && !field_145957_n.get(0).func_190926_b()) {
            if (!func_145950_i() && func_145948_k()) {
                field_145956_a = func_145952_a(fuel);
                field_145963_i = field_145956_a;
                if (func_145950_i()) {
                    changed = true;
                    if (!fuel.func_190926_b()) {
                        // Unlike the real furnace, a fuel stack shrunk to empty is not replaced by
                        // its container item, so burning a lava bucket leaves no empty bucket
                        // behind.
                        fuel.func_190918_g(1);
                    }
                }
            }
            if (func_145950_i() && func_145948_k()) {
                field_174906_k++;
                if (field_174906_k == field_174905_l) {
                    field_174906_k = 0;
                    field_174905_l = func_174904_a(field_145957_n.get(0));
                    func_145949_j();
                    changed = true;
                }
            } else {
                field_174906_k = 0;
            }
        } else if (!func_145950_i() && field_174906_k > 0) {
            field_174906_k = Math.max(0, Math.min(field_174906_k - 2, field_174905_l));
        }
        if (changed) {
            func_70296_d();
        }
    }

    public int func_174904_a(ItemStack stack) {
        return 200;
    }

    private boolean func_145948_k() {
        ItemStack input = field_145957_n.get(0);
        if (input.func_190926_b()) {
            return false;
        }
        ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(input);
        if (result.func_190926_b()) {
            return false;
        }
        ItemStack output = field_145957_n.get(2);
        if (output.func_190926_b()) {
            return true;
        }
        if (!output.func_77969_a(result)) {
            return false;
        }
        int total = output.func_190916_E() + result.func_190916_E();
        return total <= func_70297_j_() && total <= output.func_77976_d();
    }

    public void func_145949_j() {
        if (!func_145948_k()) {
            return;
        }
        ItemStack input = field_145957_n.get(0);
        ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(input);
        ItemStack output = field_145957_n.get(2);
        if (output.func_190926_b()) {
            field_145957_n.set(2, result.func_77946_l());
        } else if (output.func_77973_b() == result.func_77973_b()) {
            output.func_190917_f(result.func_190916_E());
        }
        // The real furnace also turns an empty bucket in the fuel slot into a water bucket when it
        // smelts a wet sponge; this stub does not.
        input.func_190918_g(1);
    }

    /** The burn time of a fuel: what the fuel event says, else the vanilla table. */
    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, -1);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getBurnTime() >= 0) {
            return event.getBurnTime();
        }
        Item item = stack.func_77973_b();
        Block block = Block.func_149634_a(item);
        // The vanilla table is shorter here: a wooden slab gets 300 from the wood check where the
        // real method gives 150, and coal blocks, saplings, wooden tools and other fuels give 0.
        if (block.func_176223_P().func_185904_a() == Material.field_151575_d) {
            return 300;
        }
        if (item == Items.field_151044_h) {
            return 1600;
        }
        if (item == Items.field_151055_y) {
            return 100;
        }
        if (item == Items.field_151129_at) {
            return 20000;
        }
        if (item == Items.field_151072_bj) {
            return 2400;
        }
        return 0;
    }

    public static boolean func_145954_b(ItemStack stack) {
        return func_145952_a(stack) > 0;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        if (index == 2) {
            return false;
        }
        // The real furnace also accepts an empty bucket in the fuel slot when that slot doesn't
        // already hold one; here only items with a burn time pass.
        return index != 1 || func_145954_b(stack);
    }

    public int[] func_180463_a(EnumFacing side) {
        return side == EnumFacing.DOWN ? SLOTS_BOTTOM : side == EnumFacing.UP ? SLOTS_TOP : SLOTS_SIDES;
    }

    public boolean func_180462_a(int index, ItemStack stack, EnumFacing side) {
        return func_94041_b(index, stack);
    }

    public boolean func_180461_b(int index, ItemStack stack, EnumFacing side) {
        // The real furnace refuses to let anything but water buckets and empty buckets be pulled
        // from the fuel slot through the bottom face; this stub allows every extraction.
        return true;
    }

    public int func_174887_a_(int id) {
        switch (id) {
            case 0: return field_145956_a;
            case 1: return field_145963_i;
            case 2: return field_174906_k;
            case 3: return field_174905_l;
            default: return 0;
        }
    }

    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0: field_145956_a = value; break;
            case 1: field_145963_i = value; break;
            case 2: field_174906_k = value; break;
            case 3: field_174905_l = value; break;
            default: break;
        }
    }

    public int func_174890_g() {
        return 4;
    }

    public void func_174888_l() {
        field_145957_n.clear();
    }
}
