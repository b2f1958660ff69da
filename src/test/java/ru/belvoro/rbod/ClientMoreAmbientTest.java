/*
 * Tests the mod's water effects and ambient spawners in a private client world, Rec, which records
 * each particle-type spawn and each sound call in two lists instead of drawing or playing them.
 * start builds that world, a local player and a particle manager that only collects added Particle
 * objects into effects, then installs all three on the shared Minecraft instance. clear empties
 * the records and resets the time, the world's random seed and a settings value before each test.
 * The helpers place blocks, paint biomes and position the player, and spawns and shows tick the
 * launcher until the wanted effect class or particle type turns up.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleFootStep;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.EntityFireflyFX;
import ru.belvoro.rbod.client.EntityLeafFX;
import ru.belvoro.rbod.client.EntityWispFX;
import ru.belvoro.rbod.client.RBoDWaterEffects;

/** Water effects and the ambient particle spawners, in a client world that records particles and sounds. */
public class ClientMoreAmbientTest extends ModTest {
    /**
     * Shared by every test in the class and set once in start, so each test's blocks stay in the
     * world; tests use patches about 100 blocks apart.
     */
    static Minecraft mc;
    static Rec client;
    static EntityPlayerSP me;
    /**
     * Every Particle handed to the replacement particle manager, in arrival order; cleared before
     * each test.
     */
    static final List<Particle> effects = new ArrayList<>();

    /**
     * Keeps only the particle type of each spawn, and the string form of each sound's id such as
     * rbod:liquid.waterdrop, so tests compare plain lists.
     */
    static final class Rec extends WorldClient {
        final List<EnumParticleTypes> particles = new ArrayList<>();
        final List<String> sounds = new ArrayList<>();

        Rec(NetHandlerPlayClient net) {
            // Seed 0, survival, the two boolean world options, the given world type, dimension 0
            // and normal difficulty.
            super(net, new WorldInfo(new WorldSettings(0L, GameType.SURVIVAL, true, false, WorldType.field_77137_b),
                    "client"), 0, EnumDifficulty.NORMAL);
        }

        @Override
        public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double mx, double my,
                double mz, int... parameters) {
            // Position, motion and parameters are dropped, so tests can check which particles
            // appeared but not where.
            particles.add(type);
        }

