/*
 * Boots the client with four client options switched off in the configuration: water effects,
 * extra music tracks, the hunger HUD and classic lighting. Each test then checks that the matching
 * hook leaves the game's own behaviour in place. start() builds its own client world from
 * ClientMoreAmbientTest.Rec, which records particles and sounds, and a client player on a new
 * network handler, then installs both, along with a player controller, on the Minecraft instance.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.RBoDWaterEffects;

/** Client effects switched off in the configuration before the start. */
public class ClientMoreSwitchesOffTest extends ModTest {
    static Minecraft mc;
    static ClientMoreAmbientTest.Rec client;
    static EntityPlayerSP me;
    static int icons;

    @BeforeClass
    public static void start() throws Exception {
        // The options are written as configuration text under the client category, one per line
        // with its B: type prefix.
        boot(Side.CLIENT, "client:B:waterEffects=false\n    B:extraMusicTracks=false\n    B:hungerHud=false\n"
                + "    B:classicLighting=false");
        mc = Minecraft.func_71410_x();
        NetHandlerPlayClient net = new NetHandlerPlayClient(mc, null,
                new NetworkManager(EnumPacketDirection.CLIENTBOUND), player.func_146103_bH());
        client = new ClientMoreAmbientTest.Rec(net);
        me = new EntityPlayerSP(mc, client, net);
        client.func_72838_d(me);
        mc.field_71441_e = client;
        mc.field_71439_g = me;
        mc.field_71442_b = new PlayerControllerMP(mc, net);
    }

    @Test
    public void offWaterEffectsLeaveTheDripParticleWithoutItsSound() {
        // With water effects off the drip particle is still spawned, but no sound is recorded.
        RBoDWaterEffects.waterDrip(client, EnumParticleTypes.DRIP_WATER, 1, 70, 1, 0, 0, 0, new int[0],
                new ClientMoreAmbientTest.Lowest());
        assertEquals(Arrays.asList(EnumParticleTypes.DRIP_WATER), client.particles);
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    public void offExtraMusicLeavesThePoolsEmpty() {
        // The call on mc runs before the count is read. The music.game event is then expected to
        // hold no entries, since no extra tracks were added.
        mc.func_110436_a();
        assertEquals(0, mc.func_147118_V().func_184398_a(new ResourceLocation("music.game")).func_148721_a());
    }

    @Test
    public void offStaminaHudDrawsNoRow() {
        // The overridden draw method only counts its calls into icons. Stamina is set to 100, so
        // any stamina row drawn would raise the count, and zero means no row was drawn.
        mc.field_71456_v = new GuiIngame(mc) {
            @Override
            public void func_73729_b(int x, int y, int u, int v, int width, int height) {
                icons++;
            }
        };
        ArchivePlayerRules.setStamina(me, 100);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(0F,
                new ScaledResolution(mc)), RenderGameOverlayEvent.ElementType.ALL));
        assertEquals(0, icons);
    }

    @Test
    public void offClassicLightingLeavesTheLightmapAlone() throws Exception {
        // Fills the renderer's colour array with 7, then posts a render-tick start and a
        // fog-density event. The first and last checked entries must still be 7, so neither event
        // rewrote the array.
        Field colours = EntityRenderer.class.getDeclaredField("field_78504_Q");
        colours.setAccessible(true);
        int[] map = (int[]) colours.get(mc.field_71460_t);
        Arrays.fill(map, 7);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0F));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(mc.field_71460_t, me,
                Blocks.field_150350_a.func_176223_P(), 0, 0.1F));
        assertEquals(7, map[0]);
        assertEquals(7, map[255]);
    }
}
