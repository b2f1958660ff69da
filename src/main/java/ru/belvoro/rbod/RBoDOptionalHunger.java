/*
 * The handler of the Optional Hunger companion mod. Below Hard difficulty the food bar is hidden
 * (RBoDHungerHudHider), so there hunger does not fall: at the end of each server player tick a
 * food level lower than the one seen on the previous tick is put back. On Hard the food level runs
 * as usual. A player's entry is dropped when they log out.
 */
package ru.belvoro.rbod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.FoodStats;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class RBoDOptionalHunger {
    /** Each player's food level at the end of their last tick. */
    private final Map<UUID, Integer> lastFood = new HashMap<UUID, Integer>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) return;
        FoodStats food = event.player.func_71024_bL();
        UUID id = event.player.func_110124_au();
        Integer last = lastFood.get(id);
        if (last != null && food.func_75116_a() < last && event.player.field_70170_p.func_175659_aa() != EnumDifficulty.HARD) {
            food.func_75114_a(last);
        }
        lastFood.put(id, food.func_75116_a());
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        lastFood.remove(event.player.func_110124_au());
    }
}
