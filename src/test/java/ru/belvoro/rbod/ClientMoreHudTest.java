/*
 * Tests the stamina HUD, the lightmap, blood-moon and extra music, and renderer registration on
 * the client world, Minecraft instance and player shared from ClientEffectsTest after
 * ClientMoreReceiversTest.join has opened that world. start swaps in a GuiIngame whose six-int
 * draw call only records x, y, u and v into icons, so posting an overlay event shows which icons
 * the mod drew and where. dayOfPhase finds a world time with a wanted moon phase, and the
 * lightmap, playing and ticker helpers reach private fields by reflection to read what the
 * renderer, sound handler and music ticker hold.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.Blocks;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.block.BlockSmithingAnvil;
import ru.belvoro.rbod.client.render.RenderChick;
import ru.belvoro.rbod.client.render.RenderLivestockItem;
import ru.belvoro.rbod.client.render.RenderSmithingAnvil;
import ru.belvoro.rbod.client.render.TileEntityLecternRenderer;
import ru.belvoro.rbod.item.ItemLivestock;
import ru.belvoro.rbod.tile.TileEntityLectern;

/** The stamina HUD, classic lighting's lightmap, the blood-moon and extra music, and the renderers a client start registers. */
public class ClientMoreHudTest extends ModTest {
    static Minecraft mc;
    static WorldClient client;
    static EntityPlayerSP me;
    /**
     * One x, y, u, v quadruple per draw call, in call order; iconsFor clears it first.
     */
    static final List<int[]> icons = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        // join has to run before ClientEffectsTest's fields are read, because it opens that world.
        ClientMoreReceiversTest.join();
        mc = ClientEffectsTest.mc;
        client = ClientEffectsTest.client;
        me = ClientEffectsTest.me;
        mc.field_71442_b = new PlayerControllerMP(mc, me.field_71174_a);
        mc.field_71456_v = new GuiIngame(mc) {
            @Override
            public void func_73729_b(int x, int y, int u, int v, int width, int height) {
                icons.add(new int[] {x, y, u, v});
            }
        };
    }

    /**
     * Tries days 0 to 399 and returns the first time day × 24000 + at whose phase from the world
     * provider matches, e.g. 18000 itself if day 0 already has the phase; with no match in 400
     * days it throws AssertionError.
     */
    static long dayOfPhase(int phase, long at) {
        for (long day = 0; day < 400; day++) {
            if (client.field_73011_w.func_76559_b(day * 24000L + at) == phase) return day * 24000L + at;
        }
        throw new AssertionError();
    }

    /**
     * Sets stamina on the client player, then posts a Post overlay event of type ALL wrapped
     * around a base event with partial ticks 0, and returns how many icons were drawn.
     */
    private static int iconsFor(int stamina) {
        icons.clear();
        ArchivePlayerRules.setStamina(me, stamina);
        ScaledResolution screen = new ScaledResolution(mc);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(0F, screen),
                RenderGameOverlayEvent.ElementType.ALL));
        return icons.size();
    }

    @Test
    public void h9StaminaRowShowsOneIconPer28PointsRightToLeftAboveTheRightStack() {
        ScaledResolution screen = new ScaledResolution(mc);
        assertEquals(10, iconsFor(279));
        // The right edge is half the scaled width plus 91; the first icon sits at right − 9 and
        // the tenth at right − 9 − 72, so icons step 8 pixels leftward, in a row at height − 39.
        int right = screen.func_78326_a() / 2 + 91;
        assertEquals(right - 9, icons.get(0)[0]);
        assertEquals(right - 9 - 8 * 9, icons.get(9)[0]);
        assertEquals(screen.func_78328_b() - 39, icons.get(0)[1]);
        // 279 gives 10 icons and 30 gives 1, while 280 and 0 give none.
        assertEquals(1, iconsFor(30));
        assertEquals("full stamina shows no row", 0, iconsFor(280));
        assertEquals(0, iconsFor(0));
        mc.field_71474_y.field_74318_M = EnumDifficulty.HARD;
        try {
            assertEquals("hard keeps the vanilla food bar", 0, iconsFor(100));
        } finally {
            mc.field_71474_y.field_74318_M = EnumDifficulty.NORMAL;
        }
        client.func_180501_a(new BlockPos(0, 65, 0), Blocks.field_150355_j.func_176223_P(), 2);
        try {
            assertEquals("not under water", 0, iconsFor(100));
        } finally {
            client.func_180501_a(new BlockPos(0, 65, 0), Blocks.field_150350_a.func_176223_P(), 2);
        }
    }

    /**
     * Posts a render-tick START and then one fog-density event, then reads the renderer's private
     * int array; the array object itself is returned, so writes to it change the renderer's table.
     */
    private static int[] lightmap() throws Exception {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0F));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.1F));
        Field colours = EntityRenderer.class.getDeclaredField("field_78504_Q");
        colours.setAccessible(true);
        return (int[]) colours.get(mc.field_71460_t);
    }

    @Test
    public void h12LightmapIsRebuiltOncePerFrameWithBluishNightsAndDarkerBloodMoons() throws Exception {
        client.func_72877_b(6000);
        int[] map = lightmap();
        // In ARGB, index 0 at 0xFF050505 sits just above black and index 255 is white.
        assertEquals("level 0 is lifted off black", 0xFF050505, map[0]);
        assertEquals(0xFFFFFFFF, map[255]);
        int noon = map[240];
        // At time 6000 entry 240 has equal low (blue) and bits 16 to 23 (red) bytes; at a phase-0
        // night blue exceeds red and is below noon's blue.
        assertEquals(noon & 0xFF, noon >> 16 & 0xFF);
        client.func_72877_b(dayOfPhase(0, 18000));
        int night = lightmap()[240];
        assertTrue((night & 0xFF) > (night >> 16 & 0xFF));
        assertTrue((night & 0xFF) < (noon & 0xFF));
        client.func_72877_b(dayOfPhase(4, 18000));
        int bloodMoon = lightmap()[240];
        // At a phase-4 night blue drops below the phase-0 night value.
        assertTrue((bloodMoon & 0xFF) < (night & 0xFF));

        // map is still the renderer's array, so zeroing 240 and posting a fog event with no new
        // render tick shows whether the table was rebuilt.
        map[240] = 0;
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.1F));
        assertEquals("the second fog event of a frame leaves the table", 0, map[240]);
    }

    @SuppressWarnings("unchecked")
    private static List<ISound> playing() throws Exception {
        // Reads the list field named playingSounds from the sound handler.
        Field list = SoundHandler.class.getDeclaredField("playingSounds");
        list.setAccessible(true);
        return (List<ISound>) list.get(mc.func_147118_V());
    }

    private static Field ticker(String name) throws Exception {
        Field field = MusicTicker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void h14BloodMoonNightSilencesVanillaMusicForItsTrackAndReleasesIt() throws Exception {
        MusicTicker music = mc.func_181535_r();
        ISound vanilla = PositionedSoundRecord.func_184370_a(new SoundEvent(new ResourceLocation("music.game")));
        mc.func_147118_V().func_147682_a(vanilla);
        // The vanilla record is written into the ticker field field_147678_c before the tick.
        ticker("field_147678_c").set(music, vanilla);
        client.func_72877_b(dayOfPhase(4, 18000));
        Launcher.tick(1);
        // After one tick at a phase-4 night the vanilla record no longer plays, field_147676_d
        // holds Integer.MAX_VALUE, and the only sound playing is the rbod blood-moon track.
        assertFalse(mc.func_147118_V().func_147692_c(vanilla));
        assertEquals(Integer.MAX_VALUE, ticker("field_147676_d").getInt(music));
        assertEquals(1, playing().size());
        ISound track = playing().get(0);
        assertEquals(new ResourceLocation("rbod", "music.blood_moon"), track.func_147650_b());

        client.func_72877_b(dayOfPhase(0, 6000));
        // At time 6000 on a phase-0 day the track stops and field_147676_d becomes 2400.
        Launcher.tick(1);
        assertFalse(mc.func_147118_V().func_147692_c(track));
        assertEquals(2400, ticker("field_147676_d").getInt(music));
    }

    @Test
    public void h14ExtraTracksJoinTheGameAndCreativePoolsOncePerPool() {
        mc.func_110436_a();
        SoundHandler sounds = mc.func_147118_V();
        // Both pools report 6 times their configured weight after the reload call.
        assertEquals(6 * RBoDConfig.musicWeightGame, sounds.func_184398_a(new ResourceLocation("music.game")).func_148721_a());
        assertEquals(6 * RBoDConfig.musicWeightCreative, sounds.func_184398_a(new ResourceLocation("music.creative")).func_148721_a());
        // A SoundLoadEvent with no sound manager leaves the total unchanged, and calling reload
        // again rebuilds it to the same value rather than doubling it.
        MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(null));
        assertEquals(6 * RBoDConfig.musicWeightGame, sounds.func_184398_a(new ResourceLocation("music.game")).func_148721_a());
        mc.func_110436_a();
        assertEquals("a reloaded pool is filled again", 6 * RBoDConfig.musicWeightGame,
                sounds.func_184398_a(new ResourceLocation("music.game")).func_148721_a());
    }

    @Test
    public void h19ClientStartRegistersTheBlockItemTileEntityAndEntityRenderers() throws Exception {
        assertTrue(TileEntityRendererDispatcher.field_147556_a.func_147546_a(TileEntityLectern.class) instanceof TileEntityLecternRenderer);
        Map<Class<? extends Entity>, Render<? extends Entity>> entities = new HashMap<>();
        // Entity renderers are loaded into a fresh map, so only what the registry supplies is
        // checked.
        RenderingRegistry.loadEntityRenderers(new RenderManager(mc.func_110434_K(), mc.func_175599_af()), entities);
        assertTrue(entities.get(EntityChicken.class) instanceof RenderChick);
        // The mod's own RenderingRegistry keeps static maps; get(null) reads them, keyed by the
        // anvil's renderId and by the chicken livestock item.
        Field blocks = ru.belvoro.rbod.compat.client.RenderingRegistry.class.getDeclaredField("BLOCK_HANDLERS");
        Field items = ru.belvoro.rbod.compat.client.RenderingRegistry.class.getDeclaredField("ITEM_HANDLERS");
        blocks.setAccessible(true);
        items.setAccessible(true);
        assertTrue(((Map<?, ?>) blocks.get(null)).get(BlockSmithingAnvil.renderId) instanceof RenderSmithingAnvil);
        assertTrue(((Map<?, ?>) items.get(null)).get(ItemLivestock.Kind.CHICKEN.item) instanceof RenderLivestockItem);
    }
}
