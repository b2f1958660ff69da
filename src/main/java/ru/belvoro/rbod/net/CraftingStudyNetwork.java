/*
 * Lets a client ask to buy the study of a crafting recipe and keeps the client's record of studied
 * recipes current. request sends a Buy with a window id and recipe index. BuyHandler checks the
 * index with CraftingStudy.byIndex and schedules CraftingStudy.buy on the server thread. sync
 * sends the player's open window id, entity id, dimension and CraftingStudy.snapshot as BitSet
 * bytes, and SyncHandler passes these to RBoDMod.proxy.receiveCrafts. init must run before request
 * or sync, since both use channel directly.
 */
package ru.belvoro.rbod.net;

import io.netty.buffer.ByteBuf;

import java.util.BitSet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.inventory.CraftingStudy;

// Buy requests go to the server; the studied recipe set is synced back to the
// client as a bit set indexed by CraftingStudy.
public final class CraftingStudyNetwork {
    private static SimpleNetworkWrapper channel;
    private CraftingStudyNetwork() {}

    public static void init() {
        if (channel != null) return;
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_crafts");
        channel.registerMessage(BuyHandler.class, Buy.class,  0, Side.SERVER);
        channel.registerMessage(SyncHandler.class, Sync.class, 1, Side.CLIENT);
    }

    public static void request(int window, int index) {
        channel.sendToServer(new Buy(window, index));
    }

    public static void sync(EntityPlayerMP player) {
        // Sends nothing when the player has no connection handler.
        if (player.field_71135_a != null)
            channel.sendTo(new Sync(player), player);
    }

    public static final class Buy implements IMessage {
        /**
         * index starts at -1 and keeps that value for any packet that is not exactly 8 bytes.
         */
        int window, index = -1;
        public Buy() {}
        Buy(int w, int i) { window = w; index = i; }
        @Override public void fromBytes(ByteBuf b) {
            if (b.readableBytes() == 8) {
                window = b.readInt();
                index = b.readInt();
            }
        }
        @Override public void toBytes(ByteBuf b) {
            b.writeInt(window);
            b.writeInt(index);
        }
    }

    public static final class BuyHandler implements IMessageHandler<Buy, IMessage> {
        @Override public IMessage onMessage(Buy m, final MessageContext ctx) {
            // Only the index is checked here; window goes to CraftingStudy.buy unchecked.
            if (CraftingStudy.byIndex(m.index) == null) return null;
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The purchase runs on the server thread, not the network thread.
            player.func_71121_q().func_152344_a(() -> CraftingStudy.buy(player, m.window, m.index));
            return null;
        }
    }

    public static final class Sync implements IMessage {
        int window, entity, dimension;
        byte[] bits;
        public Sync() {}
        Sync(EntityPlayerMP p) {
            window    = p.field_71070_bA.field_75152_c;
            entity    = p.func_145782_y();
            dimension = p.field_71093_bK;
            // BitSet.toByteArray cuts trailing zero bytes, so the payload length varies and an
            // empty set gives an empty array.
            bits      = CraftingStudy.snapshot(p).toByteArray();
        }
        @Override public void fromBytes(ByteBuf b) {
            // Allows the 12-byte header plus up to ceil(count / 8) bytes. With 20 recipes that is
            // (20 + 7) / 8 = 3, so 12 to 15 bytes; any other size leaves bits null.
            if (b.readableBytes() < 12 ||
                    b.readableBytes() > 12 + (CraftingStudy.count() + 7) / 8) return;
            window = b.readInt(); entity = b.readInt(); dimension = b.readInt();
            // Whatever follows the header is the bit set, and an empty remainder decodes to no
            // studied recipes.
            bits = new byte[b.readableBytes()];
            b.readBytes(bits);
        }
        @Override public void toBytes(ByteBuf b) {
            b.writeInt(window); b.writeInt(entity); b.writeInt(dimension);
            b.writeBytes(bits);
        }
    }

    public static final class SyncHandler implements IMessageHandler<Sync, IMessage> {
        @Override public IMessage onMessage(Sync m, MessageContext ctx) {
            // A null bits means fromBytes rejected the length, and the message is ignored.
            if (m.bits != null)
                RBoDMod.proxy.receiveCrafts(m.window, m.entity, m.dimension,
                        BitSet.valueOf(m.bits));
            return null;
        }
    }
}
