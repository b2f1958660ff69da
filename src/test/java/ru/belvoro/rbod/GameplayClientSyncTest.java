/*
 * Boots a client-side test world once and drives the mod's handlers by posting Forge events.
 * Assertions read the client-side objects: the world and player captured in start(), plus entity
 * copies added to that client world. Server-side changes go through the inherited player and
 * world. So the server-sync tests pass only if the mod carried each change over to the client
 * copy.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Biomes;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.terraingen.BiomeEvent;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** Client side: tooltips, water colour, and the server's stamina and wetness messages reaching the client's copies. */
public class GameplayClientSyncTest extends ModTest {
    private static WorldClient client;
    private static EntityPlayerSP self;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        // Captured once after boot(Side.CLIENT) and kept for the whole class; every test compares
        // server-side changes against these client objects.
        client = Minecraft.func_71410_x().field_71441_e;
        self = Minecraft.func_71410_x().field_71439_g;
    }

    @Test
    public void b31TooltipsAndWaterColourOnClient() {
        // The 1 passed in is the starting colour. Swamp and desert must come back with the
        // asserted values while plains keeps 1, so handlers change only some biomes.
        BiomeEvent.GetWaterColor swamp = new BiomeEvent.GetWaterColor(Biomes.field_76780_h, 1);
        MinecraftForge.EVENT_BUS.post(swamp);
        assertEquals(16776960, swamp.getNewColor());
        BiomeEvent.GetWaterColor desert = new BiomeEvent.GetWaterColor(Biomes.field_76769_d, 1);
        MinecraftForge.EVENT_BUS.post(desert);
        assertEquals(14811005, desert.getNewColor());
        BiomeEvent.GetWaterColor plains = new BiomeEvent.GetWaterColor(Biomes.field_76772_c, 1);
        MinecraftForge.EVENT_BUS.post(plains);
        assertEquals(1, plains.getNewColor());
        List<String> lines = new ArrayList<String>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(RBoDMod.torchOff), self, lines, ITooltipFlag.TooltipFlags.NORMAL));
        assertEquals(Collections.singletonList("\u00A77Light it with flint and steel."), lines);
    }

    @Test
    public void b33SprintStaminaMessageReachesClientHud() {
        // Stamina 1 with sprinting on, then one START tick on the server player. The client's self
        // must then read -50, so the new value crossed to the client rather than staying on the
        // server object.
        ArchivePlayerRules.setStamina(player, 1);
        player.func_70031_b(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(-50, ArchivePlayerRules.stamina(self));
    }

    @Test
    public void b35WetnessSentToTrackingClients() {
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(10.5, 64, 0.5);
        world.func_72838_d(cow);
        // Built on the client world with the server cow's func_145782_y() and func_110124_au()
        // values, so a message about the server cow can be matched to this copy.
        EntityCow copy = new EntityCow(client);
        copy.func_145769_d(cow.func_145782_y());
        copy.func_184221_a(cow.func_110124_au());
        client.func_72838_d(copy);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151131_as));
        // Interacting with the cow while holding field_151131_as must leave the client copy at the
        // full DURATION straight away.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow));
        assertEquals(ArchiveWetness.DURATION, ArchiveWetness.remaining(copy));
        // The copy is overwritten locally with 1 and the server cow ticks once. The StartTracking
        // post must then resend the server's DURATION - 1, replacing the local 1.
        ArchiveWetness.soak(copy, 1);
        ArchiveWetness.tick(cow);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, cow));
        assertEquals(ArchiveWetness.DURATION - 1, ArchiveWetness.remaining(copy));
    }
}