        @Override
        public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
                float pitch, boolean delay) {
            // super is not called, so nothing plays; the call only appends to sounds.
            sounds.add(sound.func_187503_a().toString());
        }
    }

    /** A random source whose every draw is the lowest value, so each chance roll passes. */
    static final class Lowest extends Random {
        /**
         * Only nextInt(int) and nextBoolean are fixed here; any other draw still comes from the
         * normal Random sequence.
         */
        @Override
        public int nextInt(int bound) {
            return 0;
        }

        @Override
        public boolean nextBoolean() {
            return true;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        mc = Minecraft.func_71410_x();
        // The handler takes the profile of ModTest's server-side player, so the client player has
        // the same identity.
        NetHandlerPlayClient net = new NetHandlerPlayClient(mc, null,
                new NetworkManager(EnumPacketDirection.CLIENTBOUND), player.func_146103_bH());
        client = new Rec(net);
        me = new EntityPlayerSP(mc, client, net);
        client.func_72838_d(me);
        // The world and player go onto the shared Minecraft instance so the mod code reached
        // through Launcher.tick acts on them.
        mc.field_71441_e = client;
        mc.field_71439_g = me;
        mc.field_71415_G = true;
        // The mod's own particle classes such as EntityFireflyFX arrive here, while particle-type
        // spawns go through Rec, so spawns reads effects and shows reads Rec.
        mc.field_71452_i = new ParticleManager(client, mc.field_71446_o) {
            @Override
            public void func_78873_a(Particle effect) {
                effects.add(effect);
            }
        };
    }

    @Before
    public void clear() {
        client.particles.clear();
        client.sounds.clear();
        effects.clear();
        // Time starts at 6000 in every test; the night tests move it to 18000.
        client.func_72877_b(6000);
        // A world Random seeded with 5 makes the chance rolls repeat from run to run.
        client.field_73012_v = new Random(5);
        // Zero unless a test changes it; the leaf test raises it to 2 and sets it back.
        mc.field_71474_y.field_74362_aa = 0;
    }

    /**
     * Every bound is inclusive, so fill(292, 62, 292, 308, 62, 308, ...) sets a 17 by 17 layer of
     * 289 blocks.
     */
    private static void fill(int x0, int y0, int z0, int x1, int y1, int z1, IBlockState state) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    client.func_180501_a(new BlockPos(x, y, z), state, 2);
    }

    private static void biome(int x, int z, Biome biome) {
        // x >> 4 gives the chunk column, e.g. 700 >> 4 = 43, so the loops cover chunks 41 to 45 on
        // each axis and overwrite each chunk's whole biome byte array with the biome's numeric id.
        for (int cx = (x >> 4) - 2; cx <= (x >> 4) + 2; cx++)
            for (int cz = (z >> 4) - 2; cz <= (z >> 4) + 2; cz++)
                Arrays.fill(client.func_72964_e(cx, cz).func_76605_m(), (byte) Biome.func_185362_a(biome));
    }

    private static void stand(double x, double y, double z) {
        // The flag is set after every move, not once, so each position starts with it true.
        me.func_70107_b(x, y, z);
        me.field_70122_E = true;
    }

    /** Ticks until a spawned effect of the class shows, at most the given ticks. */
    private static boolean spawns(Class<?> type, int ticks) {
        // effects is not cleared between ticks, so an effect from any earlier tick of the test
        // also counts; with ticks at 0 the result is always false.
        for (int i = 0; i < ticks; i++) {
            Launcher.tick(1);
            for (Particle p : effects) {
                if (type.isInstance(p)) return true;
            }
        }
        return false;
    }

    private static boolean shows(EnumParticleTypes type, int ticks) {
        // A type already recorded returns true with no tick; otherwise it ticks until the type
        // appears or ticks runs out.
        for (int i = 0; i < ticks && !client.particles.contains(type); i++) Launcher.tick(1);
        return client.particles.contains(type);
    }

    @Test
    public void h15DripAlwaysSpawnsAndSometimesAddsItsDropSound() {
        // With nextBoolean forced false the drip particle is still spawned but no sound is added.
        RBoDWaterEffects.waterDrip(client, EnumParticleTypes.DRIP_WATER, 1, 70, 1, 0, 0, 0, new int[0], new Random() {
            @Override
            public boolean nextBoolean() {
                return false;
            }
        });
        assertEquals(Arrays.asList(EnumParticleTypes.DRIP_WATER), client.particles);
        assertTrue(client.sounds.isEmpty());
        RBoDWaterEffects.waterDrip(client, EnumParticleTypes.DRIP_WATER, 1, 70, 1, 0, 0, 0, new int[0], new Lowest());
        // Records are not cleared between the two calls, so this single entry shows that the first
        // call added no sound and the second added exactly one.
        assertEquals(Arrays.asList("rbod:liquid.waterdrop"), client.sounds);
    }

    @Test
    public void h15CaveWaterSoundsOnlyInAClosedStoneCaveBelowSeaLevel() {
        BlockPos cave = new BlockPos(200, 40, 200);
        // Stone only below the position at height 40: no sound.
        client.func_180501_a(cave.func_177977_b(), Blocks.field_150348_b.func_176223_P(), 2);
        RBoDWaterEffects.caveWater(client, cave, new Lowest());
        assertTrue("nothing overhead", client.sounds.isEmpty());
        // Stone above as well gives the cave sound once.
        client.func_180501_a(cave.func_177984_a(), Blocks.field_150348_b.func_176223_P(), 2);
        RBoDWaterEffects.caveWater(client, cave, new Lowest());
        assertEquals(Arrays.asList("rbod:ambient.cave.cavewater"), client.sounds);
        client.func_180501_a(new BlockPos(200, 63, 200), Blocks.field_150348_b.func_176223_P(), 2);
        client.func_180501_a(new BlockPos(200, 65, 200), Blocks.field_150348_b.func_176223_P(), 2);
        // Enclosed by stone at 63 and 65, height 64 adds nothing, so the count stays at 1.
        RBoDWaterEffects.caveWater(client, new BlockPos(200, 64, 200), new Lowest());
        assertEquals(1, client.sounds.size());
    }

    @Test
    public void h15WaterOverLavaSteamsAndAWaterfallSprays() {
        stand(300.5, 64, 300.5);
        // Lava at 62 and water at 64 with 63 left as it was, around the player's patch; steam
        // (CLOUD) and WATER_BUBBLE must appear within 200 ticks, spray must not.
        fill(292, 62, 292, 308, 62, 308, Blocks.field_150353_l.func_176223_P());
        fill(292, 64, 292, 308, 64, 308, Blocks.field_150355_j.func_176223_P());
        assertTrue(shows(EnumParticleTypes.CLOUD, 200));
        assertTrue(client.particles.contains(EnumParticleTypes.WATER_BUBBLE));
        assertFalse(client.particles.contains(EnumParticleTypes.EXPLOSION_NORMAL));

        stand(400.5, 64, 400.5);
        // The lava patch stays in the world about 100 blocks away; clearing here means every
        // particle recorded from now on comes from ticks at this second spot.
        client.particles.clear();
        // Level 8 on flowing water is the falling-water state in the vanilla liquid rules.
        IBlockState falling = Blocks.field_150358_i.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, 8);
        fill(392, 62, 392, 408, 62, 408, Blocks.field_150355_j.func_176223_P());
        fill(392, 63, 392, 408, 63, 408, falling);
        // Falling water at 63 and 67 over still water at 62 should spray (EXPLOSION_NORMAL) and
        // never steam.
        fill(392, 67, 392, 408, 67, 408, falling);
        assertTrue(shows(EnumParticleTypes.EXPLOSION_NORMAL, 200));
        assertFalse(client.particles.contains(EnumParticleTypes.CLOUD));
    }

    @Test
    public void h16FirefliesGlowOverTallGrassAtNightOnly() {
        stand(500.5, 64, 500.5);
        fill(490, 64, 490, 510, 64, 510, Blocks.field_150329_H.func_176223_P());
        // At time 6000 no firefly appears over the field_150329_H layer within 20 ticks; at 18000
        // one must.
        assertFalse(spawns(EntityFireflyFX.class, 20));
        client.func_72877_b(18000);
        assertTrue(spawns(EntityFireflyFX.class, 20));
    }

    @Test
    public void h16LeavesFallFromLeavesOverAirUnlessParticlesAreMinimal() {
        stand(600.5, 64, 600.5);
        fill(590, 70, 590, 610, 70, 610, Blocks.field_150362_t.func_176223_P());
        // Leaves at 70, six blocks above the player; with the settings value at 2 none fall in 20
        // ticks, and at 0 they do.
        mc.field_71474_y.field_74362_aa = 2;
        assertFalse(spawns(EntityLeafFX.class, 20));
        mc.field_71474_y.field_74362_aa = 0;
        assertTrue(spawns(EntityLeafFX.class, 20));
    }

    @Test
    public void h16WispsRiseOverSwampWaterAtNight() {
        stand(700.5, 64, 700.5);
        fill(690, 63, 690, 710, 63, 710, Blocks.field_150355_j.func_176223_P());
        client.func_72877_b(18000);
        // The area keeps its generated biome here, which this check expects not to be a swamp; the
        // later check gets 300 ticks, twice as many.
        assertFalse("not a swamp", spawns(EntityWispFX.class, 150));
        biome(700, 700, Biomes.field_76780_h);
        assertTrue(spawns(EntityWispFX.class, 300));
    }

    @Test
    public void h16CaveCeilingsWeepBelowLevel52OutOfTheSky() {
        stand(800.5, 50, 800.5);
        // Stone ceiling at 53 with the player at 50, below level 52: drips within 60 ticks.
        fill(792, 53, 792, 808, 53, 808, Blocks.field_150348_b.func_176223_P());
        assertTrue(shows(EnumParticleTypes.DRIP_WATER, 60));
        client.particles.clear();
        // At 54 the player is above level 52 and the stone at 53, and no drip is expected.
        stand(800.5, 54, 800.5);
        assertFalse("above level 52", shows(EnumParticleTypes.DRIP_WATER, 60));
    }

    @Test
    public void h16BreathShowsInColdBiomesOnly() {
        stand(900.5, 64, 900.5);
        // The same 71-tick window is used before and after, so the painted biome is the only
        // change between the two checks.
        assertFalse(shows(EnumParticleTypes.CLOUD, 71));
        biome(900, 900, Biomes.field_76777_m);
        assertTrue(shows(EnumParticleTypes.CLOUD, 71));
    }

    @Test
    public void h16WalkingOnGrassLeavesFootprintsButNotOnStone() {
        // Grass row at z 1000 and stone row at z 1002, both at 63 under the player's feet at 64.
        fill(996, 63, 1000, 1004, 63, 1000, Blocks.field_150349_c.func_176223_P());
        fill(996, 63, 1002, 1004, 63, 1002, Blocks.field_150348_b.func_176223_P());
        // Each walk moves 1.6 blocks along x, from 997.5 to 999.1, with one tick at each position.
        stand(997.5, 64, 1002.5);
        Launcher.tick(1);
        stand(999.1, 64, 1002.5);
        Launcher.tick(1);
        assertFalse(effects.stream().anyMatch(p -> p instanceof ParticleFootStep));
        stand(997.5, 64, 1000.5);
        Launcher.tick(1);
        stand(999.1, 64, 1000.5);
        Launcher.tick(1);
        // effects holds both walks, so the count of 2 includes none from stone and two from grass.
        assertEquals(2, effects.stream().filter(p -> p instanceof ParticleFootStep).count());
    }
}
