/*
 * Edits villager trade lists on the server whenever a player interacts with a villager. Every
 * matching trade whose inputs or output is either of two Items is removed, on each interaction.
 * Adult villagers of profession 0 or 4 also get a single roll, stored in their entity data, that
 * may add an emerald-style offer of one livestock item. The kind and odds depend on the
 * profession.
 */
package ru.belvoro.rbod;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.item.ItemLivestock;

/**
 * Removes pork trades and may add a livestock offer to adult farmers and butchers.
 */
public final class RBoDVillagerTrades {
    public static void register() {
        MinecraftForge.EVENT_BUS.register(new RBoDVillagerTrades());
    }

    /**
     * HIGHEST priority makes the list edits happen before other handlers at lower priority see the
     * interaction.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void interact(PlayerInteractEvent.EntityInteract event) {
        if (event.getWorld().field_72995_K) return;
        if (!(event.getTarget() instanceof EntityVillager)) return;
        EntityVillager villager = (EntityVillager) event.getTarget();
        MerchantRecipeList offers = villager.func_70934_b(event.getEntityPlayer());
        if (offers != null) {
            manipulateTradesForVillager(villager, offers, villager.func_70681_au());
        }
    }

    public void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList list, Random random) {
        Iterator<MerchantRecipe> it = list.iterator();
        while (it.hasNext()) {
            MerchantRecipe r = it.next();
            // Removal uses the iterator so the list can be edited while looping. It runs even for
            // child villagers, before the early return below.
            if (pork(r.func_77394_a()) || pork(r.func_77396_b()) || pork(r.func_77397_d())) it.remove();
        }
        if (villager == null || villager.func_70631_g_()) return;

        int profession = villager.func_70946_n();
        if (profession != 0 && profession != 4) return;

        String tag = "rbodLivestockOfferRolled";
        // The flag is set before the random roll, so each villager gets exactly one chance. A
        // failed roll is never retried.
        if (villager.getEntityData().func_74767_n(tag)) return;
        villager.getEntityData().func_74757_a(tag, true);

        ItemLivestock.Kind kind = profession == 0 ? ItemLivestock.Kind.PIG : ItemLivestock.Kind.COW;
        // Profession 0 gets PIG at a 50% chance, and profession 4 gets COW at 30%.
        float chance = profession == 0 ? 0.50F : 0.30F;
        if (random.nextFloat() >= chance) return;

        for (MerchantRecipe offer : list) {
            // Skips adding the offer when any existing trade already outputs the same livestock
            // item.
            if (offer.func_77397_d().func_77973_b() == kind.item) return;
        }
        list.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC), new ItemStack(kind.item)));
    }

    private static boolean pork(ItemStack stack) {
        // Empty stacks never match, which covers recipes with no second input.
        return !stack.func_190926_b() && (stack.func_77973_b() == Items.field_151147_al || stack.func_77973_b() == Items.field_151157_am);
    }
}
