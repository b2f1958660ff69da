/*
 * Tests client-side effects on the client of the launcher. start boots the client, takes the
 * client world and local player through openClientWorld, and adds a listener that records the id
 * of every particle spawned. Each test clears that record and resets the player's position, then
 * advances the client with Launcher.tick or posts Forge fog events, using dayOfPhase to set the
 * time to a chosen moon phase and time of day before checking the result.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockCauldron;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.RBoDCloudRenderer;

/** Client effects on the client side of the launcher, in its client world, whose particles are recorded. */
public class ClientEffectsTest extends ModTest {
    static Minecraft mc;
    static WorldClient client;
    static EntityPlayerSP me;
    /**
     * Filled by the listener added in start and cleared before each test, so contains() only sees
     * the current test's particles.
     */
    static final List<Integer> particles = new ArrayList<>();

    /** Takes the client world and local player that the launcher's client start opened. */
    static void openClientWorld() {
        mc = Minecraft.func_71410_x();
        client = mc.field_71441_e;
        me = mc.field_71439_g;
        me.func_70107_b(0.5, 64, 0.5);
        mc.field_71415_G = true;
    }

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        openClientWorld();
        // Only the particle id is kept; position, motion and parameters are ignored.
        client.func_72954_a((id, far, x, y, z, mx, my, mz, parameters) -> particles.add(id));
    }

    @Before
    public void clear() {
        particles.clear();
        // Moves the player back to the same spot, since the cauldron test places its pot relative
        // to it.
        me.func_70107_b(0.5, 64, 0.5);
    }

    /** The first time of day `at` on a day whose moon phase is `phase`. */
    private static long dayOfPhase(int phase, long at) {
        // Tries days 0 to 399 at time day * 24000 + at and returns the first whose moon phase
        // matches; for phase 0 at 1075 the first candidate is 1075. If no day matches, it fails
        // with an AssertionError.
        for (long day = 0; day < 400; day++) {
            long time = day * 24000L + at;
            if (client.field_73011_w.func_76559_b(time) == phase) {
                return time;
            }
        }
        throw new AssertionError("no day of phase " + phase);
    }

    @Test
    public void h17SteamRisesOverABoilingCauldronNearThePlayer() {
        BlockPos pot = new BlockPos(2, 64, 1);
        client.func_180501_a(pot.func_177977_b(), Blocks.field_150480_ab.func_176223_P(), 2);
        // An empty cauldron over the block set below it must give no cloud particle in 100 ticks.
        client.func_180501_a(pot, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 0), 2);
        Launcher.tick(100);
        assertFalse(particles.contains(EnumParticleTypes.CLOUD.func_179348_c()));
        client.func_180501_a(pot, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3), 2);
        // Level 3 with a fixed random seed makes the run repeatable; ticking stops as soon as a
        // cloud appears, up to 5000 ticks.
        client.field_73012_v.setSeed(7L);
        for (int i = 0; i < 5000 && !particles.contains(EnumParticleTypes.CLOUD.func_179348_c()); i++) {
            Launcher.tick(1);
        }
        assertTrue(particles.contains(EnumParticleTypes.CLOUD.func_179348_c()));
    }

    @Test
    public void h13TheClientTickPutsTheModsCloudsOnTheWorldProvider() {
        // Cleared first, so the assertion shows that a single tick sets the renderer again.
        client.field_73011_w.setCloudRenderer(null);
        Launcher.tick(1);
        assertTrue(client.field_73011_w.getCloudRenderer() instanceof RBoDCloudRenderer);
    }

    @Test
    public void h11MorningFogThickensTheFogOutOfWater() {
        client.func_72877_b(dayOfPhase(0, 1075));
        EntityViewRenderEvent.FogDensity fog = new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.002F);
        MinecraftForge.EVENT_BUS.post(fog);
        assertTrue(fog.isCanceled());
        assertEquals(0.045F, fog.getDensity(), 1e-4);
        // Water at y 65 sits at the player's head height, and the event passes water as the state;
        // the handler must then leave the event alone. The finally block restores air so later
        // tests see a dry spot.
        client.func_180501_a(new BlockPos(0, 65, 0), Blocks.field_150355_j.func_176223_P(), 2);
        try {
            EntityViewRenderEvent.FogDensity wet = new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                    Blocks.field_150355_j.func_176223_P(), 0, 0.002F);
            MinecraftForge.EVENT_BUS.post(wet);
            assertFalse(wet.isCanceled());
            assertEquals(0.002F, wet.getDensity(), 0);
        } finally {
            client.func_180501_a(new BlockPos(0, 65, 0), Blocks.field_150350_a.func_176223_P(), 2);
        }
        // The ramp reaches full strength as the day ends, so the fog does not jump when the day rolls over.
        client.func_72877_b(dayOfPhase(0, 23999));
        EntityViewRenderEvent.FogDensity late = new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.002F);
        MinecraftForge.EVENT_BUS.post(late);
        // At 23999 the density must reach 0.08.
        assertEquals(0.08F, late.getDensity(), 1e-4);
    }

    @Test
    public void h11BloodMoonReddensTheFogColour() {
        client.func_72877_b(dayOfPhase(4, 18000));
        EntityViewRenderEvent.FogColors colours = new EntityViewRenderEvent.FogColors(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.7F, 0.8F, 1.0F);
        MinecraftForge.EVENT_BUS.post(colours);
        // At 18000 on a phase-4 night, the colour 0.7, 0.8, 1.0 must become 0.5, 0, 0; on a
        // phase-0 night the green of 0.8 must stay exactly as it was.
        assertEquals(0.5F, colours.getRed(), 1e-3);
        assertEquals(0.0F, colours.getGreen(), 1e-3);
        assertEquals(0.0F, colours.getBlue(), 1e-3);
        client.func_72877_b(dayOfPhase(0, 18000));
        EntityViewRenderEvent.FogColors plain = new EntityViewRenderEvent.FogColors(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.7F, 0.8F, 1.0F);
        MinecraftForge.EVENT_BUS.post(plain);
        assertEquals(0.8F, plain.getGreen(), 0);
    }
}
