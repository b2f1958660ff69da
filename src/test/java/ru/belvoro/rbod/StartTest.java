package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.mech.RBoDMechAddon;

public class StartTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Test
    public void bootLoadsTheFourModsAndWritesTheConfiguration() throws Exception {
        for (String id : new String[] {"rbod", "rbodmech", "rbodskills", "rbodhunger"}) {
            assertTrue(id, Loader.isModLoaded(id));
        }
        assertNotNull(RBoDMod.instance);
        assertNotNull(RBoDMod.proxy);
        String cfg = new String(Files.readAllBytes(Launcher.configFile("rbod").toPath()), StandardCharsets.UTF_8);
        assertTrue(cfg.contains("B:bloodMoon=true"));
        Launcher.tick(20);
        assertEquals(20, Launcher.ticksRun());
    }
}
