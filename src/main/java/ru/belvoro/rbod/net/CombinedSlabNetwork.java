/*
 * Takes client requests to place a slab and queues them, then applies each one on a server tick
 * only after checking it against the player's real state. Handler checks field ranges and adds
 * each request to two queues: one waiting to be applied, and one remembering recent requests as
 * native clicks. It caps both globally and per player. onTick advances the tick counter, drops
 * entries older than 20 ticks and applies at most 16 queued requests per tick. apply requires
 * tokens to rise per player, checks the held item, reach and a ray trace, and fires the Forge
 * right-click event. Only then does it hand off to RBoDSlabs.plan and commit. consumeNativeClick
 * lets a vanilla right-click on the same block match a recent request, and the replaying flag
 * keeps it from matching the event apply itself fires.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDSlabs;
import ru.belvoro.rbod.slab.SlabState;

// Slab placement requests are queued from the network thread, validated
// against the player's position and a ray trace, and applied on server ticks.
public final class CombinedSlabNetwork {
    private static SimpleNetworkWrapper channel;
    /**
     * Its monitor also guards nativeClicks, seen and the reset of tick.
     */
    private static final ArrayDeque<Queued> queue =
            new ArrayDeque<Queued>();
    private static final ArrayDeque<NativeClick> nativeClicks =
            new ArrayDeque<NativeClick>();
    /**
     * Set only on the server thread while apply fires the Forge event, and cleared in a finally
     * block.
     */
    private static final ThreadLocal<Boolean> replaying = new ThreadLocal<Boolean>();
    /**
     * Counts ended server ticks. It is volatile because the Queued and NativeClick constructors
     * read it on the network thread to stamp entries.
     */
    private static volatile long tick;
    /**
     * Holds the highest token accepted per player, so each accepted request needs a strictly
     * larger token.
     */
    private static final IdentityHashMap<EntityPlayerMP, Long> seen =
            new IdentityHashMap<EntityPlayerMP, Long>();

    public static void init() {
        if (channel != null) return;
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_slabs");
        channel.registerMessage(Handler.class, Request.class, 0, Side.SERVER);
        MinecraftForge.EVENT_BUS.register(new CombinedSlabNetwork());
    }

    public static void clear() {
        synchronized (queue) {
            queue.clear();
            nativeClicks.clear();
            seen.clear();
            tick = 0;
        }
    }

    @SubscribeEvent public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        synchronized (queue) {
            seen.remove(event.player);
            Iterator<Queued> it = queue.iterator();
            while (it.hasNext())
                if (it.next().player == event.player) it.remove();
            nativeClicks.removeIf(click -> click.player == event.player);
        }
    }

    @SubscribeEvent public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        synchronized (queue) {
            // A respawn replaces the player object; dead entries can no longer pass apply.
            seen.keySet().removeIf(p -> !p.func_70089_S());
        }
    }

    public static void request(Request request) {
        if (channel != null) channel.sendToServer(request);
    }

    public static final class Request implements IMessage {
        public int dimension;
        public int x, y, z, face, slot, item, damage;
        public float hitX, hitY, hitZ;
        public boolean vertical;
        /**
         * Ends up 0 for any malformed packet, and valid() requires a positive token, so such a
         * request is always rejected.
         */
        public long token;

        public Request() {}
        public Request(int dimension, int x, int y, int z, int face,
                int slot, ItemStack held, float hitX, float hitY, float hitZ,
                boolean vertical) {
            this.dimension = dimension; this.x = x; this.y = y; this.z = z;
            this.face = face; this.slot = slot;
            // Keeps the numeric item id and damage of the stack so apply can confirm the player
            // still holds the same kind of stack.
            item = Item.func_150891_b(held.func_77973_b());
            damage = held.func_77960_j();
            this.hitX = hitX; this.hitY = hitY; this.hitZ = hitZ;
            this.vertical = vertical;
        }

        @Override public void fromBytes(ByteBuf b) {
            token = 0L;
            // Eight ints (32) + three floats (12) + a boolean (1) + a long (8) make 53 bytes. Any
            // other length leaves token at 0.
            if (b.readableBytes() != 53) return;
            dimension = b.readInt(); x = b.readInt(); y = b.readInt();
            z = b.readInt(); face = b.readInt(); slot = b.readInt();
            item = b.readInt(); damage = b.readInt();
            hitX = b.readFloat(); hitY = b.readFloat(); hitZ = b.readFloat();
            vertical = b.readBoolean(); token = b.readLong();
        }

        @Override public void toBytes(ByteBuf b) {
            b.writeInt(dimension); b.writeInt(x); b.writeInt(y); b.writeInt(z);
            b.writeInt(face); b.writeInt(slot); b.writeInt(item); b.writeInt(damage);
            b.writeFloat(hitX); b.writeFloat(hitY); b.writeFloat(hitZ);
            b.writeBoolean(vertical); b.writeLong(token);
        }

        public boolean valid() {
            // face is limited to the six directions 0–5 and slot to the hotbar 0–8. y must be
            // 0–255, x and z within ±29,999,984, and each hit offset a finite value in [0, 1].
            return token > 0 && face >= 0 && face <= 5 && slot >= 0 && slot <= 8 &&
                    y >= 0 && y <= 255 &&
                    x >= -29_999_984 && x <= 29_999_984 &&
                    z >= -29_999_984 && z <= 29_999_984 &&
                    unit(hitX) && unit(hitY) && unit(hitZ);
        }

        private static boolean unit(float f) {
            return !Float.isNaN(f) && !Float.isInfinite(f) &&
                    f >= 0F && f <= 1F;
        }
    }

    private static final class Queued {
        final EntityPlayerMP player;
        final Request request;
        final long when;
        Queued(EntityPlayerMP p, Request r) {
            player = p;
            request = r;
            // Stamps the tick at queue time, so onTick can drop requests more than 20 ticks old.
            when = tick;
        }
    }

    private static final class NativeClick {
        final EntityPlayer player;
        final Request request;
        final long when;

        NativeClick(EntityPlayer player,
                Request request) {
            this.player = player;
            this.request = request;
            when = tick;
        }
    }

    private static void rememberNativeClick(EntityPlayer player,
            Request request) {
        synchronized (queue) { nativeClicks.addLast(new NativeClick(player, request)); }
    }

    // Consumes the first recent slab request that matches a vanilla right-click
    // on this block; clicks replayed from apply() are never consumed.
    public static boolean consumeNativeClick(EntityPlayer player,
            int x, int y, int z) {
        // The event fired from apply would otherwise match and use up the very click it is
        // replaying.
        if (Boolean.TRUE.equals(replaying.get())) return false;
        synchronized (queue) {
            Iterator<NativeClick> it = nativeClicks.iterator();
            while (it.hasNext()) {
                NativeClick click = it.next();
                Request request = click.request;
                // Expired clicks are dropped during the scan. A click stamped at tick 10 is gone
                // by tick 31, when its age of 21 exceeds 20.
                if (tick - click.when > 20) {
                    it.remove();
                    continue;
                }
                // Matches player identity, current dimension and block coordinates only; face and
                // hit point are not compared. Only the first match is removed.
                if (click.player == player &&
                        request.dimension == player.field_71093_bK &&
                        request.x == x && request.y == y && request.z == z) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    public static final class Handler implements IMessageHandler<Request, IMessage> {
        @Override public IMessage onMessage(Request request, MessageContext context) {
            if (context.side != Side.SERVER || !request.valid()) return null;
            EntityPlayerMP player = context.getServerHandler().field_147369_b;
            synchronized (queue) {
                // Both deques are capped at 128 entries. The loop then counts this player's queued
                // requests and rejects on reaching the fourth, so a player has at most 4 waiting.
                // With 3 queued a fourth is added; with 4 queued the new one is dropped.
                if (queue.size() >= 128 || nativeClicks.size() >= 128) return null;
                int own = 0;
                for (Queued q : queue) if (q.player == player && ++own >= 4) return null;
                queue.addLast(new Queued(player, request));
                // Locks queue again, which works because the same thread already holds that
                // monitor.
                rememberNativeClick(player, request);
            }
            return null;
        }
    }

    @SubscribeEvent public void onTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        tick++;
        synchronized (queue) {
            // Expires old clicks every tick even when consumeNativeClick is never called.
            nativeClicks.removeIf(click -> tick - click.when > 20);
        }
        IdentityHashMap<EntityPlayerMP, Integer> counts =
                new IdentityHashMap<EntityPlayerMP, Integer>();
        // Stale or over-cap requests still use up one of the 16 polls, and they are dropped, not
        // re-queued. A player's third request in one tick is discarded.
        for (int i = 0; i < 16; i++) {
            final Queued queued;
            // Only the poll holds the lock, so apply runs unlocked and takes the lock itself just
            // for seen.
            synchronized (queue) { queued = queue.pollFirst(); }
            if (queued == null) break;
            if (tick - queued.when > 20) continue;
            Integer previous = counts.get(queued.player);
            if (previous != null && previous >= 2) continue;
            counts.put(queued.player, previous == null ? 1 : previous + 1);
            apply(queued.player, queued.request);
        }
    }

    public static boolean apply(EntityPlayerMP player, Request request) {
        if (!RBoDConfig.combinableSlabs || !request.valid() || player == null ||
                !player.func_70089_S() || !(player.field_70170_p instanceof WorldServer) ||
                player.field_71135_a == null ||
                !player.field_71135_a.field_147371_a.func_150724_d() ||
                player.field_71093_bK != request.dimension ||
                player.field_71071_by.field_70461_c != request.slot) return false;
        WorldServer world = (WorldServer) player.field_70170_p;
        synchronized (queue) {
            Long last = seen.get(player);
            // The token is recorded before the item, reach and trace checks, so a request that
            // fails those still uses up its token. Repeating it later is rejected.
            if (last != null && request.token <= last) return false;
            seen.put(player, request.token);
        }

        ItemStack held = player.func_184614_ca();
        if (!SlabState.supports(held) ||
                Item.func_150891_b(held.func_77973_b()) != request.item ||
                held.func_77960_j() != request.damage ||
                !world.func_175667_e(new BlockPos(request.x, request.y, request.z)) ||
                !world.func_175660_a(player, new BlockPos(request.x, request.y, request.z))) return false;

        Vec3d eye = new Vec3d(player.field_70165_t,
                player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3d hit = new Vec3d(request.x + request.hitX, request.y + request.hitY,
                request.z + request.hitZ);
        double reach = player.field_71134_c.getBlockReachDistance();
        double distance = eye.func_72436_e(hit);
        // distance is compared with reach squared and its square root is taken below, so it is a
        // squared length. The lower bound keeps that square root away from zero in the division.
        if (distance > reach * reach || distance < 1.0e-6D) return false;
        // Stretches the eye-to-hit vector to reach + 1 blocks. For example, with reach 5 and a hit
        // 4 blocks away (distance 16), the scale is 6 / 4 = 1.5 and the trace ends 6 blocks from
        // the eye.
        double rayScale = (reach + 1.0D) / Math.sqrt(distance);
        RayTraceResult traced = world.func_147447_a(eye,
                new Vec3d(eye.field_72450_a + (hit.field_72450_a - eye.field_72450_a) * rayScale,
                eye.field_72448_b + (hit.field_72448_b - eye.field_72448_b) * rayScale,
                eye.field_72449_c + (hit.field_72449_c - eye.field_72449_c) * rayScale),
                false, true, false);
        // The trace must land on the requested block and face, with its hit point within 0.05
        // blocks of the claimed point (0.0025 squared).
        if (traced == null || traced.func_178782_a().func_177958_n() != request.x ||
                traced.func_178782_a().func_177956_o() != request.y ||
                traced.func_178782_a().func_177952_p() != request.z ||
                traced.field_178784_b.func_176745_a() != request.face ||
                traced.field_72307_f.func_72436_e(hit) > 0.0025D) return false;

        // The flag is cleared in finally, so an exception from an event handler cannot leave
        // consumeNativeClick disabled on the server thread.
        replaying.set(Boolean.TRUE);
        final PlayerInteractEvent.RightClickBlock event;
        try {
            event = ForgeHooks.onRightClickBlock(player,
                    EnumHand.MAIN_HAND,
                    new BlockPos(request.x, request.y, request.z),
                    EnumFacing.func_82600_a(request.face), hit);
        } finally {
            replaying.remove();
        }
        // The stack is compared by identity, so placement stops if an event handler canceled the
        // event, denied item use or replaced the main-hand stack.
        if (event.isCanceled() ||
                event.getUseItem() == Event.Result.DENY ||
                player.func_184614_ca() != held) return false;

        // The plan is built only after the event succeeds, using the same hit offsets and the
        // player's current yaw.
        RBoDSlabs.Plan plan = RBoDSlabs.plan(world, request.x, request.y, request.z,
                request.face, request.hitX, request.hitY, request.hitZ,
                request.vertical, player.field_70177_z, held);
        return RBoDSlabs.commit(world, player, held, plan, request.face);
    }

    private CombinedSlabNetwork() {}
}
