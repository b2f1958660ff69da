/*
 * Maps specific food items to a fixed meal entry and applies that entry when a player eats one.
 * The static block fills the table once, when the class loads. contains and eat look up the
 * stack's item in that table. eat keeps a short diet history in the player's entity data: the
 * group of the last meal and how many times in a row it was eaten. Eating the same non-bread group
 * again shrinks the healing it gives. Entries with negative experience take skill experience away
 * through SkillExperience instead of granting it.
 */
package ru.belvoro.rbod.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.skills.SkillExperience;

public final class ArchiveMeals {
    /**
     * Items are matched by reference, not by equals, so each key must be the exact Item instance
     * held by the stack.
     */
    private static final Map<Item, ArchiveMeals> FOODS = new IdentityHashMap<Item, ArchiveMeals>();
    /**
     * Group codes are written to entity data as a byte, so any new group must fit in a byte; BREAD
     * is the only group exempt from repeat tracking.
     */
    private static final int VITAMINS = 0;
    private static final int FAT = 1;
    private static final int CARBS = 2;
    private static final int PROTEIN = 3;
    private static final int BREAD = 4;

    private final int group;
    private final int foodValue;
    private final int experience;
    private final boolean soup;

    static {
        // Arguments are item, group, food value and experience; a negative food value damages and
        // a negative experience costs skill experience.
        add(Items.field_151034_e, VITAMINS, 4, 5);
        add(Items.field_151153_ao, VITAMINS, 4, 50);
        add(Items.field_151025_P, BREAD, 15, 25);
        add(Items.field_151147_al, FAT, 3, 2);
        add(Items.field_151157_am, FAT, 8, 10);
        add(Items.field_151082_bd, FAT, 3, 3);
        add(Items.field_151083_be, FAT, 8, 10);
        add(Items.field_151076_bf, FAT, 2, 1);
        add(Items.field_151077_bg, FAT, 6, 5);
        add(Items.field_151078_bh, FAT, 4, 0);
        add(Items.field_151070_bp, VITAMINS, 2, 0);
        add(Items.field_151115_aP, PROTEIN, 2, 4);
        add(Items.field_179566_aV, PROTEIN, 2, 4);
        add(Items.field_151106_aX, CARBS, 1, 1);
        add(Items.field_151127_ba, FAT, 1, 1);
        add(Items.field_151172_bF, FAT, 4, 2);
        add(Items.field_151174_bG, FAT, 0, 2);
        add(Items.field_151168_bH, FAT, 6, 3);
        add(Items.field_151170_bI, VITAMINS, 2, -5);
        add(Items.field_151150_bK, VITAMINS, 6, 3);
        add(Items.field_151158_bO, VITAMINS, 8, 20);
        add(Items.field_185164_cV, VITAMINS, 1, 0);
        add(RBoDMod.beetroot, VITAMINS, 1, 0);
        add(ModItems.appleGreen, FAT, 2, 6);
        add(ModItems.appleGreenSlice, VITAMINS, 2, 2);
        add(ModItems.orange, FAT, 4, 10);
        add(ModItems.beefBoiled, PROTEIN, 8, 6);
        add(ModItems.porkchopBoiled, PROTEIN, 8, 6);
        add(ModItems.redMushroom, VITAMINS, -2, 0);
        add(ModItems.brownMushroom, VITAMINS, -1, 0);
        add(ModItems.glowingMushroom, VITAMINS, 0, 0);
        add(ModItems.tallow, VITAMINS, 1, 0);
        // Soup entries always carry 10 experience, and eat adds a flat 14 to their healing.
        soup(Items.field_151009_A, CARBS, 6);
        soup(Items.field_185165_cW, FAT, 9);
        soup(RBoDMod.beetrootSoup, FAT, 9);
        soup(ModItems.saladFruit, VITAMINS, 10);
        soup(ModItems.glowingStew, VITAMINS, 9);
        soup(ModItems.mashedPotatoes, VITAMINS, 9);
    }

