/*
 * Carries a purchase request from the client: the skill id, the level and revision the client last
 * saw, and the dimension, entity and request id it was made for. The wire form is the protocol
 * number followed by six ints, 28 bytes in all. On receipt the fields are range-checked into
 * valid, and the server handler passes only valid requests to the PacketHandler queue, which is
 * drained on the server tick.
 */
package ru.belvoro.rbod.skills.net;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.skills.Skill;

/** Client request to buy a skill. Protocol 2 carries the client's expected purchase state. */
public class MsgBuySkill implements IMessage {
    public int id;
    public int expectedLevel;
    public int expectedRevision;
    public int dimension;
    public int entityId;
    public int requestId;
    public boolean valid;

    public MsgBuySkill() { }

    /**
     * Leaves valid false and every other field zero.
     */
    public MsgBuySkill(int id) { this.id = id; }

    public MsgBuySkill(int id, int expectedLevel, int expectedRevision, int dimension, int entityId, int requestId) {
        this.id = id;
        this.expectedLevel = expectedLevel;
        this.expectedRevision = expectedRevision;
        this.dimension = dimension;
        this.entityId = entityId;
        this.requestId = requestId;
        this.valid = true;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        valid = false;
        // Any other length or protocol number leaves valid false; the checks then require a known
        // skill id, expectedLevel 0 to 5, non-negative revision and entity id, and a positive
        // requestId, while dimension is not checked.
        if (buffer.readableBytes() != 28 || buffer.readInt() != PacketHandler.PROTOCOL) return;
        id = buffer.readInt();
        expectedLevel = buffer.readInt();
        expectedRevision = buffer.readInt();
        dimension = buffer.readInt();
        entityId = buffer.readInt();
        requestId = buffer.readInt();
        valid = Skill.byId(id) != null && expectedLevel >= 0 && expectedLevel <= 5
                && expectedRevision >= 0 && entityId >= 0 && requestId > 0;
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        buffer.writeInt(PacketHandler.PROTOCOL);
        buffer.writeInt(id);
        buffer.writeInt(expectedLevel);
        buffer.writeInt(expectedRevision);
        buffer.writeInt(dimension);
        buffer.writeInt(entityId);
        buffer.writeInt(requestId);
    }

    public static class Handler implements IMessageHandler<MsgBuySkill, IMessage> {
        @Override
        public IMessage onMessage(MsgBuySkill msg, MessageContext ctx) {
            if (ctx.side == Side.SERVER && msg.valid) PacketHandler.enqueue(ctx.getServerHandler().field_147369_b, msg);
            return null;
        }
    }
}
