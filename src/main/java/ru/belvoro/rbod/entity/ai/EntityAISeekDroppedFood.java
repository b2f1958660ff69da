/*
 * Finds the nearest dropped item that counts as food within 10 blocks horizontally and 3
 * vertically, walks to it and eats one item from the stack. A scan runs only on every fifth check,
 * the walk gives up after 120 ticks, and the path is renewed every 20 ticks or whenever navigation
 * ends. Eating clears the target, which ends the task on the next check.
 */
package ru.belvoro.rbod.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

import ru.belvoro.rbod.compat.Legacy;

public class EntityAISeekDroppedFood extends EntityAIBase {
    private static final double RANGE_XZ = 10.0;
    private static final double RANGE_Y = 3.0;
    private static final int SCAN_EVERY = 4;

    private final EntityLiving animal;
    private final Item[] food;
    private final boolean anyFood;
    private final boolean chews;
    private EntityItem target;
    private int scanCooldown;
    private int giveUp;

    public EntityAISeekDroppedFood(EntityLiving animal, Item[] food, boolean anyFood, boolean chews) {
        this.animal = animal;
        this.food = food;
        this.anyFood = anyFood;
        this.chews = chews;
        this.func_75248_a(1); // MUX_BITS
    }

    @Override
    public boolean func_75250_a() {
        // After a scan the next four checks return false, so a scan runs once in every five calls.
        if (scanCooldown > 0) {
            scanCooldown--;
            return false;
        }

        scanCooldown = SCAN_EVERY;
        target = findFood();
        return target != null;
    }

    @Override
    public void func_75249_e() {
        giveUp = 120;
        // If no path can be made, giveUp 0 makes func_75253_b fail at once.
        if (!walkToTarget())
            giveUp = 0;
    }

    @Override
    public boolean func_75253_b() {
        return giveUp > 0 && validTarget();
    }

    @Override
    public void func_75251_c() {
        target = null;
        giveUp = 0;
        animal.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        // giveUp drops before the checks, so from 120 the first update sees 119 and repaths at
        // 100, 80 and so on.
        giveUp--;
        if (!validTarget()) {
            giveUp = 0;
            return;
        }

        animal.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // A squared distance under 1.4 is about 1.18 blocks.
        if (animal.func_70068_e(target) < 1.4D) {
            bite();
            return;
        }

        if (giveUp % 20 == 0 || animal.func_70661_as().func_75500_f())
            walkToTarget();
    }

    private boolean validTarget() {
        return target != null && !target.field_70128_L
                && target.field_70170_p == animal.field_70170_p
                && isFood(target.func_92059_d());
    }

    private boolean walkToTarget() {
        return animal.func_70661_as().func_75492_a(
                target.field_70165_t,
                target.func_174813_aQ().field_72338_b,
                target.field_70161_v,
                1.0D);
    }

    private void bite() {
        ItemStack stack = target.func_92059_d();
        // A stack of more than one shrinks by one and is set back on the item entity; a single
        // item removes the entity.
        if (!Legacy.empty(stack) && stack.func_190916_E() > 1) {
            stack.func_190918_g(1);
            target.func_92058_a(stack);
        } else {
            target.func_70106_y();
        }

        if (chews)
            Legacy.playSoundAtEntity(animal.field_70170_p, animal, "random.eat",
                    0.8F, 0.8F + animal.func_70681_au().nextInt(40) * 0.01F);
        target = null;
        giveUp = 0;
    }

    private EntityItem findFood() {
        List items = animal.field_70170_p.func_72872_a(EntityItem.class,
                animal.func_174813_aQ().func_72314_b(RANGE_XZ, RANGE_Y, RANGE_XZ));
        // An empty box means no food, and the task does not start.
        if (items == null || items.isEmpty())
            return null;

        EntityItem nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (int i = 0; i < items.size(); i++) {
            EntityItem item = (EntityItem) items.get(i);
            if (item.field_70128_L || !isFood(item.func_92059_d()))
                continue;

            double dist = animal.func_70068_e(item);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = item;
            }
        }

        return nearest;
    }

    public boolean isFood(ItemStack stack) {
        return isFood(stack, food, anyFood);
    }

    public static boolean isFood(ItemStack stack, Item[] food, boolean anyFood) {
        // Empty stacks and counts of 0 or less are never food; anyFood accepts any ItemFood, and
        // otherwise the item must be one of the listed items by identity.
        if (Legacy.empty(stack) || stack.func_190916_E() <= 0)
            return false;
        if (anyFood && stack.func_77973_b() instanceof ItemFood)
            return true;

        for (int i = 0; i < food.length; i++)
            if (stack.func_77973_b() == food[i])
                return true;
        return false;
    }
}
