/*
 * Starts a dedicated server with the default configuration and checks what the main mod does at
 * boot: the order of the loaded mods, the server-side proxies and the configuration file it
 * writes. It also checks that the stop handler clears per-player state. Tests run in name order,
 * so both a1 tests run before a2 and share one world and player. The stop test calls the mod's
 * handler directly rather than stopping the server. The reflective field helper is also used by
 * StartConfigOffTest.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ru.belvoro.rbod.block.BlockLectern;
import ru.belvoro.rbod.mech.CommonProxyM;
import ru.belvoro.rbod.mech.RBoDMechAddon;
import ru.belvoro.rbod.net.AnimalSleepNetwork;
import ru.belvoro.rbod.net.CartBrakeNetwork;
import ru.belvoro.rbod.net.CombinedSlabNetwork;
import ru.belvoro.rbod.net.SlabRotationNetwork;
import ru.belvoro.rbod.proxy.CommonProxy;
import ru.belvoro.rbod.skills.CommonProxyS;
import ru.belvoro.rbod.skills.RBoDSkillsAddon;

/**
 * Name order runs the mod-list check first, because 'B' sorts before 'S' in the two a1 names, and
 * runs the config check last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartBootTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // No config lines are given, so the mod starts from its own defaults, which the a2 test
        // reads back from disk.
        boot(Side.SERVER);
    }

    @Test
    public void a1BootLoadsTheFourModsInOrderWithServerProxies() {
        // Ids are collected in loader order so the first slot can be checked; only rbod's place is
        // fixed, and the other three only have to be present somewhere.
        List<String> ids = new ArrayList<String>();
        for (ModContainer mc : Loader.instance().getModList()) {
            ids.add(mc.getModId());
        }
        assertEquals("rbod", ids.get(0));
        assertTrue(ids.containsAll(java.util.Arrays.asList("rbodmech", "rbodskills", "rbodhunger")));
        // The loader's container for rbod must hold the same object the mod keeps in its static
        // instance field.
        assertSame(Loader.instance().getIndexedModList().get("rbod").getMod(), RBoDMod.instance);
        // The proxies are checked by exact class, so any subclass loaded in its place fails on the
        // server side.
        assertSame(CommonProxy.class, RBoDMod.proxy.getClass());
        assertSame(CommonProxyM.class, RBoDMechAddon.proxy.getClass());
        assertSame(CommonProxyS.class, RBoDSkillsAddon.proxy.getClass());
        // Boot must have put the returned player into the world's player list.
        assertTrue(world.field_73010_i.contains(player));
    }

    @Test
    public void a1ServerStoppedClearsNetworksLecternCooldownsAndPetting() throws Exception {
        // The cow is placed two blocks along x from the player, so the interaction targets a cow
        // right next to it.
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v);
        world.func_72838_d(cow);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // The first pet swings and an immediate second one does not, which leaves a cooldown entry
        // behind for the stop handler to clear.
        assertTrue(pet(cow));
        assertFalse(pet(cow));
        ((Map<UUID, Long>) field(BlockLectern.class, "lastStudyMillis")).put(player.func_110124_au(), System.currentTimeMillis());
        ((Map<Object, Long>) field(CombinedSlabNetwork.class, "seen")).put(player, 1L);
        ((Map<Object, Long>) field(SlabRotationNetwork.class, "seen")).put(player, 1L);
        ((Map<Object, Object>) field(CartBrakeNetwork.class, "pending")).put(player, null);
        ((Collection<Object>) field(AnimalSleepNetwork.class, "requests")).add(new Object());

        // Each static map and collection was filled by reflection just before this call, so
        // finding them empty afterwards shows the handler cleared them. Values such as 1L or null
        // only need to exist as entries.
        RBoDMod.instance.serverStopped(new FMLServerStoppedEvent());

        assertTrue(((Map<?, ?>) field(BlockLectern.class, "lastStudyMillis")).isEmpty());
        assertTrue(((Map<?, ?>) field(CombinedSlabNetwork.class, "seen")).isEmpty());
        assertTrue(((Map<?, ?>) field(SlabRotationNetwork.class, "seen")).isEmpty());
        assertTrue(((Map<?, ?>) field(CartBrakeNetwork.class, "pending")).isEmpty());
        assertTrue(((Collection<?>) field(AnimalSleepNetwork.class, "requests")).isEmpty());
        // Petting works again without any ticks passing, so the petting cooldown was cleared too.
        assertTrue(pet(cow));
    }

    @Test
    public void a2ConfigurationWrittenWithItsDefaultsInFourCategories() throws Exception {
        // Each probe is either a category header or a typed key with its default, as the mod
        // writes them in its category { key=value } layout.
        String cfg = new String(Files.readAllBytes(Launcher.configFile("rbod").toPath()), StandardCharsets.UTF_8);
        for (String s : new String[] {"gameplay {", "world {", "blocks {", "client {", "B:bloodMoon=true",
                "I:bloodMoonMonsterCap=250", "B:greenLands=true", "B:animatedLever=true", "B:trimmedDebugOverlay=true"}) {
            assertTrue(s, cfg.contains(s));
        }
        // The static settings loaded at boot must match the defaults found in the file.
        assertTrue(RBoDConfig.bloodMoon && RBoDConfig.greenLands && RBoDConfig.blockAnimatedLever);
        assertEquals(250, RBoDConfig.bloodMoonMonsterCap);
    }

    /**
     * Resets the player field that the petting listener sets, then posts an empty-hand main-hand
     * interaction with the cow and returns that field. A true result therefore reflects this call
     * alone.
     */
    private static boolean pet(EntityCow cow) {
        player.field_82175_bq = false;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow));
        return player.field_82175_bq;
    }

    /**
     * A Class argument reads a static field of that class; any other object reads the field from
     * that instance, using its runtime class. getDeclaredField finds only fields declared on that
     * exact class, not inherited ones. An unknown name throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }
}
