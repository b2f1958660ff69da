/*
 * Checks that exertion lowers the food level on hard difficulty but not on normal.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;

import net.minecraft.util.FoodStats;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerHungerTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Sets the difficulty, then puts the food stats at 20 and 0 and lets one tick pass. It then
     * applies 4.5 through the food stats and ticks once more. The level returned stays at 20 on
     * normal and drops to 19 on hard.
     */
    private static int hungerAfterExertion(EnumDifficulty difficulty) {
        world.func_72912_H().func_176144_a(difficulty);
        FoodStats food = player.func_71024_bL();
        food.func_75114_a(20);
        food.func_75119_b(0F);
        Launcher.tick(1);
        food.func_75113_a(4.5F);
        Launcher.tick(1);
        return food.func_75116_a();
    }

    @Test
    public void b30HungerFallsOnlyOnHard() {
        assertEquals(20, hungerAfterExertion(EnumDifficulty.NORMAL));
        assertEquals(19, hungerAfterExertion(EnumDifficulty.HARD));
    }
}
