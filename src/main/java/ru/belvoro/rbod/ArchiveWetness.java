/*
 * Tracks temporary wetness: using field_151131_as on an animal soaks it for DURATION ticks, and
 * while soaked it keeps being extinguished and drips on clients. Counters sit in one map weakly
 * keyed by entity, so remaining, soak, tick and extinguishing share state without keeping dropped
 * entities reachable. The server sends Snapshot messages to tracking clients when an animal is
 * soaked and when a player starts tracking one that is still wet. Handler passes them on to the
 * proxy.
 */
package ru.belvoro.rbod;

import com.google.common.collect.MapMaker;

import io.netty.buffer.ByteBuf;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class ArchiveWetness {

    public static final int DURATION = 200;

    /**
     * Weak keys compare entities by identity and let collected entities drop out; an entry is also
     * removed once its counter reaches 0.
     */
    private static final ConcurrentMap<Entity, Counter> wet = new MapMaker().weakKeys().makeMap();

    private static final class Counter {
        int remaining;
    }

    private final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("rbod_wetness");

    public ArchiveWetness() {
        this.channel.registerMessage(Handler.class, Snapshot.class, 0, Side.CLIENT);
    }

    /**
     * Returns zero for entities not in the map, whether dry again or never soaked.
     */
    public static int remaining(Entity entity) {
        Counter counter = wet.get(entity);
        return counter == null ? 0 : counter.remaining;
    }

    public static void soak(Entity entity, int duration) {
        // Durations outside 1..DURATION are ignored rather than clamped. A valid one replaces any
        // remaining time instead of adding to it.
        if (duration > 0 && duration <= DURATION)
            wet.computeIfAbsent(entity, e -> new Counter()).remaining = duration;
    }

    public static void tick(Entity entity) {
        // Time spent in water does not count down, so wetness lasts DURATION ticks spent out of
        // water.
        if (entity.func_70090_H()) return;
        Counter counter = wet.get(entity);
        if (counter == null) return;
        // The entry is removed when the count reaches 0, yet the entity is still extinguished on
        // that final tick.
        if (--counter.remaining == 0)
            wet.remove(entity);
        entity.func_70066_B();
        // On clients only, and on about half of the ticks, one splash particle appears at a small
        // random offset from the entity, moving downward.
        if (entity.field_70170_p.field_72995_K && entity.field_70170_p.field_73012_v.nextBoolean()) {
            Random r = entity.field_70170_p.field_73012_v;
            double rx = (0.01 * (r.nextInt(50) - r.nextInt(50)));
            double ry = 0.01 * r.nextInt(50);
            double rz = ry - (0.01 * r.nextInt(50));
            entity.field_70170_p.func_175688_a(EnumParticleTypes.WATER_SPLASH,
                    entity.field_70165_t + rx, entity.field_70163_u + ry, entity.field_70161_v + rz,
                    0d, -1d, 0d);
        }
    }

    public static void extinguishing(Entity entity) {
        Counter counter = wet.get(entity);
        // Each call spends 4 ticks of wetness while the entity is inside field_151581_o. With
        // fewer than 4 left nothing is spent, so a counter at 3 waits for tick to drain it.
        if (counter != null && counter.remaining >= 4 && entity.func_70055_a(Material.field_151581_o)) {
            counter.remaining -= 4;
            if (counter.remaining == 0)
                wet.remove(entity);
        }
    }

    @SubscribeEvent
    public void pour(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        EntityPlayer player = event.getEntityPlayer();
        if (target instanceof EntityAnimal && target.func_70089_S() && !player.func_175149_v()
                && player.func_184586_b(event.getHand()).func_77973_b() == Items.field_151131_as) {
            // Cancelled on both sides with SUCCESS so the default interaction does not run; only
            // the server then applies the effects.
            event.setCancellationResult(EnumActionResult.SUCCESS);
            event.setCanceled(true);
            if (target.field_70170_p.field_72995_K)
                return;
            // Plays an extra sound when the target was burning before the soak puts the fire out.
            if (target.func_70027_ad())
                target.func_184185_a(SoundEvents.field_187646_bt, 0.5f, 1f);
            soak(target, DURATION);
            target.func_70066_B();
            target.func_184185_a(SoundEvents.field_187547_bF, 0.8f, 1f);
            // The held stack in the same hand is replaced by field_151133_ar.
            player.func_184611_a(event.getHand(), new ItemStack(Items.field_151133_ar));
            if (target.field_70170_p instanceof WorldServer) {
                ((WorldServer) target.field_70170_p).func_175739_a(EnumParticleTypes.WATER_SPLASH, target.field_70165_t, target.field_70163_u + 0.5 + (target.field_70131_O / 2),
                        target.field_70161_v, DURATION, target.field_70130_N / 2, target.field_70131_O / 4, target.field_70130_N / 2, 0);
                // Clients already tracking the target get the new count at once; tracking sends
                // only when a player starts tracking.
                this.channel.sendToAllTracking(new Snapshot(target), target);
            }
        }
    }

    @SubscribeEvent
    public void tracking(PlayerEvent.StartTracking event) {
        // Sends only for entities still wet, so dry entities cost no packet.
        if (event.getEntityPlayer() instanceof EntityPlayerMP && remaining(event.getTarget()) > 0)
            this.channel.sendTo(new Snapshot(event.getTarget()), (EntityPlayerMP) event.getEntityPlayer());
    }

    public static final class Snapshot implements IMessage {
        /**
         * ticks travels as one byte; DURATION 200 fits as an unsigned value and is read back by
         * readUnsignedByte.
         */
        private int dimension, id, ticks;
        private UUID uuid;

        @SuppressWarnings("unused")
        public Snapshot() {
        }

        Snapshot(Entity entity) {
            this.dimension = entity.field_71093_bK;
            this.id = entity.func_145782_y();
            this.uuid = entity.func_110124_au();
            this.ticks = remaining(entity);
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(this.dimension).writeInt(this.id)
                    .writeLong(this.uuid.getMostSignificantBits()).writeLong(this.uuid.getLeastSignificantBits())
                    .writeByte(this.ticks);
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // Expects exactly 25 bytes: two ints, two longs and one byte. Any other length leaves
            // uuid null, which Handler rejects.
            if (buf.readableBytes() != 25)
                return;
            this.dimension = buf.readInt();
            this.id = buf.readInt();
            this.uuid = new UUID(buf.readLong(), buf.readLong());
            this.ticks = buf.readUnsignedByte();
        }
    }

    public static final class Handler implements IMessageHandler<Snapshot, IMessage> {
        @Override
        public IMessage onMessage(Snapshot message, MessageContext ctx) {
            // Accepts only client-side messages that have a uuid and a count from 1 to DURATION.
            if (ctx.side == Side.CLIENT && message.uuid != null && message.ticks > 0 && message.ticks <= DURATION) {
                RBoDMod.proxy.receiveWetness(message.dimension, message.id, message.uuid, message.ticks);
            }
            return null;
        }
    }
}
