/*
 * Every fourth server tick, scans the loaded entities for dropped food or cactus lying in a fire
 * block that has a hibachi in the 3 by 3 area directly below. Such items are extinguished and have
 * their health reset through reflection, so the fire does not destroy them. cook then maps the raw
 * item to its result, keeping the stack size. The health field is looked up once when the class
 * loads, and the cactus item is resolved on the first tick and cached.
 */
package ru.belvoro.rbod;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFishFood;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

/**
 * Cooks dropped food lying in fire on top of a hibachi: the {@link EntityItem}
 * is extinguished and kept alive, and raw food is swapped for its cooked result.
 */
public final class RBoDHibachiCooking {

    /**
     * Null when neither field name exists; keepAlive then does nothing, and only the extinguishing
     * applies.
     */
    private static final Field ITEM_HEALTH = findHealthField();
    private static Item cactusItem;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only server worlds are handled, at the start of their tick.
        if (event.phase != TickEvent.Phase.START || event.side != Side.SERVER) return;
        World world = event.world;
        if ((world.func_82737_E() & 3) != 0) return; // every 4 ticks
        Item cactus = cactusItem;
        // The cactus block's item form is looked up on first use and kept in a static field for
        // later ticks.
        if (cactus == null) cactus = cactusItem = Item.func_150898_a(Blocks.field_150434_aF);

        List<?> entities = world.field_72996_f;
        for (int i = 0; i < entities.size(); i++) {
            Object obj = entities.get(i);
            if (!(obj instanceof EntityItem)) continue;
            EntityItem item = (EntityItem) obj;
            ItemStack stack = item.func_92059_d();
            if (Legacy.empty(stack)) continue;

            Item raw = stack.func_77973_b();
            // Cooked foods are also ItemFood, so they keep passing this test and are kept alive
            // while in the fire, but cook has no case for them and returns null.
            boolean cookable = raw instanceof ItemFood || raw == cactus;
            if (!cookable) continue;

            int x = MathHelper.func_76128_c(item.field_70165_t);
            int y = MathHelper.func_76128_c(item.field_70163_u);
            int z = MathHelper.func_76128_c(item.field_70161_v);
            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150480_ab) continue; // item sits in fire
            // The hibachi may be any of the nine blocks at and around the one below the item.
            if (!onHibachi(world, x, y, z)) continue;

            item.func_70066_B();
            // Health is set back to 5 on every scan, every 4 ticks, for as long as the item stays
            // in the fire over a hibachi.
            keepAlive(item);

            ItemStack cooked = cook(stack, cactus);
            if (!Legacy.empty(cooked)) {
                // The cooked stack takes the raw stack's count, so 7 raw items become 7 cooked
                // items in one step.
                cooked.func_190920_e(stack.func_190916_E());
                item.func_92058_a(cooked);
            }
        }
    }

    private static boolean onHibachi(World world, int x, int y, int z) {
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (world.func_180495_p(new BlockPos(x + i, y - 1, z + j)).func_177230_c() == RBoDMod.hibachi) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ItemStack cook(ItemStack stack, Item cactus) {
        Item raw = stack.func_77973_b();
        if (raw == Items.field_151147_al)        return new ItemStack(Items.field_151157_am);
        if (raw == Items.field_151082_bd)        return new ItemStack(Items.field_151083_be);
        if (raw == Items.field_151076_bf)        return new ItemStack(Items.field_151077_bg);
        // Only the cookable raw fishes cook; other fish yield an empty stack.
        if (raw == Items.field_151115_aP) {
            ItemFishFood.FishType type = ItemFishFood.FishType.func_150978_a(stack);
            // A raw fish cooks only when its type reports it as cookable and the stack's metadata
            // equals the type's id, and the result keeps that id as its metadata.
            if (type.func_150973_i() && type.func_150976_a() == stack.func_77960_j()) {
                return new ItemStack(Items.field_179566_aV, 1, type.func_150976_a());
            }
            return ItemStack.field_190927_a;
        }
        if (raw == cactus)                       return new ItemStack(ModItems.cactusMash);
        return null; // not cookable -- leave the item untouched this tick
    }

    private static void keepAlive(EntityItem item) {
        // The int is written through the reflected field; an access failure is ignored and leaves
        // the health unchanged.
        if (ITEM_HEALTH == null) return;
        try { ITEM_HEALTH.setInt(item, 5); } catch (IllegalAccessException ignored) {}
    }

    private static Field findHealthField() {
        // The plain name is tried first, then the alternative; setAccessible is what lets the
        // private field be written.
        for (String name : new String[] {"health", "field_70291_e"}) {
            try {
                Field field = EntityItem.class.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
