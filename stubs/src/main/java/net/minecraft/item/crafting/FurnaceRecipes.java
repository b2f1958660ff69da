// Stand-in for the host API (1.12.2): the smelting recipe list.
package net.minecraft.item.crafting;

import java.util.Map;

import com.google.common.collect.Maps;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFishFood;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> field_77604_b = Maps.<ItemStack, ItemStack>newHashMap();
    private final Map<ItemStack, Float> field_77605_c = Maps.<ItemStack, Float>newHashMap();

    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
    }

    /**
     * Registers only part of the real smelting table; the real constructor also covers more ores,
     * foods and blocks, and the nuggets made from iron and gold gear.
     */
    private FurnaceRecipes() {
        this.func_151393_a(Blocks.field_150366_p, new ItemStack(Items.field_151042_j), 0.7F);
        this.func_151393_a(Blocks.field_150352_o, new ItemStack(Items.field_151043_k), 1.0F);
        this.func_151393_a(Blocks.field_150482_ag, new ItemStack(Items.field_151045_i), 1.0F);
        this.func_151393_a(Blocks.field_150354_m, new ItemStack(Blocks.field_150359_w), 0.1F);
        this.func_151396_a(Items.field_151147_al, new ItemStack(Items.field_151157_am), 0.35F);
        this.func_151396_a(Items.field_151082_bd, new ItemStack(Items.field_151083_be), 0.35F);
        this.func_151396_a(Items.field_151076_bf, new ItemStack(Items.field_151077_bg), 0.35F);
        this.func_151393_a(Blocks.field_150347_e, new ItemStack(Blocks.field_150348_b), 0.1F);
        this.func_151396_a(Items.field_151119_aD, new ItemStack(Items.field_151118_aC), 0.3F);
        this.func_151393_a(Blocks.field_150435_aG, new ItemStack(Blocks.field_150405_ch), 0.35F);
        this.func_151393_a(Blocks.field_150434_aF,
                new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.GREEN.func_176767_b()), 0.2F);
        this.func_151393_a(Blocks.field_150364_r, new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
        this.func_151393_a(Blocks.field_150363_s, new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
        this.func_151393_a(Blocks.field_150412_bA, new ItemStack(Items.field_151166_bC), 1.0F);
        this.func_151396_a(Items.field_151174_bG, new ItemStack(Items.field_151168_bH), 0.35F);
        this.func_151393_a(Blocks.field_150424_aL, new ItemStack(Items.field_151130_bT), 0.1F);
        for (ItemFishFood.FishType type : ItemFishFood.FishType.values()) {
            if (type.func_150973_i()) {
                this.func_151394_a(new ItemStack(Items.field_151115_aP, 1, type.func_150976_a()),
                        new ItemStack(Items.field_179566_aV, 1, type.func_150976_a()), 0.35F);
            }
        }
        this.func_151393_a(Blocks.field_150365_q, new ItemStack(Items.field_151044_h), 0.1F);
        this.func_151393_a(Blocks.field_150450_ax, new ItemStack(Items.field_151137_ax), 0.7F);
        this.func_151393_a(Blocks.field_150369_x,
                new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()), 0.2F);
    }

    public void func_151393_a(Block input, ItemStack stack, float experience) {
        this.func_151396_a(Item.func_150898_a(input), stack, experience);
    }

    public void func_151396_a(Item input, ItemStack stack, float experience) {
        this.func_151394_a(new ItemStack(input, 1, 32767), stack, experience);
    }

    /**
     * Forge's version ignores a recipe whose input already has a result; here a second recipe for
     * the same input adds another entry, and lookup returns whichever the hash map iterates first.
     */
    public void func_151394_a(ItemStack input, ItemStack stack, float experience) {
        if (input.func_190926_b()) {
            return;
        }
        this.field_77604_b.put(input, stack);
        this.field_77605_c.put(stack, experience);
    }

    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> entry : this.field_77604_b.entrySet()) {
            if (this.func_151397_a(stack, entry.getKey())) {
                return entry.getValue();
            }
        }
        return ItemStack.field_190927_a;
    }

    private boolean func_151397_a(ItemStack stack, ItemStack key) {
        return key.func_77973_b() == stack.func_77973_b()
                && (key.func_77960_j() == 32767 || key.func_77960_j() == stack.func_77960_j());
    }

    public Map<ItemStack, ItemStack> func_77599_b() {
        return this.field_77604_b;
    }

}
