/*
 * Client side of the skills module. configure loads a client config file, and registerClient adds
 * the skills key and subscribes this proxy and a KeyHandler to the Forge event bus. Skill sync
 * messages are not applied on arrival: receiveSkills only queues them, and tick drains the queue
 * into the local player's SkillData and any open GuiRBoDSkills. tick also runs a one-time key
 * migration that needs configure to have run first. Disconnecting empties the queue.
 */
package ru.belvoro.rbod.skills.client;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.INetHandler;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.skills.CommonProxyS;
import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.net.MsgSyncSkills;

/** Client configuration, keybind registration, and sync-message dispatch. */
@SideOnly(Side.CLIENT)
public class ClientProxyS extends CommonProxyS {

    public static KeyBinding keyOpenSkills;
    private static int sequence;

    private final SkillSyncInbox inbox = new SkillSyncInbox();
    private Configuration config;
    private boolean migrationChecked;
    private boolean announceBinding;

    @Override
    public void configure(File directory) {
        config = new Configuration(new File(directory, "rbodskills-client.cfg"));
        config.load();
    }

    @Override
    public void registerClient() {
        keyOpenSkills = new KeyBinding("key.rbod.skills", SkillKeyBindings.DEFAULT_KEY, "key.categories.rbod");
        ClientRegistry.registerKeyBinding(keyOpenSkills);
        MinecraftForge.EVENT_BUS.register(new KeyHandler(this));
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** Returns the next positive request id, restarting at 1 on overflow. */
    public static int nextRequestId() {
        if (++sequence <= 0) {
            sequence = 1;
        }
        return sequence;
    }

    @Override
    public void receiveSkills(MsgSyncSkills packet, INetHandler connection) {
        // Queue the message; it is applied on the next client tick.
        inbox.offer(packet, connection, System.nanoTime());
    }

    private void migrateKey(Minecraft mc) {
        // Returning before migrationChecked is set means a missing config or key is retried on the
        // next tick, rather than the migration being skipped for the session.
        if (migrationChecked || keyOpenSkills == null || config == null) {
            return;
        }
        migrationChecked = true;
        boolean done = config.get("client", "keyMigration130", false).getBoolean(false);
        int[] occupied = new int[mc.field_71474_y.field_74324_K.length];
        for (int i = 0; i < occupied.length; ++i) {
            KeyBinding key = mc.field_71474_y.field_74324_K[i];
            // The skills key's own slot is reported as 0 rather than its code, so migrate does not
            // count that code as held by another binding.
            occupied[i] = key == keyOpenSkills ? 0 : key.func_151463_i();
        }
        int current = keyOpenSkills.func_151463_i();
        int replacement = SkillKeyBindings.migrate(current, occupied, done);
        // Bindings and game settings are rewritten only when migrate picks a different code.
        if (replacement != current) {
            keyOpenSkills.func_151462_b(replacement);
            KeyBinding.func_74508_b();
            mc.field_71474_y.func_74303_b();
        }
        // After the flag is saved, later sessions pass done as true and never set announceBinding,
        // so the notice appears once.
        if (!done) {
            config.get("client", "keyMigration130", false).set(true);
            config.save();
            announceBinding = true;
        }
    }

    public void tick() {
        Minecraft mc = Minecraft.func_71410_x();
        migrateKey(mc);

        long now = System.nanoTime();
        if (mc.field_71439_g == null) {
            // With no player, nothing can be applied; the inbox is still polled with a null
            // handler and entity id -1, and its result is ignored.
            inbox.poll(null, 0, -1, now);
            return;
        }

        MsgSyncSkills packet;
        // Each poll gets the current connection, dimension, entity id and the same timestamp.
        // Every returned packet is applied to SkillData before an open GuiRBoDSkills is notified,
        // so the screen sees the updated data.
        while ((packet = inbox.poll(mc.func_147114_u(), mc.field_71439_g.field_71093_bK,
                mc.field_71439_g.func_145782_y(), now)) != null) {
            packet.apply(SkillData.get(mc.field_71439_g));
            if (mc.field_71462_r instanceof GuiRBoDSkills) {
                ((GuiRBoDSkills) mc.field_71462_r).onSync(packet);
            }
        }

        // Tell the player about the skills key once after the migration.
        if (announceBinding && keyOpenSkills != null) {
            announceBinding = false;
            // A key code of 0 gets the unbound message; otherwise the code, formatted by
            // GameSettings, is inserted into the notice.
            String text = keyOpenSkills.func_151463_i() == 0
                    ? I18n.func_135052_a("rbodskills.key.unbound")
                    : I18n.func_135052_a("rbodskills.key.notice",
                    GameSettings.func_74298_c(keyOpenSkills.func_151463_i()));
            mc.field_71439_g.func_145747_a(new TextComponentString(text));
        }
    }

    @SubscribeEvent
    public void disconnected(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        inbox.clear();
    }
}
