/*
 * Boots the same mods on the client side and checks two things. Each mod must get its client
 * proxy, and the debug overlay listener must strip the position lines from the left-hand text
 * while keeping the other lines.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.mech.RBoDMechAddon;
import ru.belvoro.rbod.mech.client.ClientProxyM;
import ru.belvoro.rbod.proxy.ClientProxy;
import ru.belvoro.rbod.skills.RBoDSkillsAddon;
import ru.belvoro.rbod.skills.client.ClientProxyS;

public class StartClientTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
    }

    @Test
    public void a1ClientBootInjectsClientProxies() {
        // On the client exactly four mods are loaded, and the config file must already exist on
        // disk after boot.
        assertEquals(4, Loader.instance().getModList().size());
        // Exact class checks, so each mod must have picked the client proxy for this side rather
        // than a common or derived one.
        assertSame(ClientProxy.class, RBoDMod.proxy.getClass());
        assertSame(ClientProxyM.class, RBoDMechAddon.proxy.getClass());
        assertSame(ClientProxyS.class, RBoDSkillsAddon.proxy.getClass());
        assertTrue(Launcher.configFile("rbod").isFile());
    }

    @Test
    public void h10DebugTextLosesItsPositionLinesAndKeepsTheOthers() {
        // A sample left column in vanilla's layout: the version line, chunk stats and a blank
        // line, then the position lines, followed by biome, light and difficulty.
        ArrayList<String> left = new ArrayList<String>(Arrays.asList("Minecraft 1.12.2 (1.12.2/vanilla)",
                "C: 12/800 (s) D: 2, L: 0", "", "XYZ: 10.500 / 64.00000 / -3.500", "Block: 10 64 -4",
                "Chunk: 10 0 12 in 0 4 -1", "Facing: north (Towards negative Z) (180.0 / 0.0)",
                "Biome: Plains", "Light: 15 (15 sky, 0 block)", "Local Difficulty: 0.75 // 0.00 (Day 0)"));
        RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text(new RenderGameOverlayEvent(0.0F, null),
                left, new ArrayList<String>());
        MinecraftForge.EVENT_BUS.post(text);
        // Of the sample, the XYZ, Block, Chunk and Facing lines are removed from the list in
        // place. The order, the blank line and every other line stay, so ten lines become six.
        assertEquals(Arrays.asList("Minecraft 1.12.2 (1.12.2/vanilla)", "C: 12/800 (s) D: 2, L: 0", "",
                "Biome: Plains", "Light: 15 (15 sky, 0 block)", "Local Difficulty: 0.75 // 0.00 (Day 0)"), text.getLeft());
    }
}
