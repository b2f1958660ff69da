/*
 * Registers the network channel and moves skill purchases onto the server thread. Buy requests
 * arrive on the network side and are parked per player in PENDING. At the end of each server tick
 * the map is swapped out under its lock and each request is checked and processed, and the player
 * receives an experience update followed by a MsgSyncSkills reply. Logout drops any pending
 * request.
 */
package ru.belvoro.rbod.skills.net;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketSetExperience;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.SkillPurchases;

/**
 * Server-side one-packet-per-player-tick queue.
 * <p>
 * Further requests from a player who already has one pending are dropped instead of queued.
 */
public final class PacketHandler {
    public static final int PROTOCOL = 2;
    public static SimpleNetworkWrapper INSTANCE;
    /**
     * Keyed by object identity rather than equals; at most 128 players are held at once.
     */
    private static final IdentityHashMap<EntityPlayerMP, MsgBuySkill> PENDING = new IdentityHashMap<EntityPlayerMP, MsgBuySkill>();

    public static void init() {
        // Calling init again leaves the first channel and its registrations in place.
        if (INSTANCE != null) return;
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("rbodskills");
        INSTANCE.registerMessage(MsgBuySkill.Handler.class, MsgBuySkill.class, 0, Side.SERVER);
        INSTANCE.registerMessage(MsgSyncSkills.Handler.class, MsgSyncSkills.class, 1, Side.CLIENT);
        MinecraftForge.EVENT_BUS.register(new PacketHandler());
    }

    public static void enqueue(EntityPlayerMP player, MsgBuySkill request) {
        if (player == null || request == null || !request.valid) return;
        synchronized (PENDING) {
            if (PENDING.size() < 128 && !PENDING.containsKey(player)) PENDING.put(player, request);
        }
    }

    public static void clear() {
        synchronized (PENDING) { PENDING.clear(); }
    }

    public static void sync(EntityPlayerMP player, int requestId, int result) {
        if (INSTANCE == null || player == null || player.field_71135_a == null || SkillData.get(player) == null) return;
        // The experience packet goes out on the same connection ahead of the skill state, so the
        // client has current experience values by the time the reply arrives.
        player.field_71135_a.func_147359_a(new SPacketSetExperience(player.field_71106_cc, player.field_71067_cb, player.field_71068_ca));
        INSTANCE.sendTo(new MsgSyncSkills(player, requestId, result), player);
    }

    public static void process(EntityPlayerMP player, MsgBuySkill request) {
        // Drops the request without any reply unless the player is alive on a server world, its
        // connection belongs to it and is open, and the dimension and entity id match those the
        // client stamped into the request.
        if (player == null || !request.valid || player.field_70170_p == null || player.field_70170_p.field_72995_K
                || !player.func_70089_S() || player.field_71135_a == null
                || player.field_71135_a.field_147369_b != player || !player.field_71135_a.field_147371_a.func_150724_d()
                || player.field_71093_bK != request.dimension || player.func_145782_y() != request.entityId) return;
        // id 0 buys nothing and only answers with result 0 and the current state.
        int result = request.id == 0 ? 0
                : SkillPurchases.buy(player, request.id, request.expectedLevel, request.expectedRevision);
        sync(player, request.requestId, result);
    }

    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        IdentityHashMap<EntityPlayerMP, MsgBuySkill> work;
        synchronized (PENDING) {
            if (PENDING.isEmpty()) return;
            // Copying and clearing under the lock lets processing run without holding it, so
            // network threads can queue the next tick's requests in the meantime; the iteration
            // order over the copy is not defined.
            work = new IdentityHashMap<EntityPlayerMP, MsgBuySkill>(PENDING);
            PENDING.clear();
        }
        for (Map.Entry<EntityPlayerMP, MsgBuySkill> entry : work.entrySet()) process(entry.getKey(), entry.getValue());
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        synchronized (PENDING) { PENDING.remove(event.player); }
    }
}
