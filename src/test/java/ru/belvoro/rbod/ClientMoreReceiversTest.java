/*
 * Tests the client side of the mod's messages: server-side actions post events or call sync,
 * Launcher.tick delivers the messages, and the client player or the client copy of an animal shows
 * the result. join opens the launcher's client world, and the static fields reuse that world, its
 * Minecraft instance and player, so other client test classes call join from their own start. pair
 * spawns an animal on the server and a client copy carrying both of its ids, so messages naming
 * the server animal find the copy.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.RBoDAnimalPettingClient;
import ru.belvoro.rbod.client.RBoDAnimalSleepClient;
import ru.belvoro.rbod.entity.ai.EntityAIEatBlocks;
import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.net.CraftingStudyNetwork;

/** The client proxy's crafts, petting, sleep and eating receivers, reached through the server's messages. */
public class ClientMoreReceiversTest extends ModTest {
    static Minecraft mc;
    static WorldClient client;
    static EntityPlayerSP me;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        join();
        mc = ClientEffectsTest.mc;
        client = ClientEffectsTest.client;
        me = ClientEffectsTest.me;
    }

    /** The launcher's client world, whose local player is the server's player, as after logging in. */
    static void join() {
        ClientEffectsTest.openClientWorld();
    }

    /** The same animal on both sides: the server's, and the client copy the server's spawn packet makes. */
    static <T extends EntityAnimal> T[] pair(T server, T copy, double x, double z) {
        server.func_70107_b(x, 64, z);
        world.func_72838_d(server);
        // The copy takes the server animal's numeric id and then its unique id, the pair a message
        // may use to find it.
        copy.func_145769_d(server.func_145782_y());
        copy.func_184221_a(server.func_110124_au());
        copy.func_70107_b(x, 64, z);
        ClientEffectsTest.client.func_72838_d(copy);
        @SuppressWarnings("unchecked")
        T[] both = (T[]) java.lang.reflect.Array.newInstance(server.getClass(), 2);
        both[0] = server;
        both[1] = copy;
        return both;
    }

    @Test
    public void h1CraftsListReachesTheClientOnlyForTheWindowItNames() {
        BlockPos cutter = new BlockPos(0, 64, 6);
        world.func_175656_a(cutter, RBoDMod.stonecutter.func_176223_P());
        CraftingStudy anvil = CraftingStudy.price(new ItemStack(Blocks.field_150467_bQ));
        NBTTagCompound known = new NBTTagCompound();
        known.func_74757_a("minecraft:anvil", true);
        // The anvil recipe is marked known in the server player's data before the stonecutter
        // opens, so the list sent with the window includes it.
        player.getEntityData().func_74782_a("rbodCrafts", known);
        player.openGui(RBoDMod.instance, RBoDGuiHandler.STONECUTTER, world, 0, 64, 6);
        assertEquals(player.field_71070_bA.field_75152_c, me.field_71070_bA.field_75152_c);
        assertTrue(anvil.learned(me));

        // The record is removed on the server, and after me.func_71053_j() the window this sync
        // names no longer matches the client's.
        player.getEntityData().func_82580_o("rbodCrafts");
        me.func_71053_j();
        CraftingStudyNetwork.sync(player);
        assertTrue("a list for another window is dropped", anvil.learned(me));
        // Reopening sends a list for the new window, which replaces the client's record and drops
        // the anvil.
        player.openGui(RBoDMod.instance, RBoDGuiHandler.STONECUTTER, world, 0, 64, 6);
        assertFalse("the list replaces the client's record", anvil.learned(me));
    }

    @Test
    public void h1PettingNoticeSwingsTheMatchingAnimalOnTheClient() {
        EntityPig[] pig = pair(new EntityPig(world), new EntityPig(client), 2.5, 2.5);
        EntityPig stranger = new EntityPig(client);
        stranger.func_145769_d(pig[0].func_145782_y() + 1000);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_70107_b(0.5, 64, 0.5);
        // Empty-handed interaction on the server; before any tick the copy's pitch is still 0.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, pig[0]));
        assertEquals(0F, RBoDAnimalPettingClient.getPitch(pig[1]), 0F);
        Launcher.tick(1);
        // After the tick delivers the notice, advancing field_70173_aa by 3 shows a positive pitch
        // and offset.
        pig[1].field_70173_aa += 3;
        assertTrue(RBoDAnimalPettingClient.getPitch(pig[1]) > 0F);
        assertTrue(RBoDAnimalPettingClient.getOffset(pig[1]) > 0F);
        // 40 more and another tick end the swing.
        pig[1].field_70173_aa += 40;
        Launcher.tick(1);
        assertEquals("the swing ends", 0F, RBoDAnimalPettingClient.getPitch(pig[1]), 0F);
    }

    @Test
    public void h1SleepSnapshotAndEatingStateReachTheBoundAnimal() {
        EntityCow[] cow = pair(new EntityCow(world), new EntityCow(client), -2.5, 2.5);
        // Only the client copy is marked asleep; the first tick is too early for the server's
        // reply, and the second brings the server cow's awake state.
        cow[1].getEntityData().func_74757_a(RBoDAnimalSleep.ASLEEP_TAG, true);
        Launcher.tick(1);
        assertTrue("no reply yet", RBoDAnimalSleep.isAsleep(cow[1]));
        Launcher.tick(1);
        assertFalse("the server's awake cow wakes the client's", RBoDAnimalSleep.isAsleep(cow[1]));

        Launcher.tick(1);
        assertEquals(0, RBoDAnimalSleepClient.getEatingTicks(cow[1]));
        // Each EntityAIEatBlocks task on the server cow is started directly with func_75249_e.
        for (EntityAITasks.EntityAITaskEntry entry : cow[0].field_70714_bg.field_75782_a) {
            if (entry.field_75733_a instanceof EntityAIEatBlocks) {
                entry.field_75733_a.func_75249_e();
            }
        }
        Launcher.tick(1);
        // After one tick the client's count is between 31 and 40.
        int ticks = RBoDAnimalSleepClient.getEatingTicks(cow[1]);
        assertTrue(ticks > 30 && ticks <= 40);
    }
}
