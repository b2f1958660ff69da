/*
 * Carries slab rotation requests from client to server over a Forge simple channel, then queues
 * them and applies them only on the server tick. The client sends a Request through request(). On
 * the server, Handler checks the values and enqueues the request under per-player and global caps,
 * and onTick drains a bounded batch into apply(). apply() checks the request again against the
 * live player, world and ray-cast before calling SlabRotation. The queue and the seen map are
 * shared between the network handler and the tick, so every access to either one locks queue.
 * init() must run before request() sends anything.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Iterator;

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
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.slab.SlabRotation;

/**
 * Client-to-server slab rotation requests. The server queues incoming requests, applies a
 * limited number per tick and re-validates each one (held item, reach, ray-cast, interact
 * event) before rotating the slab.
 */
public final class SlabRotationNetwork {
    /**
     * Stays null until init() runs; request() silently drops messages while it is null.
     */
    private static SimpleNetworkWrapper channel;
    /**
     * Pending requests in arrival order, filled by Handler and drained by onTick; at most 128
     * entries in total and 4 per player.
     */
    private static final ArrayDeque<Queued> queue = new ArrayDeque<>();
    /**
     * Server tick count; Queued stamps it on arrival so that onTick can drop entries more than 20
     * ticks old.
     */
    private static volatile long tick;
    /**
     * Highest token applied per player, keyed by identity; apply() rejects any token not strictly
     * above it, so replayed or reordered requests are ignored.
     */
    private static final IdentityHashMap<EntityPlayerMP, Long> seen =
            new IdentityHashMap<EntityPlayerMP, Long>();

    private SlabRotationNetwork() {
    }

    public static void init() {
        // A repeated init() returns early, so the channel and the event listener are registered
        // only once.
        if (channel != null) return;
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_slab_turn");
        channel.registerMessage(Handler.class, Request.class, 0, Side.SERVER);
        MinecraftForge.EVENT_BUS.register(new SlabRotationNetwork());
    }

    /** drops queued requests, per-player tokens and the tick counter */
    public static void clear() {
        synchronized (queue) { queue.clear(); seen.clear(); tick = 0; }
    }