    private ArchiveMeals(int group, int foodValue, int experience, boolean soup) {
        this.group = group;
        this.foodValue = foodValue;
        this.experience = experience;
        this.soup = soup;
    }

    private static void add(Item item, int group, int foodValue, int experience) {
        // Null items are skipped, so an item that does not exist leaves no entry and is never
        // keyed by null.
        if (item != null) {
            FOODS.put(item, new ArchiveMeals(group, foodValue, experience, false));
        }
    }

    private static void soup(Item item, int group, int foodValue) {
        if (item != null) {
            FOODS.put(item, new ArchiveMeals(group, foodValue, 10, true));
        }
    }

    public static boolean contains(ItemStack stack) {
        return FOODS.containsKey(stack.func_77973_b());
    }

    public static boolean eat(EntityPlayer player, ItemStack stack) {
        ArchiveMeals meal = FOODS.get(stack.func_77973_b());
        if (meal == null) {
            return false;
        }
        // Stacks of this item with damage above zero return true without any effect, diet update
        // or experience.
        if (stack.func_77973_b() == Items.field_151153_ao && stack.func_77960_j() > 0) {
            return true;
        }
        Item food = stack.func_77973_b();
        // For these three items there is a 30% chance, drawn from the world's random, of a
        // 600-tick effect at amplifier 0.
        if ((food == Items.field_151147_al || food == Items.field_151082_bd || food == Items.field_151115_aP) && player.field_70170_p.field_73012_v.nextFloat() < 0.3f) {
            player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 600, 0));
        }

        NBTTagCompound diet = player.getEntityData();
        // Bread gives 0 and the first meal ever gives 2. A meal from a group other than the last
        // one gives 1. A repeat of the same group gives the stored count plus one, capped at 4;
        // for example, a stored count of 2 becomes 3.
        int repeats;
        if (meal.group == BREAD) {
            repeats = 0;
        } else if (!diet.func_150297_b("rbodMealGroup", 99)) {
            repeats = 2;
        } else if (diet.func_74771_c("rbodMealGroup") != meal.group) {
            repeats = 1;
        } else {
            // Math.max treats a negative stored count as 0 before the increment.
            repeats = Math.min(4, Math.max(0, diet.func_74771_c("rbodMealCount")) + 1);
        }
        // Group and count are overwritten on every counted meal, so after bread the next non-bread
        // meal always sees a different group and gets repeats 1.
        diet.func_74774_a("rbodMealGroup", (byte) meal.group);
        diet.func_74774_a("rbodMealCount", (byte) repeats);

        // Healing is twice the food value divided by repeats, using integer division; a divisor of
        // 0 is lifted to 1. For example, food value 8 with repeats 3 gives 16/3 = 5, and repeats 4
        // gives 0 before the soup bonus.
        int healing = repeats == 4 ? 0 : (2 * meal.foodValue / Math.max(1, repeats));
        if (meal.soup) {
            healing += 14;
        }
        // Positive healing goes to func_70691_i. Negative healing is added to the value from
        // func_110143_aJ and written back through func_70606_j, but only while func_70089_S is
        // true.
        if (healing > 0) {
            player.func_70691_i(healing);
        } else if (healing < 0 && player.func_70089_S()) {
            player.func_70606_j(player.func_110143_aJ() + healing);
        }
        if (meal.experience > 0) {
            player.func_71023_q(meal.experience);
        }
        if (meal.experience < 0) {
            // The loss is capped at the current skill experience. For example, -5 experience with
            // 3 current spends 3, and with 0 current nothing is spent.
            int loss = Math.min(-meal.experience, SkillExperience.current(player));
            if (loss > 0) {
                SkillExperience.spend(player, loss);
            }
        }
        // True means the stack's item had an entry, whether or not anything changed.
        return true;
    }
}
