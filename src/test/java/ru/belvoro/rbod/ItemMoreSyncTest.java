/*
 * Checks that crafting-study and skill state reaches the client's copy of the player, and only
 * when it belongs there. Setup boots a client, gives the local player the server player's entity
 * id and places a stonecutter at CUTTER. Before each test, reset clears the learned crafts on both
 * sides, the client's dimension, the skill flags and the experience fields. Crafting tests open
 * the cutter on the server and send a learn request under its window id. Skill tests send a
 * MsgBuySkill and run one tick, because the client applies the reply on its tick. Held replies
 * wait for a matching dimension, older revisions are ignored, and a disconnect discards what is
 * held.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.net.CraftingStudyNetwork;
import ru.belvoro.rbod.skills.Skill;
import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.net.MsgBuySkill;
import ru.belvoro.rbod.skills.net.PacketHandler;

/** Crafting-study and skill state reaching the client's copy of the player through the mod's channels. */
public class ItemMoreSyncTest extends ModTest {
    /**
     * Fixed position used by setup and by every open of the cutter.
     */
    private static final BlockPos CUTTER = new BlockPos(0, 64, 3);
    /**
     * Study entry for the anvil; its index is what each learn request sends.
     */
    private static final CraftingStudy ANVIL = CraftingStudy.price(new ItemStack(Blocks.field_150467_bQ));
    private static EntityPlayerSP me;
    /**
     * Raised before each send, so every MsgBuySkill carries a new request number.
     */
    private static int request;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        me = Minecraft.func_71410_x().field_71439_g;
        // The join packet gives the local player the server's entity id.
        me.func_145769_d(player.func_145782_y());
        // The cutter must exist before any test opens its screen.
        world.func_175656_a(CUTTER, RBoDMod.stonecutter.func_176223_P());
    }

    @Before
    public void reset() {
        player.func_70107_b(0.5, 64, 0.5);
        // The rbodCrafts tag holds learned recipes. Removing it on both sides makes each test
        // start with nothing learned.
        player.getEntityData().func_82580_o("rbodCrafts");
        me.getEntityData().func_82580_o("rbodCrafts");
        // Dimension 0 matches the server player; tests move the client to -1 to make a sync name
        // another dimension.
        me.field_71093_bK = 0;
        SkillData.get(player).setFlags(0);
        // Zeroing the experience fields keeps earlier purchases from paying for later ones.
        player.field_71068_ca = 0;
        player.field_71067_cb = 0;
        player.field_71106_cc = 0F;
    }

    /** The server opens the stonecutter; the client opens its screen under the window id the server sent. */
    private static int openCutterOnBothSides() {
        player.openGui(RBoDMod.instance, RBoDGuiHandler.STONECUTTER, world, CUTTER.func_177958_n(), CUTTER.func_177956_o(), CUTTER.func_177952_p());
        // The server container's window id, which the learn request must name.
        return player.field_71070_bA.field_75152_c;
    }

    @Test
    public void e11BoughtRecipeReachesTheClientPlayersRecord() {
        int window = openCutterOnBothSides();
        assertFalse(ANVIL.learned(me));
        // Gives the server player the experience the study costs.
        player.field_71068_ca = 5;
        CraftingStudyNetwork.request(window, ANVIL.index);
        assertTrue(ANVIL.learned(player));
        assertTrue(ANVIL.learned(me));
        // Beyond this one recipe, the whole learned set must match on both sides.
        assertEquals(CraftingStudy.snapshot(player), CraftingStudy.snapshot(me));
    }

    @Test
    public void e11SyncForAnotherDimensionOrPlayerIsDropped() {
        int window = openCutterOnBothSides();
        player.field_71068_ca = 10;
        // The server still learns the recipe, but the sync names dimension 0 while the client is
        // in -1, so the client copy stays unlearned.
        me.field_71093_bK = -1;
        CraftingStudyNetwork.request(window, ANVIL.index);
        assertTrue(ANVIL.learned(player));
        assertFalse(ANVIL.learned(me));

        // Forgetting on the server lets the same request learn again, this time against a wrong
        // entity id.
        player.getEntityData().func_82580_o("rbodCrafts");
        me.field_71093_bK = 0;
        // An entity id one above the server player's makes the sync target another player. The
        // finally block restores the real id even if the request throws, so later tests are not
        // left mismatched.
        me.func_145769_d(player.func_145782_y() + 1);
        try {
            CraftingStudyNetwork.request(window, ANVIL.index);
        } finally {
            me.func_145769_d(player.func_145782_y());
        }
        assertTrue(ANVIL.learned(player));
        assertFalse(ANVIL.learned(me));
    }

    private static void send(Skill skill) {
        SkillData data = SkillData.get(player);
        // The message carries what the server checks: skill id, current level, the revision the
        // sender saw, dimension, entity id and a fresh request number.
        PacketHandler.INSTANCE.sendToServer(new MsgBuySkill(skill.id, skill.level(data), data.revision,
                player.field_71093_bK, player.func_145782_y(), ++request));
    }

    @Test
    public void f2ServersReplyWithTheSkillsReachesTheClientsCopy() {
        SkillData client = SkillData.get(me);
        // 300 points covers the miner price; the skills tests show 50 left after buying it.
        player.func_71023_q(300);
        send(Skill.MINER);
        assertFalse("applied on the client tick", client.miner);
        Launcher.tick(1);
        assertTrue(SkillData.get(player).miner);
        assertTrue(client.miner);
        assertTrue(client.clientReady);
        assertEquals(SkillData.get(player).revision, client.revision);
    }

    @Test
    public void f2AnOlderSkillStateNeverReplacesANewerOne() {
        SkillData server = SkillData.get(player);
        SkillData client = SkillData.get(me);
        // Two above both revisions, so the later send at newer - 1 is still older than what the
        // client then holds. For example, with both at 4, newer is 6 and the second reply carries
        // 5.
        int newer = Math.max(server.revision, client.revision) + 2;
        server.forager = true;
        server.revision = newer;
        // Survival cannot be bought, so this send spends nothing. It only makes the server reply
        // with its current state, which is why the experience field stays 0.
        send(Skill.SURVIVAL);
        Launcher.tick(1);
        assertTrue("survival only asks for the state", client.forager);
        assertEquals(newer, client.revision);
        assertEquals(0, player.field_71068_ca);

        server.forager = false;
        server.revision = newer - 1;
        send(Skill.SURVIVAL);
        Launcher.tick(1);
        assertTrue("older revision", client.forager);
        server.revision = newer;
        send(Skill.SURVIVAL);
        Launcher.tick(1);
        // A reply at the revision the client already holds is applied, so equal revisions replace
        // the state.
        assertFalse("the same revision is taken again", client.forager);
    }

    @Test
    public void f2ReplyWaitsForTheMatchingClientPlayerAndDiesWithTheConnection() {
        SkillData server = SkillData.get(player);
        SkillData client = SkillData.get(me);
        // One above both, so the next reply is newer than the client's state.
        server.revision = Math.max(server.revision, client.revision) + 1;
        server.smelting = true;
        // The reply names dimension 0 while the client is in -1, so it is held rather than
        // dropped. It is applied on the first tick after the dimension matches.
        me.field_71093_bK = -1;
        send(Skill.SURVIVAL);
        Launcher.tick(1);
        assertFalse("the reply names another dimension", client.smelting);
        me.field_71093_bK = 0;
        Launcher.tick(1);
        assertTrue(client.smelting);

        server.smelting = false;
        ++server.revision;
        me.field_71093_bK = -1;
        send(Skill.SURVIVAL);
        Launcher.tick(1);
        // Disconnecting on the client's own connection discards the held reply. So even after the
        // dimension matches, smelting keeps its earlier value.
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(me.field_71174_a.func_147298_b()));
        me.field_71093_bK = 0;
        Launcher.tick(1);
        assertTrue("the held reply went with the connection", client.smelting);
    }
}
