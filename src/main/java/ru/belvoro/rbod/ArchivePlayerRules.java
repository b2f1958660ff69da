/*
 * Sets player survival rules: a one-time bonus to maximum health, drag on swimmers wearing metal
 * armour, and a stamina budget for sprinting that is stored in the player's entity data. Every
 * player tick reads stamina, moves it by at most one step and writes it back only if it changed.
 * Server players then send a State message through the channel at key values or every 40 ticks.
 * Login, respawn and dimension changes also push the current value, and the client-side Handler
 * passes valid values on to the proxy.
 */
package ru.belvoro.rbod;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class ArchivePlayerRules {
    /**
     * Stamina ceiling. Readers see values from -50 to FULL, where a negative value marks an
     * exhausted cooldown.
     */
    public static final int FULL = 280;
    private static final String STAMINA = "rbodStamina";
    private static final UUID HEALTH = UUID.fromString("154ad728-66e7-4783-aed2-eeb83d6af4bb");

    /**
     * Each instance creates this channel, and the constructor ties State and Handler to it as
     * message id 0, received only on the client.
     */
    private final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_stamina");

    public ArchivePlayerRules() {
        this.channel.registerMessage(Handler.class, State.class, 0, Side.CLIENT);
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent event) {
        // Acts only for players in server worlds; client copies and other entities are ignored.
        if (event.getWorld().field_72995_K || !(event.getEntity() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntity();
        IAttributeInstance attribute = player.func_110148_a(SharedMonsterAttributes.field_111267_a);
        // The fixed UUID keeps the bonus from stacking: on any later join the modifier already
        // exists and nothing more is added.
        if (attribute.func_111127_a(HEALTH) != null) {
            return;
        }
        // Checked before the modifier raises the maximum. A player at 20 of 20 is lifted to 40 of
        // 40, while one at 15 of 20 stays at 15 of 40.
        boolean healthy = player.func_110143_aJ() == player.func_110138_aP();
        attribute.func_111121_a(new AttributeModifier(HEALTH, "RBoD player health", 20.0, 0));
        if (healthy) {
            player.func_70606_j(player.func_110138_aP());
        }
    }

    public static int stamina(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        // A missing key means full stamina. A stored value outside the range is clamped, so 500
        // reads as 280 and -80 reads as -50.
        return data.func_150297_b(STAMINA, 99) ? Math.min(FULL, Math.max(-50, data.func_74762_e(STAMINA))) : FULL;
    }

    public static void setStamina(EntityPlayer player, int value) {
        // Stores the value without clamping; readers go through stamina, which clamps.
        player.getEntityData().func_74768_a(STAMINA, value);
    }

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || !event.player.func_70089_S() || event.player.func_175149_v()) {
            return;
        }
        EntityPlayer player = event.player;
        // Every piece of metal armour slows the player down in water and pulls them under.
        if (player.func_70090_H() && !player.field_71075_bZ.field_75100_b) {
            // Each qualifying piece applies the factors again, so two iron pieces cut horizontal
            // speed to a quarter. Upward speed shrinks to a tenth per piece, while zero or
            // downward speed grows by a fifth per piece.
            for (ItemStack armor : player.field_71071_by.field_70460_b) {
                if (!(armor.func_77973_b() instanceof ItemArmor)) {
                    continue;
                }
                ItemArmor.ArmorMaterial material = ((ItemArmor) armor.func_77973_b()).func_82812_d();
                if (material != ItemArmor.ArmorMaterial.IRON && material != ItemArmor.ArmorMaterial.GOLD && material != ItemArmor.ArmorMaterial.CHAIN) {
                    continue;
                }
                player.field_70159_w *= 0.5D;
                player.field_70179_y *= 0.5D;
                player.field_70181_x *= player.field_70181_x > 0 ? 0.10000000149011612D : 1.2000000476837158D;
            }
        }
        int before = stamina(player);
        int amount = before;
        // Stamina drains only below Hard difficulty and outside creative mode; otherwise it only
        // refills.
        boolean limited = player.field_70170_p.func_175659_aa() != EnumDifficulty.HARD && !player.field_71075_bZ.field_75098_d;
        // While exhausted, sprinting is forced off and the value climbs by one each tick, so
        // recovering from -50 to 0 takes 50 ticks.
        if (limited && amount < 0) {
            player.func_70031_b(false);
            amount++;
        } else if (limited && player.func_70051_ag()) {
            // Draining from 280 reaches 1 after 279 sprint ticks. The next sprint tick drops
            // straight to -50 instead of 0 and starts the cooldown.
            amount = amount <= 1 ? -50 : amount - 1;
            if (amount < 0) {
                player.func_70031_b(false);
            }
        } else if (amount < FULL) {
            amount++;
        }
        if (before != amount) {
            setStamina(player, amount);
        }
        // Sends only on a change and only for server players. It always sends at -50, 0 and FULL,
        // so the client sees exhaustion and recovery exactly, and otherwise on every 40th tick of
        // the player's age.
        if (player instanceof EntityPlayerMP && amount != before && (amount == -50 || amount == 0 || amount == FULL || player.field_70173_aa % 40 == 0)) {
            sync(player);
        }
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event) {
        sync(event.player);
    }

    @SubscribeEvent
    public void respawn(PlayerEvent.PlayerRespawnEvent event) {
        sync(event.player);
    }

    @SubscribeEvent
    public void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        sync(event.player);
    }

    private void sync(EntityPlayer player) {
        // Sends only to server players whose connection field is set.
        if (player instanceof EntityPlayerMP && ((EntityPlayerMP) player).field_71135_a != null) {
            this.channel.sendTo(new State(player), (EntityPlayerMP) player);
        }
    }

    public static final class State implements IMessage {
        /**
         * The default FULL + 1 lies outside the range Handler accepts, so a message whose body was
         * never read is dropped.
         */
        int entity, dimension, value = FULL + 1;

        @SuppressWarnings("unused")
        public State() {}

        State(EntityPlayer player) {
            this.entity = player.func_145782_y();
            this.dimension = player.field_71093_bK;
            this.value = stamina(player);
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // Expects exactly 10 bytes, two ints and a short; any other length keeps the defaults.
            // The value fits in a short because it is clamped to -50..280.
            if (buf.readableBytes() == 10) {
                this.entity = buf.readInt();
                this.dimension = buf.readInt();
                this.value = buf.readShort();
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(this.entity).writeInt(this.dimension).writeShort(this.value);
        }
    }

    public static final class Handler implements IMessageHandler<State, IMessage> {
        @Override
        public IMessage onMessage(State message, MessageContext context) {
            // Rejects values outside -50..FULL, including the unread default.
            if (message.value >= -50 && message.value <= FULL) {
                RBoDMod.proxy.receiveStamina(message.entity, message.dimension, message.value);
            }
            return null;
        }
    }
}
