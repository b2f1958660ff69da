/*
 * Carries the server's skill state to the client, stamped with the dimension, entity id, request
 * id and purchase result it answers. The wire form is the protocol number and seven ints, 32
 * bytes. The client handler passes valid messages, with their connection, to the proxy. apply
 * later copies the state into SkillData and refuses to go back to an older revision.
 */
package ru.belvoro.rbod.skills.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.skills.RBoDSkillsAddon;
import ru.belvoro.rbod.skills.SkillData;

/** Complete skill state sent from the server, with the result of a purchase request. */
public class MsgSyncSkills implements IMessage {
    public int dimension;
    public int entityId;
    public int flags;
    public int agricultureLevel;
    public int revision;
    public int requestId;
    public int result;
    public boolean valid;

    public MsgSyncSkills() { }

    /**
     * Copies only the state fields; dimension, entityId, requestId and result stay zero and valid
     * stays false.
     */
    public MsgSyncSkills(SkillData data) {
        this.flags = data.flags();
        this.agricultureLevel = SkillData.clampAgriculture(data.agricultureLevel);
        this.revision = Math.max(0, data.revision);
    }

    /** Server response stamped with the entity/dimension it was created for. */
    public MsgSyncSkills(EntityPlayerMP player, int requestId, int result) {
        this(SkillData.get(player));
        this.dimension = player.field_71093_bK;
        this.entityId = player.func_145782_y();
        this.requestId = requestId;
        this.result = result;
        this.valid = true;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        valid = false;
        if (buffer.readableBytes() != 32 || buffer.readInt() != PacketHandler.PROTOCOL) return;
        dimension = buffer.readInt();
        entityId = buffer.readInt();
        flags = buffer.readInt();
        agricultureLevel = buffer.readInt();
        revision = buffer.readInt();
        requestId = buffer.readInt();
        result = buffer.readInt();
        // Unlike a buy request, requestId 0 is accepted here; flags and dimension are not checked.
        valid = agricultureLevel >= 0 && agricultureLevel <= 5 && revision >= 0 && entityId >= 0 && requestId >= 0 && result >= 0 && result <= 6;
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        buffer.writeInt(PacketHandler.PROTOCOL);
        buffer.writeInt(dimension);
        buffer.writeInt(entityId);
        buffer.writeInt(flags);
        buffer.writeInt(agricultureLevel);
        buffer.writeInt(revision);
        buffer.writeInt(requestId);
        buffer.writeInt(result);
    }

    /** @return true when the state was applied: the data was not ready yet or this revision is not older. */
    public boolean apply(SkillData data) {
        // Once clientReady is set, a lower revision is rejected but an equal one is applied again:
        // with data.revision 5, revision 4 returns false and revision 5 returns true. Before the
        // first apply, any revision is taken.
        if (!valid || data == null || (data.clientReady && revision < data.revision)) return false;
        data.setFlags(flags);
        data.agricultureLevel = agricultureLevel;
        data.revision = revision;
        data.clientReady = true;
        return true;
    }

    public static class Handler implements IMessageHandler<MsgSyncSkills, IMessage> {
        @Override
        public IMessage onMessage(MsgSyncSkills msg, MessageContext ctx) {
            if (ctx.side == Side.CLIENT && msg.valid && RBoDSkillsAddon.proxy != null)
                RBoDSkillsAddon.proxy.receiveSkills(msg, ctx.netHandler);
            return null;
        }
    }
}
