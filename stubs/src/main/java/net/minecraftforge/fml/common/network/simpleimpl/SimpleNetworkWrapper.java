// Stand-in for the host API (1.12.2): a message channel; each message is written to a buffer, read back into a new instance and handed in this process to the handler registered for the receiving side.

package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Messages never leave this process here. The deliver method hands them straight to the local
 * handler on the calling thread, while the host class encodes them into packets, sends them over
 * the connection and runs the handlers on the network thread.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers =
            new HashMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType,
            int discriminator, Side side) {
        IMessageHandler<REQ, REPLY> handler;
        try {
            java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> constructor =
                    messageHandler.getDeclaredConstructor();
            constructor.setAccessible(true);
            handler = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create message handler " + messageHandler.getName(), e);
        }
        registerMessage(handler, requestMessageType, discriminator, side);
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType,
            int discriminator, Side side) {
        Class<? extends IMessage> known = types.get(discriminator);
        if (known != null && known != requestMessageType) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " of channel " + channelName
                    + " is already used by " + known.getName());
        }
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : players()) {
            sendTo(message, player);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP player : players()) {
            if (player.field_71093_bK != point.dimension) {
                continue;
            }
            double dx = player.field_70165_t - point.x;
            double dy = player.field_70163_u - point.y;
            double dz = player.field_70161_v - point.z;
            if (dx * dx + dy * dy + dz * dz < point.range * point.range) {
                sendTo(message, player);
            }
        }
    }

    /**
     * This stub applies the sendToAllAround distance test, unlike the host class, which sends to
     * the players tracking the chunk at the point whatever the range.
     */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        sendToAllAround(message, point);
    }

    /**
     * This stub sends to every other player in the entity's world, while the host class sends only
     * to the players whose tracker follows that entity.
     */
    public void sendToAllTracking(IMessage message, Entity entity) {
        for (EntityPlayerMP player : players()) {
            if (player != entity && player.field_70170_p == entity.field_70170_p) {
                sendTo(message, player);
            }
        }
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        for (EntityPlayerMP player : players()) {
            if (player.field_71093_bK == dimensionId) {
                sendTo(message, player);
            }
        }
    }

    public void sendToServer(IMessage message) {
        List<EntityPlayerMP> players = players();
        // The first player found on the server acts as the sender here, or null when no one is
        // online, while the host class sends from the client's own connection.
        deliver(message, Side.SERVER, players.isEmpty() ? null : players.get(0));
    }

    private static List<EntityPlayerMP> players() {
        List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
        for (WorldServer world : DimensionManager.getWorlds()) {
            for (EntityPlayer player : world.field_73010_i) {
                if (player instanceof EntityPlayerMP) {
                    players.add((EntityPlayerMP) player);
                }
            }
        }
        return players;
    }

    /**
     * Writes the message with toBytes, reads it back into a new instance with fromBytes and hands it to the
     * handler registered for the receiving side. A reply goes back the other way. Messages for the client are
     * only delivered when this process plays the client.
     */
    private void deliver(IMessage message, Side to, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName()
                    + " is not registered on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        if (to == Side.CLIENT && FMLCommonHandler.instance().getSide() != Side.CLIENT) {
            return;
        }
        IMessageHandler<IMessage, IMessage> handler = handlers.get(to).get(types.get((int) buf.readByte()));
        if (handler == null) {
            return;
        }
        IMessage copy;
        try {
            java.lang.reflect.Constructor<? extends IMessage> constructor =
                    types.get(discriminator).getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create message " + message.getClass().getName(), e);
        }
        copy.fromBytes(buf);
        buf.release();
        INetHandler netHandler;
        if (to == Side.SERVER) {
            netHandler = player == null ? null : player.field_71135_a;
        } else {
            netHandler = Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().func_147114_u();
        }
        IMessage reply = handler.onMessage(copy, new MessageContext(netHandler, to));
        if (reply != null) {
            deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
        }
    }
}
