/*
 * Drives the mod's world-event listeners in a booted server and checks what they do: thunder
 * before rain, Green Lands trees, Herobrine on foggy mornings, molten obsidian, undead kept from
 * burning by fog, mushrooms spreading in rain, the presence sound, young stems withering and a
 * lower monster cap on still nights. The class records every surviving sound with its volume, and
 * before each test it clears both lists and turns rain off. Its helpers pick days by moon phase
 * and move the clock, and ListenerSwitchesOffTest calls them too. Tests build their setups far
 * apart in x so they do not overlap in the shared world.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.entity.EntityHuman;
import ru.belvoro.rbod.world.BiomeGreenLands;

public class ListenerWeatherTest extends ModTest {
    /**
     * Sound names in the order they were heard.
     */
    static final List<String> heard = new ArrayList<String>();
    /**
     * Holds the volume of the sound at the same index in heard.
     */
    static final List<Float> volumes = new ArrayList<Float>();

    public static final class Ear {
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void on(PlaySoundAtEntityEvent e) {
            // LOWEST priority together with the cancel check means only sounds that end up played
            // are recorded, with their final name and volume.
            if (!e.isCanceled() && e.getSound() != null) {
                heard.add(String.valueOf(e.getSound().func_187503_a()));
                volumes.add(e.getVolume());
            }
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER, "gameplay:I:herobrineSpawnChance=1", "gameplay:I:presenceRarity=1");
        MinecraftForge.EVENT_BUS.register(new Ear());
        // Random ticks and the weather cycle are off, so rain changes only when a test sets it.
        world.func_82736_K().func_82764_b("randomTickSpeed", "0");
        world.func_82736_K().func_82764_b("doWeatherCycle", "false");
    }

    @Before
    public void reset() {
        heard.clear();
        volumes.clear();
        world.func_72912_H().func_76084_b(false);
        world.func_72894_k(0.0F);
    }

    /**
     * Both corners are inclusive on every axis; for example, x from 1 to 3 covers three columns.
     */
    static void fill(int x1, int y1, int z1, int x2, int y2, int z2, IBlockState state) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++)
                    world.func_180501_a(new BlockPos(x, y, z), state, 2);
    }

    /**
     * Sets both time values to one tick before the target, so the next Launcher.tick lands on the
     * target time.
     */
    static void timeTo(long time) {
        world.func_72877_b(time - 1);
        world.func_72912_H().func_82572_b(time - 1);
    }

    /**
     * Scans days from day 2 and returns the start tick of the first day whose moon phase is within
     * lo..hi inclusive. For example, a match at d = 3 returns 72000.
     */
    static long dayWithPhase(int lo, int hi) {
        for (long d = 2; ; d++) {
            int phase = world.field_73011_w.func_76559_b(d * 24000L);
            if (phase >= lo && phase <= hi) return d * 24000L;
        }
    }

    /**
     * Uses a substring match, so any name containing the part counts.
     */
    static boolean heardAny(String part) {
        for (String s : heard) if (s.contains(part)) return true;
        return false;
    }

    @Test
    public void b11GatheringStormThundersBeforeRain() {
        player.func_70107_b(0.5, 64, 0.5);
        world.func_72912_H().func_76080_g(300);
        timeTo(1000);
        // Ticks in steps of 20 for up to 400 ticks and stops as soon as thunder is heard.
        for (int i = 0; i < 20 && !heardAny("thunder"); i++) Launcher.tick(20);
        assertTrue(heard.toString(), heardAny("thunder"));
        // The server sends a sound as far as sixteen times its volume, and the thunder is 40 to 79 blocks away.
        for (int i = 0; i < heard.size(); i++)
            if (heard.get(i).contains("thunder")) assertTrue(volumes.get(i) * 16 > 40);

        // Once rain is on at full strength, 400 more ticks must bring no thunder.
        heard.clear();
        world.func_72912_H().func_76084_b(true);
        world.func_72894_k(1.0F);
        Launcher.tick(400);
        assertFalse(heardAny("thunder"));
    }

    @Test
    public void b12GreenLandsTreesResetWoodType() {
        // The biome registered under that vanilla biome's id must be the mod's BiomeGreenLands.
        Biome green = Biome.func_185357_a(Biome.func_185362_a(Biomes.field_150588_X));
        assertTrue(green instanceof BiomeGreenLands);
        byte[] ids = world.func_72964_e(100, 100).func_76605_m();
        // The array is filled with the Green Lands id and then written into chunk 101,101.
        java.util.Arrays.fill(ids, (byte) Biome.func_185362_a(green));
        world.func_72964_e(101, 101).func_76616_a(ids);
        // Three blocks with non-zero metas, placed before the populate event for chunk 100,100.
        world.func_180501_a(new BlockPos(1610, 64, 1610), Legacy.state(Blocks.field_150364_r, 2), 2);
        world.func_180501_a(new BlockPos(1610, 65, 1610), Legacy.state(Blocks.field_150362_t, 6), 2);
        world.func_180501_a(new BlockPos(1611, 64, 1611), Legacy.state(Blocks.field_150364_r, 1), 2);
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, world, new Random(), 100, 100, false));
        // Meta 2 becomes 0 and meta 6 becomes 4, which is each value with its lowest two bits
        // cleared. Meta 1 at 1611 stays 1.
        assertEquals(0, Legacy.meta(world, 1610, 64, 1610));
        assertEquals(4, Legacy.meta(world, 1610, 65, 1610));
        assertEquals(1, Legacy.meta(world, 1611, 64, 1611));
    }

    @Test
    public void b13HerobrineAppearsOnAFoggyMorning() {
        int ox = 3000;
        // A 121 by 121 floor at height 63 around x 3000. It is removed at the end so it does not
        // stay in the shared world.
        fill(ox - 60, 63, -60, ox + 60, 63, 60, Blocks.field_150348_b.func_176223_P());
        player.func_70107_b(ox + 0.5, 64, 0.5);
        long foggy = dayWithPhase(0, 1);
        // 520 ticks into a phase 0 or 1 day, exactly one human must stand 26 to 58 blocks from the
        // player, measured across the ground.
        timeTo(foggy + 520);
        Launcher.tick(1);
        List<EntityHuman> found = world.func_72872_a(EntityHuman.class, player.func_174813_aQ().func_72314_b(60, 10, 60));
        assertEquals(1, found.size());
        double d = Math.hypot(found.get(0).field_70165_t - player.field_70165_t, found.get(0).field_70161_v - player.field_70161_v);
        assertTrue(d > 26 && d < 58);
        timeTo(foggy + 560);
        Launcher.tick(1);
        // 40 ticks later the count is still one, so no second human has appeared.
        assertEquals(1, world.func_72872_a(EntityHuman.class, player.func_174813_aQ().func_72314_b(60, 10, 60)).size());
        found.get(0).func_70106_y();
        // Once the first is removed, the same time on a phase 2 to 7 day must bring none.
        timeTo(dayWithPhase(2, 7) + 520);
        Launcher.tick(1);
        assertEquals(0, world.func_72872_a(EntityHuman.class, player.func_174813_aQ().func_72314_b(60, 10, 60)).size());
        fill(ox - 60, 63, -60, ox + 60, 63, 60, Blocks.field_150350_a.func_176223_P());
    }

    @Test
    public void b15ObsidianOverLavaTurnsMolten() {
        int ox = -3000;
        player.func_70107_b(ox + 0.5, 64, 0.5);
        // Layers run from 56 to 72, lava on even heights and obsidian on odd ones, so each
        // obsidian layer from 57 to 71 lies between two lava layers.
        for (int y = 56; y <= 72; y++)
            fill(ox - 16, y, -16, ox + 16, y, 16, (y % 2 == 0 ? Blocks.field_150353_l : Blocks.field_150343_Z).func_176223_P());
        boolean molten = false;
        // Polls every 40 ticks, at most 30 times or 1200 ticks, and scans only the obsidian
        // layers.
        for (int i = 0; i < 30 && !molten; i++) {
            Launcher.tick(40);
            for (int x = ox - 16; x <= ox + 16 && !molten; x++)
                for (int y = 57; y <= 71 && !molten; y += 2)
                    for (int z = -16; z <= 16 && !molten; z++)
                        molten = block(x, y, z) == RBoDMod.moltenObsidian;
        }
        assertTrue(molten);
    }

    @Test
    public void b16MorningFogKeepsUndeadFromBurning() {
        EntityZombie zombie = new EntityZombie(world);
        // The zombie is set burning for 8, and after one tick a single living update on a phase 0
        // or 1 morning must put the fire out.
        zombie.func_70015_d(8);
        timeTo(dayWithPhase(0, 1) + 500);
        Launcher.tick(1);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        assertFalse(zombie.func_70027_ad());
        zombie.func_70015_d(8);
        // The same time on a phase 2 to 7 day must leave it burning.
        timeTo(dayWithPhase(2, 7) + 500);
        Launcher.tick(1);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        assertTrue(zombie.func_70027_ad());
    }

    @Test
    public void b17MushroomsSpreadInRain() {
        int ox = 6000;
        player.func_70107_b(ox + 0.5, 64, 0.5);
        // A 65 by 65 floor with a mushroom on every cell where x + z is even, a checkerboard, so
        // each mushroom has empty neighbours to spread into.
        fill(ox - 32, 63, -32, ox + 32, 63, 32, Blocks.field_150391_bh.func_176223_P());
        for (int x = ox - 32; x <= ox + 32; x++)
            for (int z = -32; z <= 32; z++)
                if (((x + z) & 1) == 0) world.func_180501_a(new BlockPos(x, 64, z), Blocks.field_150337_Q.func_176223_P(), 2);
        int before = mushrooms(ox);
        // 400 dry ticks must not change the count.
        Launcher.tick(400);
        assertEquals(before, mushrooms(ox));
        world.func_72912_H().func_76084_b(true);
        world.func_72894_k(1.0F);
        // With rain at full strength, polls every 40 ticks, at most 60 times, until the count
        // grows.
        for (int i = 0; i < 60 && mushrooms(ox) == before; i++) Launcher.tick(40);
        assertTrue(mushrooms(ox) > before);
    }

    /**
     * Counts one block past the floor on every side and heights 63 to 65, and counts both mushroom
     * kinds.
     */
    private static int mushrooms(int ox) {
        int n = 0;
        for (int x = ox - 33; x <= ox + 33; x++)
            for (int z = -33; z <= 33; z++)
                for (int y = 63; y <= 65; y++) {
                    Block b = block(x, y, z);
                    if (b == Blocks.field_150337_Q || b == RBoDMod.poppingRedMushroom) n++;
                }
        return n;
    }

    @Test
    public void b19PresenceIsHeardInTheDark() {
        int ox = -6000;
        player.func_70107_b(ox + 0.5, 64, 0.5);
        // Nothing is heard at 6000. At 18000 the presence sound plays on that tick, and one tick
        // at 18100 must not play it again.
        timeTo(6000);
        Launcher.tick(1);
        assertFalse(heardAny("presence"));
        timeTo(18000);
        Launcher.tick(1);
        assertTrue(heard.toString(), heardAny("rbod:presence"));
        heard.clear();
        timeTo(18100);
        Launcher.tick(1);
        assertFalse(heardAny("presence"));
    }

    @Test
    public void b24YoungStemsWitherAndRipeOnesStay() {
        int ox = 9000;
        player.func_70107_b(ox + 0.5, 64, 0.5);
        Block stem = Blocks.field_150393_bb;
        // Four farmland layers at heights 60, 62, 64 and 66, each topped with stems: meta 7 where
        // x is a multiple of four and 0 elsewhere.
        for (int y = 60; y <= 66; y += 2) {
            fill(ox - 16, y, -16, ox + 16, y, 16, Blocks.field_150458_ak.func_176223_P());
            for (int x = ox - 16; x <= ox + 16; x++)
                fill(x, y + 1, -16, x, y + 1, 16, Legacy.state(stem, x % 4 == 0 ? 7 : 0));
        }
        boolean withered = false;
        // Polls every 60 ticks, at most 80 times, until any stem position is empty.
        for (int i = 0; i < 80 && !withered; i++) {
            Launcher.tick(60);
            for (int x = ox - 16; x <= ox + 16 && !withered; x++)
                for (int y = 61; y <= 67 && !withered; y += 2)
                    for (int z = -16; z <= 16 && !withered; z++)
                        withered = block(x, y, z) == Blocks.field_150350_a;
        }
        assertTrue(withered);
        // 8984 is a multiple of four, so stepping by 4 visits exactly the meta 7 columns, and each
        // must still hold a stem.
        for (int x = ox - 16; x <= ox + 16; x += 4)
            for (int y = 61; y <= 67; y += 2)
                for (int z = -16; z <= 16; z++)
                    assertEquals(stem, block(x, y, z));
    }

    @Test
    public void b25StillNightLowersTheMonsterCap() {
        // The vanilla cap is read at 18000 on a phase 1 to 7 day. A phase 0 night must switch to
        // the configured cap, and the next phase 1 to 7 night must bring back the vanilla value.
        timeTo(dayWithPhase(1, 7) + 18000);
        Launcher.tick(20);
        int vanilla = EnumCreatureType.MONSTER.func_75601_b();
        assertNotEquals(vanilla, RBoDConfig.stillNightMonsterCap);
        timeTo(dayWithPhase(0, 0) + 18000);
        Launcher.tick(20);
        assertEquals(RBoDConfig.stillNightMonsterCap, EnumCreatureType.MONSTER.func_75601_b());
        timeTo(dayWithPhase(1, 7) + 18000);
        Launcher.tick(20);
        assertEquals(vanilla, EnumCreatureType.MONSTER.func_75601_b());
    }

    /**
     * Returns only the block type at a position, dropping the rest of the state.
     */
    static Block block(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }
}
