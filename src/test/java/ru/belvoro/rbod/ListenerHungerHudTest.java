/*
 * Checks on the client side that the food bar overlay is hidden unless the difficulty is hard.
 * Each probe puts a new client world with the chosen difficulty on the Minecraft instance. It then
 * posts a pre-render event for one overlay element and reports whether any listener cancelled it.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerHungerHudTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
    }

    private static boolean drawn(ElementType type, EnumDifficulty difficulty) {
        WorldSettings settings = new WorldSettings(0L, GameType.SURVIVAL, true, false, WorldType.field_77137_b);
        // The world is replaced on every call, so the difficulty the listener sees is the one
        // passed in.
        Minecraft.func_71410_x().field_71441_e = new WorldClient(null, new WorldInfo(settings, "client"), 0, difficulty);
        RenderGameOverlayEvent.Pre pre = new RenderGameOverlayEvent.Pre(new RenderGameOverlayEvent(0F, null), type);
        MinecraftForge.EVENT_BUS.post(pre);
        // True means nothing cancelled the event, so the element would be drawn.
        return !pre.isCanceled();
    }

    @Test
    public void b30FoodBarHiddenBelowHard() {
        assertFalse(drawn(ElementType.FOOD, EnumDifficulty.NORMAL));
        assertFalse(drawn(ElementType.FOOD, EnumDifficulty.PEACEFUL));
        assertTrue(drawn(ElementType.FOOD, EnumDifficulty.HARD));
        // Health is still drawn at normal difficulty, so the hiding does not reach every element.
        assertTrue(drawn(ElementType.HEALTH, EnumDifficulty.NORMAL));
    }
}
