/*
 * Server-to-client channel that tells every player tracking an animal that it is being petted,
 * along with the tick at which petting ends. init must run before send, or sends are dropped
 * without notice. The client handler passes the decoded values to the proxy's
 * receiveAnimalPetting. Each message carries dimension, entity id and UUID so the receiver can
 * find the right animal.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.RBoDMod;

public final class AnimalPettingNetwork {
    private static SimpleNetworkWrapper channel;

    private AnimalPettingNetwork() {
    }

    public static void init() {
        // Repeat calls return early, so the channel and discriminator 0 are registered only once.
        if (channel != null) {
            return;
        }
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_petting");
        channel.registerMessage(Handler.class, State.class, 0, Side.CLIENT);
    }

    public static void send(EntityAnimal animal, long endTick) {
        // Only the server side sends; on a client world, or any world that is not a WorldServer,
        // the call does nothing.
        if (channel == null || animal.field_70170_p.field_72995_K
                || !(animal.field_70170_p instanceof WorldServer)) {
            return;
        }
        State state = new State(animal, endTick);
        // One message object is reused for every tracking player, and any player that is not an
        // EntityPlayerMP is skipped, since sendTo takes that type.
        for (EntityPlayer watcher : ((WorldServer) animal.field_70170_p).func_73039_n().getTrackingPlayers(animal)) {
            if (watcher instanceof EntityPlayerMP) {
                channel.sendTo(state, (EntityPlayerMP) watcher);
            }
        }
    }

    /**
     * Wire format is 32 bytes: dimension and id as ints, the UUID as two longs, then the end tick
     * as a long.
     */
    public static final class State implements IMessage {
        public int dimension;
        public int id;
        public UUID uuid;
        public long tick;

        public State() {
        }

        public State(EntityAnimal animal, long tick) {
            this.dimension = animal.field_71093_bK;
            this.id = animal.func_145782_y();
            this.uuid = animal.func_110124_au();
            this.tick = tick;
        }

        @Override
        public void toBytes(ByteBuf buffer) {
            buffer.writeInt(this.dimension);
            buffer.writeInt(this.id);
            buffer.writeLong(this.uuid.getMostSignificantBits());
            buffer.writeLong(this.uuid.getLeastSignificantBits());
            buffer.writeLong(this.tick);
        }

        @Override
        public void fromBytes(ByteBuf buffer) {
            // A packet of any other length leaves uuid null, which the handler treats as invalid
            // and drops. toBytes reads uuid directly, so only messages built from an animal can be
            // written.
            this.uuid = null;
            if (buffer.readableBytes() != 32) {
                return;
            }
            this.dimension = buffer.readInt();
            this.id = buffer.readInt();
            this.uuid = new UUID(buffer.readLong(), buffer.readLong());
            this.tick = buffer.readLong();
        }
    }

    public static final class Handler implements IMessageHandler<State, IMessage> {
        @Override
        public IMessage onMessage(State message, MessageContext ctx) {
            // Returning null means no reply is sent back.
            if (ctx.side == Side.CLIENT && message.uuid != null) {
                RBoDMod.proxy.receiveAnimalPetting(message.dimension, message.id, message.uuid, message.tick);
            }
            return null;
        }
    }
}
