/*
 * Carries animal sleep and eating state between server and clients over one channel. The server
 * pushes changes to tracking players, and a client can ask for a snapshot of one animal. Snapshot
 * requests are queued under a lock in a shared deque capped at 256 and served at the end of each
 * server tick, at most 16 per tick, once the player and animal are checked as still valid. Replies
 * echo the request's token so the client can match them to what it asked for. init must run first,
 * and clear and the logout handler drop pending requests.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.ArrayDeque;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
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

import ru.belvoro.rbod.RBoDAnimalSleep;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.entity.ai.EntityAIEatBlocks;

public final class AnimalSleepNetwork {
    private static SimpleNetworkWrapper channel;
    /**
     * Shared by the request handler, the tick handler, clear and onLogout, so every access locks
     * on the deque itself.
     */
    private static final ArrayDeque<QueuedRequest> requests = new ArrayDeque<>();

    private AnimalSleepNetwork() {
    }

    /**
     * Discards every pending snapshot request without replying.
     */
    public static void clear() {
        synchronized (requests) {
            requests.clear();
        }
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        synchronized (requests) {
            // Removes queued requests from the leaving player by identity, so they are never
            // served after logout.
            requests.removeIf(request -> request.sender == event.player);
        }
    }

    /**
     * Registers discriminators 0 and 2 for server-to-client state and 1 for client-to-server
     * requests; a second call returns early so nothing is registered twice.
     */
    public static void init() {
        if (channel != null) {
            return;
        }
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_sleep");
        channel.registerMessage(StateHandler.class, SleepState.class, 0, Side.CLIENT);
        channel.registerMessage(RequestHandler.class, SnapshotRequest.class, 1, Side.SERVER);
        channel.registerMessage(EatingHandler.class, EatingState.class, 2, Side.CLIENT);
        // An instance is registered because onLogout and onServerTick are instance methods.
        MinecraftForge.EVENT_BUS.register(new AnimalSleepNetwork());
    }

    public static void sendChange(EntityAnimal animal, boolean asleep) {
        // Does nothing without a channel or on the client side; otherwise every tracking player
        // gets a non-snapshot message whose token is left at 0.
        if (channel == null || !(animal.field_70170_p instanceof WorldServer) || animal.field_70170_p.field_72995_K) {
            return;
        }
        SleepState state = new SleepState(animal, asleep, false);
        for (EntityPlayer watcher : ((WorldServer) animal.field_70170_p).func_73039_n().getTrackingPlayers(animal)) {
            if (watcher instanceof EntityPlayerMP) {
                channel.sendTo(state, (EntityPlayerMP) watcher);
            }
        }
    }

    public static void sendEatingChange(EntityAnimal animal) {
        // Animals that don't support eating get no message. The remaining ticks are read from
        // EntityAIEatBlocks at send time, and the token is 0.
        if (channel == null || !EntityAIEatBlocks.supportsEating(animal)
                || !(animal.field_70170_p instanceof WorldServer)
                || animal.field_70170_p.field_72995_K) {
            return;
        }
        EatingState state = new EatingState(animal, 0L);
        for (EntityPlayer watcher : ((WorldServer) animal.field_70170_p).func_73039_n().getTrackingPlayers(animal)) {
            if (watcher instanceof EntityPlayerMP) {
                channel.sendTo(state, (EntityPlayerMP) watcher);
            }
        }
    }

    public static void sendSnapshot(EntityPlayerMP player, EntityAnimal animal, boolean asleep) {
        // Sends straight to one player, with snapshot set and token 0, plus an eating state only
        // for animals that support eating.
        if (channel != null && !animal.field_70170_p.field_72995_K) {
            channel.sendTo(new SleepState(animal, asleep, true), player);
            if (EntityAIEatBlocks.supportsEating(animal)) {
                channel.sendTo(new EatingState(animal, 0L), player);
            }
        }
    }

    /**
     * The server handler drops a request whose token is 0, so callers must pass a nonzero token to
     * get a reply.
     */
    public static void requestSnapshot(int dimension, int entityId, long token) {
        if (channel != null) {
            channel.sendToServer(new SnapshotRequest(dimension, entityId, token));
        }
    }

    public static final class SnapshotRequest implements IMessage {
        public int dimension;
        public int entityId;
        public long token;

        public SnapshotRequest() {
        }

        private SnapshotRequest(int dimension, int entityId, long token) {
            this.dimension = dimension;
            this.entityId = entityId;
            this.token = token;
        }

        /**
         * Any length other than 16 bytes leaves token at 0, so the server handler rejects the
         * request.
         */
        @Override
        public void fromBytes(ByteBuf buffer) {
            this.token = 0L;
            if (buffer.readableBytes() != 16) {
                return;
            }
            this.dimension = buffer.readInt();
            this.entityId = buffer.readInt();
            this.token = buffer.readLong();
        }

        @Override
        public void toBytes(ByteBuf buffer) {
            buffer.writeInt(this.dimension);
            buffer.writeInt(this.entityId);
            buffer.writeLong(this.token);
        }
    }

    private static final class QueuedRequest {
        final EntityPlayerMP sender;
        final int dimension;
        final int entityId;
        final long token;

        /**
         * Keeps the sending player from the handler context together with the request fields, for
         * use when the request is served on a later tick.
         */
        QueuedRequest(EntityPlayerMP sender, SnapshotRequest request) {
            this.sender = sender;
            this.dimension = request.dimension;
            this.entityId = request.entityId;
            this.token = request.token;
        }
    }

    public static final class RequestHandler implements IMessageHandler<SnapshotRequest, IMessage> {
        @Override
        public IMessage onMessage(SnapshotRequest message, MessageContext ctx) {
            // Only enqueues here; the entity lookup happens later in onServerTick. Requests with
            // token 0, or arriving while 256 are already pending, are dropped without reply.
            if (ctx.side != Side.SERVER || message.token == 0L) {
                return null;
            }
            synchronized (requests) {
                if (requests.size() < 256) {
                    requests.addLast(new QueuedRequest(ctx.getServerHandler().field_147369_b, message));
                }
            }
            return null;
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Works only in the END phase so the queue is handled once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Serves at most 16 requests per tick, so 40 queued requests take three ticks to drain.
        // The lock is held only for each poll, so new requests can still be queued while one is
        // being served.
        for (int served = 0; served < 16; ++served) {
            QueuedRequest request;
            synchronized (requests) {
                request = requests.pollFirst();
            }
            if (request == null) {
                return;
            }
            EntityPlayerMP player = request.sender;
            // A request is dropped without reply when the sender is gone or dead, is not in a
            // server world, has no open connection, or is now in a different dimension from the
            // one named in the request.
            if (player == null || !player.func_70089_S()
                    || !(player.field_70170_p instanceof WorldServer)
                    || player.field_71135_a == null
                    || !player.field_71135_a.field_147371_a.func_150724_d()
                    || player.field_70170_p.field_73011_w.getDimension() != request.dimension
                    || request.token == 0L) {
                continue;
            }
            WorldServer world = (WorldServer) player.field_70170_p;
            Entity entity = world.func_73045_a(request.entityId);
            // The entity must still be a live animal supported by RBoDAnimalSleep and tracked by
            // this player, so replies only go out for animals that player is already tracking.
            if (!(entity instanceof EntityAnimal) || !entity.func_70089_S()
                    || !RBoDAnimalSleep.isSupported((EntityAnimal) entity)
                    || !world.func_73039_n().getTrackingPlayers(entity).contains(player)) {
                continue;
            }
            SleepState state = new SleepState(
                    (EntityAnimal) entity,
                    RBoDAnimalSleep.isAsleep((EntityAnimal) entity),
                    true
            );
            // The constructor leaves token at 0, so it is set here to echo the client's value and
            // let the reply match its request.
            state.token = request.token;
            channel.sendTo(state, player);
            if (EntityAIEatBlocks.supportsEating(entity)) {
                channel.sendTo(new EatingState((EntityAnimal) entity, request.token), player);
            }
        }
    }

    /**
     * Wire format is 34 bytes: two ints, the UUID as two longs, two one-byte booleans, then the
     * token as a long.
     */
    public static final class SleepState implements IMessage {
        public int dimension;
        public int entityId;
        public UUID uuid;
        public boolean asleep;
        public boolean snapshot;
        public long token;

        public SleepState() {
        }

        private SleepState(EntityAnimal animal, boolean asleep, boolean snapshot) {
            // Dimension comes from the world provider at construction time.
            this.dimension = animal.field_70170_p.field_73011_w.getDimension();
            this.entityId = animal.func_145782_y();
            this.uuid = animal.func_110124_au();
            this.asleep = asleep;
            this.snapshot = snapshot;
        }

        @Override
        public void fromBytes(ByteBuf buffer) {
            this.uuid = null;
            // Any other length leaves uuid null, and StateHandler then ignores the message.
            if (buffer.readableBytes() != 34) {
                return;
            }
            this.dimension = buffer.readInt();
            this.entityId = buffer.readInt();
            this.uuid = new UUID(buffer.readLong(), buffer.readLong());
            this.asleep = buffer.readBoolean();
            this.snapshot = buffer.readBoolean();
            this.token = buffer.readLong();
        }

        @Override
        public void toBytes(ByteBuf buffer) {
            buffer.writeInt(this.dimension);
            buffer.writeInt(this.entityId);
            buffer.writeLong(this.uuid.getMostSignificantBits());
            buffer.writeLong(this.uuid.getLeastSignificantBits());
            buffer.writeBoolean(this.asleep);
            buffer.writeBoolean(this.snapshot);
            buffer.writeLong(this.token);
        }
    }

    /**
     * Wire format is 44 bytes: two ints, the UUID as two longs, remainingTicks as an int, then
     * serverTick and token as longs.
     */
    public static final class EatingState implements IMessage {
        public int dimension;
        public int entityId;
        public UUID uuid;
        public int remainingTicks;
        public long serverTick;
        public long token;

        public EatingState() {
        }

        private EatingState(EntityAnimal animal, long token) {
            this.dimension = animal.field_70170_p.field_73011_w.getDimension();
            this.entityId = animal.func_145782_y();
            this.uuid = animal.func_110124_au();
            this.remainingTicks = EntityAIEatBlocks.getVisualTicks(animal);
            // Records the server's world time at send, which the client handler receives alongside
            // remainingTicks.
            this.serverTick = animal.field_70170_p.func_82737_E();
            this.token = token;
        }

        @Override
        public void fromBytes(ByteBuf buffer) {
            this.uuid = null;
            if (buffer.readableBytes() != 44) {
                return;
            }
            this.dimension = buffer.readInt();
            this.entityId = buffer.readInt();
            this.uuid = new UUID(buffer.readLong(), buffer.readLong());
            this.remainingTicks = buffer.readInt();
            this.serverTick = buffer.readLong();
            this.token = buffer.readLong();
        }

        @Override
        public void toBytes(ByteBuf buffer) {
            buffer.writeInt(this.dimension);
            buffer.writeInt(this.entityId);
            buffer.writeLong(this.uuid.getMostSignificantBits());
            buffer.writeLong(this.uuid.getLeastSignificantBits());
            buffer.writeInt(this.remainingTicks);
            buffer.writeLong(this.serverTick);
            buffer.writeLong(this.token);
        }
    }

    public static final class StateHandler implements IMessageHandler<SleepState, IMessage> {
        @Override
        public IMessage onMessage(SleepState message, MessageContext ctx) {
            // Messages that failed to decode carry a null uuid and are dropped here.
            if (ctx.side == Side.CLIENT && message.uuid != null) {
                RBoDMod.proxy.receiveAnimalSleep(
                        message.dimension, message.entityId, message.uuid,
                        message.asleep, message.snapshot, message.token
                );
            }
            return null;
        }
    }

    public static final class EatingHandler implements IMessageHandler<EatingState, IMessage> {
        @Override
        public IMessage onMessage(EatingState message, MessageContext ctx) {
            // Same null-uuid check as StateHandler, so malformed eating messages never reach the
            // proxy.
            if (ctx.side == Side.CLIENT && message.uuid != null) {
                RBoDMod.proxy.receiveAnimalEating(
                        message.dimension, message.entityId, message.uuid,
                        message.remainingTicks, message.serverTick, message.token
                );
            }
            return null;
        }
    }
}
