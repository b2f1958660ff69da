/*
 * Carries a player's brake toggle for the minecart they ride from client to server. A client call
 * to request sends a 9-byte Request. On the server, Handler stores it in pending under that
 * player's identity, and a newer request replaces an older one. At the end of each server tick,
 * tick copies and empties pending, then runs apply on each entry. apply changes the brake only if
 * the player is still connected, alive, in the requested dimension and the first passenger of the
 * named EntityMinecartGeared. init must run before request sends anything.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.entity.EntityMinecartGeared;

// Brake requests arrive on the network thread and are applied, latest per
// player, at the end of the next server tick.
public final class CartBrakeNetwork {
    /**
     * Stays null until init runs, and request silently does nothing until then.
     */
    private static SimpleNetworkWrapper channel;
    /**
     * Guarded by its own monitor, because the network thread writes to it and the server thread
     * drains it.
     */
    private static final IdentityHashMap<EntityPlayerMP, Request> pending =
            new IdentityHashMap<EntityPlayerMP, Request>();

    public static void init() {
        // Repeated calls return here, so the channel and the event handler are registered only
        // once.
        if (channel != null) return;
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_cart_brake");
        channel.registerMessage(Handler.class, Request.class, 0, Side.SERVER);
        MinecraftForge.EVENT_BUS.register(new CartBrakeNetwork());
    }

    public static void request(int dimension, int entity, boolean pressed) {
        if (channel != null)
            channel.sendToServer(new Request(dimension, entity, pressed));
    }

    public static void clear() {
        synchronized (pending) { pending.clear(); }
    }

    public static final class Request implements IMessage {
        public int dimension;
        public int entity;
        public boolean pressed;
        private boolean valid = true;

        public Request() {}
        public Request(int dimension, int entity, boolean pressed) {
            this.dimension = dimension;
            this.entity = entity;
            this.pressed = pressed;
        }

        public boolean valid() { return valid; }

        @Override public void fromBytes(ByteBuf b) {
            // Two ints and a boolean make 4 + 4 + 1 = 9 bytes. Any other length marks the message
            // invalid and leaves the fields at their defaults, and both Handler and apply then
            // reject it.
            valid = b.readableBytes() == 9;
            if (!valid) return;
            dimension = b.readInt();
            entity = b.readInt();
            pressed = b.readBoolean();
        }

        @Override public void toBytes(ByteBuf b) {
            b.writeInt(dimension);
            b.writeInt(entity);
            b.writeBoolean(pressed);
        }
    }

    public static final class Handler implements IMessageHandler<Request, IMessage> {
        @Override public IMessage onMessage(Request r, MessageContext context) {
            if (context.side != Side.SERVER || !r.valid()) return null;
            EntityPlayerMP p = context.getServerHandler().field_147369_b;
            synchronized (pending) {
                // The cap limits distinct players, not updates. With 128 players pending, a new
                // player's request is dropped, while any of those 128 can still replace their own
                // entry.
                if (pending.size() < 128 || pending.containsKey(p))
                    pending.put(p, r);
            }
            return null;
        }
    }

    public static boolean apply(EntityPlayerMP p, Request r) {
        // The null check comes first so the later field reads never dereference a null player. The
        // connection checks reject players whose session is no longer active.
        if (p == null || !r.valid() || !p.func_70089_S() ||
                p.field_71093_bK != r.dimension || p.field_71135_a == null ||
                !p.field_71135_a.field_147371_a.func_150724_d()) return false;
        if (!(p.func_184187_bx() instanceof EntityMinecartGeared)) return false;
        EntityMinecartGeared cart = (EntityMinecartGeared) p.func_184187_bx();
        // The entity id and first passenger are compared against the request, so a request naming
        // another cart, or a rider who is not first, changes nothing.
        if (cart.field_70170_p != p.field_70170_p ||
                cart.field_70128_L || cart.func_145782_y() != r.entity ||
                Legacy.firstPassenger(cart) != p) return false;
        cart.setBrake(p, r.pressed);
        return true;
    }

    @SubscribeEvent public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        final IdentityHashMap<EntityPlayerMP, Request> work;
        synchronized (pending) {
            // Copying and clearing under the lock lets apply run without holding it. Requests that
            // arrive during apply land in the fresh pending map and wait for the next tick.
            work = new IdentityHashMap<EntityPlayerMP, Request>(pending);
            pending.clear();
        }

        for (Map.Entry<EntityPlayerMP, Request> entry : work.entrySet())
            apply(entry.getKey(), entry.getValue());
    }

    @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry keeps the map from holding a logged-out player until the next tick.
        synchronized (pending) { pending.remove(event.player); }
    }
}
