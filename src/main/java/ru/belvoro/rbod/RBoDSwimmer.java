/*
 * On each server player tick, slows air loss for players who have the swimmer skill. For every
 * such player it remembers the last air value and how many drops in a row were cancelled, and it
 * puts the old value back for the first SKIP_COUNT drops. The skill is read through reflection on
 * first use; if the class or a member is missing, or a call throws, every player counts as lacking
 * the skill. A player's entry is dropped when they lack the skill or log out, and the state
 * belongs to the handler instance.
 */
package ru.belvoro.rbod;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Навык "Пловец": воздух под водой падает медленнее.
 *
 * <p>Алгоритм: помним прошлое значение воздуха и число отменённых потерь.
 * Из каждых {@link #SKIP_COUNT}+1 потерь воздуха подряд первые {@link #SKIP_COUNT}
 * отменяются — воздух возвращается ровно до прошлого значения.
 *
 * <p>Состояние хранится локально (карта UUID -> [air, skipsCounter]) —
 * между сессиями его сохранять не нужно.
 *
 * <p>Если навыка у игрока нет, обработчик сразу выходит.
 */
public final class RBoDSwimmer {

    /** Сколько потерь воздуха подряд отменять перед одной разрешённой. */
    private static final int SKIP_COUNT = 2;

    /**
     * Set before the lookup runs, so a failed lookup is never repeated; these static fields are
     * shared by every instance.
     */
    private static boolean reflectionTried = false;
    private static Method getSkillData;
    private static Field swimmerField;

    /**
     * Maps a UUID to {last seen air, cancelled drops in a row}.
     */
    private final Map<UUID, int[]> tracked = new HashMap<>();

    /** Лениво достаёт {@code SkillData.get(player).swimmer} через рефлексию.
     *  Кэшируем {@link Method}, ищем класс только при первом вызове. */
    private static void ensureReflection() {
        if (reflectionTried) return;
        reflectionTried = true;
        try {
            Class<?> sd = Class.forName("ru.belvoro.rbod.skills.SkillData");
            getSkillData = sd.getMethod("get", EntityPlayer.class);
            swimmerField = sd.getField("swimmer");
        } catch (Throwable t) {
            // Когда нет классов/методов — Swimmer просто молчит.
            getSkillData = null;
            swimmerField = null;
        }
    }

    private static boolean hasSwimmerSkill(EntityPlayer p) {
        ensureReflection();
        // Either field being null means the lookup failed, so no player has the skill.
        if (getSkillData == null || swimmerField == null) return false;
        try {
            Object data = getSkillData.invoke(null, p);
            // Invoking with a null receiver works only for a static get; anything thrown here,
            // including that case, is treated as lacking the skill.
            return data != null && swimmerField.getBoolean(data);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * LOWEST priority runs this after other handlers of the same tick event have changed air.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side != Side.SERVER) return;
        if (event.player == null) return;
        EntityPlayer p = event.player;
        UUID id = p.func_110124_au();

        // Dropping the entry means that regaining the skill starts fresh, with no stale air value.
        if (!hasSwimmerSkill(p)) {
            tracked.remove(id);
            return;
        }

        int air = p.func_70086_ai();
        int[] state = tracked.get(id);
        // реагируем только на убывание воздуха, не на отрицательные значения
        if (state != null && air < state[0] && air >= 0) {
            if (state[1] < SKIP_COUNT) {
                // первые SKIP_COUNT потерь подряд — возвращаем
                p.func_70050_g(state[0]);
                air = state[0];
                state[1]++;
            } else {
                // эта потеря разрешена, счётчик сбрасывается
                state[1] = 0;
            }
        } else if (state != null) {
            // воздух не убывал — счётчик сбрасывается
            state[1] = 0;
        }

        // The first tick with the skill only records air; nothing can be cancelled until a
        // previous value exists.
        if (state == null) {
            tracked.put(id, new int[] {air, 0});
        } else {
            state[0] = air;
        }
    }

    /** Чистим карту при выходе — иначе UUID копится навсегда. */
    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent e) {
        // Client-side logouts are ignored, so only the server's map is pruned.
        if (e.player.field_70170_p.field_72995_K) return;
        tracked.remove(e.player.func_110124_au());
    }
}