    /**
     * Removes the departing player's token and queued requests, so that neither map nor queue
     * keeps a logged-out player.
     */
    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        synchronized (queue) {
            seen.remove(event.player);
            for (Iterator<Queued> it = queue.iterator(); it.hasNext(); )
                if (it.next().player == event.player) it.remove();
        }
    }

    /**
     * Moves the token from the replaced player object to its clone, so that the map keeps only
     * the live one.
     */
    @SubscribeEvent
    public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        synchronized (queue) {
            Long last = seen.remove(event.getOriginal());
            if (last != null && event.getEntityPlayer() instanceof EntityPlayerMP)
                seen.put((EntityPlayerMP) event.getEntityPlayer(), last);
        }
    }

    public static void request(Request request) {
        if (channel != null) channel.sendToServer(request);
    }

    /**
     * hitX/Y/Z = hit coordinates within the block ([0,1], rejected otherwise). Applied only once
     * a server ray-cast independently resolves the same block and face.
     */
    public static final class Request implements IMessage {
        public int dimension, x, y, z, face, slot, item, damage;
        public float hitX, hitY, hitZ;
        public boolean reverse;
        public long token;

        public Request() {
        }

        public Request(int dimension, int x, int y, int z, int face, int slot, ItemStack held,
                       float hitX, float hitY, float hitZ, boolean reverse) {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.face = face;
            this.slot = slot;
            // -1 marks an empty hand with damage 0; apply() builds the same pair from the
            // server-side held stack and compares them.
            this.item = Legacy.empty(held) ? -1 : Item.func_150891_b(held.func_77973_b());
            this.damage = Legacy.empty(held) ? 0 : held.func_77960_j();
            this.hitX = hitX;
            this.hitY = hitY;
            this.hitZ = hitZ;
            this.reverse = reverse;
        }

        public void fromBytes(ByteBuf b) {
            token = 0;
            // The sizes add up as 8×4 + 3×4 + 1 + 8 = 53 bytes. Any other length leaves token at
            // 0, which valid() then rejects.
            if (b.readableBytes() != 53) return; // 8 ints + 3 floats + 1 boolean + 8 (token)
            dimension = b.readInt();
            x = b.readInt();
            y = b.readInt();
            z = b.readInt();
            face = b.readInt();
            slot = b.readInt();
            item = b.readInt();
            damage = b.readInt();
            hitX = b.readFloat();
            hitY = b.readFloat();
            hitZ = b.readFloat();
            reverse = b.readBoolean();
            token = b.readLong();
        }

        /**
         * The field order must match fromBytes exactly.
         */
        public void toBytes(ByteBuf b) {
            b.writeInt(dimension);
            b.writeInt(x);
            b.writeInt(y);
            b.writeInt(z);
            b.writeInt(face);
            b.writeInt(slot);
            b.writeInt(item);
            b.writeInt(damage);
            b.writeFloat(hitX);
            b.writeFloat(hitY);
            b.writeFloat(hitZ);
            b.writeBoolean(reverse);
            b.writeLong(token);
        }

        /** value sanity only */
        public boolean valid() {
            // A token of 0 marks a malformed packet, so it fails here. face must be one of the six
            // facing indices and slot one of the nine hotbar slots.
            return token > 0 && face >= 0 && face <= 5 && slot >= 0 && slot <= 8
                    && y >= 0 && y <= 255 && x >= -29999984 && x <= 29999984
                    && z >= -29999984 && z <= 29999984 && unit(hitX) && unit(hitY) && unit(hitZ);
        }

        private static boolean unit(float f) {
            return !Float.isNaN(f) && !Float.isInfinite(f) && f >= 0 && f <= 1;
        }
    }

    private static final class Queued {
        final EntityPlayerMP player;
        final Request request;
        final long when;

        Queued(EntityPlayerMP player, Request request) {
            this.player = player;
            this.request = request;
            this.when = tick;
        }
    }

    public static final class Handler implements IMessageHandler<Request, IMessage> {
        @Override
        public IMessage onMessage(final Request message, final MessageContext ctx) {
            // Only the checks that need no world access happen here. Everything else waits for
            // apply() on the tick.
            if (ctx.side != Side.SERVER || !message.valid()) return null;
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            synchronized (queue) {
                // Past 128 entries, requests from every player are dropped until the tick drains
                // the queue.
                if (queue.size() >= 128) return null;
                int own = 0;
                for (Queued q : queue) {
                    // Counts this player's entries already queued; at the fourth the new request
                    // is dropped, so no player has more than 4 queued.
                    if (q.player == player && ++own >= 4) return null;
                }
                queue.addLast(new Queued(player, message));
            }
            return null;
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, in the END phase only, so tick advances by exactly one each tick.
        if (event.phase != TickEvent.Phase.END) return;
        tick++;
        IdentityHashMap<EntityPlayerMP, Integer> applied = new IdentityHashMap<EntityPlayerMP, Integer>();
        // At most 16 entries are polled per tick. Entries skipped as stale or over the per-player
        // cap are discarded, not put back.
        for (int i = 0; i < 16; i++) {
            Queued q;
            synchronized (queue) {
                q = queue.pollFirst();
            }
            if (q == null) break;
            // For example, an entry queued at tick 100 is still applied at tick 120, where the gap
            // is 20, but dropped at 121.
            if (tick - q.when > 20) continue;
            Integer n = applied.get(q.player);
            // Allows at most 2 applications per player per tick; applied is rebuilt every tick, so
            // the count starts fresh.
            if (n != null && n >= 2) continue;
            applied.put(q.player, n == null ? 1 : n + 1);
            apply(q.player, q.request);
        }
    }

    public static boolean apply(EntityPlayerMP player, Request m) {
        if (!RBoDConfig.combinableSlabs || !m.valid() || player == null || !player.func_70089_S()
                || !(player.field_70170_p instanceof WorldServer) || player.field_71135_a == null
                || !player.field_71135_a.field_147371_a.func_150724_d()
                || player.field_71093_bK != m.dimension
                || player.field_71071_by.field_70461_c != m.slot) return false;
        WorldServer world = (WorldServer) player.field_70170_p;
        synchronized (queue) {
            // The token is recorded before the item, reach and ray checks, so a request rejected
            // later still uses up its token.
            Long last = seen.get(player);
            if (last != null && m.token <= last) return false;
            seen.put(player, m.token);
        }
        ItemStack held = player.func_184614_ca();
        int heldItem = Legacy.empty(held) ? -1 : Item.func_150891_b(held.func_77973_b());
        int heldDamage = Legacy.empty(held) ? 0 : held.func_77960_j();
        // Compares the item id and damage the client reported with the stack actually in the main
        // hand now.
        if (heldItem != m.item || heldDamage != m.damage) return false;
        BlockPos pos = new BlockPos(m.x, m.y, m.z);
        if (!world.func_175667_e(pos) || !world.func_175660_a(player, pos)) return false;
        // the claimed hit point must lie within the player's block reach from the eye
        Vec3d eye = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3d claimed = new Vec3d(m.x + m.hitX, m.y + m.hitY, m.z + m.hitZ);
        double reach = player.field_71134_c.getBlockReachDistance();
        double range2 = eye.func_72436_e(claimed);
        if (range2 > reach * reach) return false;
        // This guards the division below; a hit point at the eye itself gives no direction for the
        // ray.
        if (range2 < 1.0e-6D) return false;
        // extend the eye->hit ray to reach + 1 and cast it independently on the server
        double frac = (reach + 1.0D) / Math.sqrt(range2);
        Vec3d farEnd = new Vec3d(eye.field_72450_a + (claimed.field_72450_a - eye.field_72450_a) * frac,
                eye.field_72448_b + (claimed.field_72448_b - eye.field_72448_b) * frac,
                eye.field_72449_c + (claimed.field_72449_c - eye.field_72449_c) * frac);
        RayTraceResult ray = world.func_147447_a(eye, farEnd, false, true, false);
        // The server ray must hit the same block and face. Its hit point must also lie within 0.05
        // blocks of the claimed one, since 0.0025 is 0.05 squared.
        if (ray == null || ray.func_178782_a().func_177958_n() != m.x || ray.func_178782_a().func_177956_o() != m.y
                || ray.func_178782_a().func_177952_p() != m.z || ray.field_178784_b.func_176745_a() != m.face
                || ray.field_72307_f.func_72436_e(claimed) > 0.0025D) return false;
        // let protection mods veto the interaction as they would a normal right-click
        PlayerInteractEvent.RightClickBlock auth = ForgeHooks.onRightClickBlock(
                player, EnumHand.MAIN_HAND, pos, EnumFacing.func_82600_a(m.face), claimed);
        // An event handler may swap the main-hand stack. The identity check rejects the request if
        // the held stack is no longer the one checked above.
        if (auth.isCanceled() || auth.getUseItem() == Event.Result.DENY
                || auth.getUseBlock() == Event.Result.DENY
                || player.func_184614_ca() != held) return false;
        // Returns whatever SlabRotation reports. All earlier failures return false without
        // changing the world.
        return SlabRotation.apply(world, player, m.x, m.y, m.z, m.face, m.reverse);
    }
}
