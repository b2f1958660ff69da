package ru.belvoro.rbod.client;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDAnimalPetting;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.client.model.PettingPose;

@SideOnly(Side.CLIENT)
public final class RBoDAnimalPettingClient {
    private static final class Notice {
        final int dimension;
        final int id;
        final UUID uuid;
        final long serverTick;
        final long receivedAt;

        Notice(int dimension, int id, UUID uuid, long serverTick) {
            this.dimension = dimension;
            this.id = id;
            this.uuid = uuid;
            this.serverTick = serverTick;
            // The stamp is taken from clock at construction. A notice re-queued after a miss keeps
            // its original stamp, which lets it expire.
            receivedAt = clock;
        }
    }

    private static final class Animation {
        final Entity entity;
        final long serverTick;
        final int startedAt;

        Animation(Entity entity, long serverTick) {
            this.entity = entity;
            this.serverTick = serverTick;
            // The animation is timed by the entity's own tick counter, so it stays in step with
            // that entity even when ticks and notices arrive out of step.
            startedAt = entity.field_70173_aa;
        }
    }

    private static final int LIMIT = 256;
    private static final int WAIT_TICKS = 20;
    private static final ArrayDeque<Notice> inbox = new ArrayDeque<>();
    private static final LinkedHashMap<Integer, Animation> animations = new LinkedHashMap<>();
    /**
     * inbox is the only structure touched under a lock; clock and disconnected are volatile so
     * enqueue can read them alongside the tick handler.
     */
    private static volatile long clock;
    private static volatile boolean disconnected;
    private static World world;
    private static float partialTick;

    public static void enqueue(int dimension, int id, UUID uuid, long serverTick) {
        if (uuid == null || disconnected || !RBoDConfig.animalPetting) return;
        synchronized (inbox) {
            // When the queue overflows, the oldest notices are dropped first, keeping at most
            // LIMIT.
            inbox.addLast(new Notice(dimension, id, uuid, serverTick));
            while (inbox.size() > LIMIT) inbox.removeFirst();
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        clock += 1;
        World current = Minecraft.func_71410_x().field_71441_e;
        // disconnected is cleared only when a new, non-null world appears, so notices stay
        // rejected between a disconnect and the next world.
        if (current != world) {
            animations.clear();
            world = current;
            if (current != null) {
                disconnected = false;
            }
        }
        if (current == null || disconnected || !RBoDConfig.animalPetting) {
            animations.clear();
            synchronized (inbox) {
                inbox.clear();
            }
            return;
        }
        int count;
        synchronized (inbox) {
            // Only the notices present at the start of the tick are processed, so a notice
            // re-queued in the loop is not retried in the same tick.
            count = Math.min(LIMIT, inbox.size());
        }
        for (int i = 0; i < count; i++) {
            Notice notice;
            synchronized (inbox) {
                notice = inbox.pollFirst();
            }
            if (notice == null) break;
            // A notice is dropped once more than WAIT_TICKS have passed since it was received, or
            // if it names another dimension than the one now loaded.
            if (clock - notice.receivedAt > WAIT_TICKS || current.field_73011_w.getDimension() != notice.dimension) {
                continue;
            }
            Entity entity = current.func_73045_a(notice.id);
            if (entity == null) {
                // The entity may not have arrived on the client yet; retry until the notice expires.
                synchronized (inbox) {
                    inbox.addLast(notice);
                    while (inbox.size() > LIMIT) inbox.removeFirst();
                }
                continue;
            }
            // The UUID must match, so a notice whose id now belongs to a different entity is
            // ignored.
            if (!notice.uuid.equals(entity.func_110124_au())) continue;
            if (!RBoDAnimalPetting.supports(entity) || !entity.func_70089_S()) continue;
            Animation existing = animations.get(notice.id);
            // A duplicate or older notice for an entity that is already animating does not restart
            // the animation; a newer server tick does.
            if (existing != null && existing.entity == entity && notice.serverTick <= existing.serverTick) {
                continue;
            }
            // Removing before putting moves the id to the end of insertion order, so when the map
            // exceeds LIMIT the least recently started animation is evicted first.
            animations.remove(notice.id);
            animations.put(notice.id, new Animation(entity, notice.serverTick));
            while (animations.size() > LIMIT) {
                animations.remove(animations.keySet().iterator().next());
            }
        }
        Iterator<Map.Entry<Integer, Animation>> iterator = animations.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Animation> entry = iterator.next();
            Animation animation = entry.getValue();
            long age = (long) animation.entity.field_70173_aa - animation.startedAt;
            // An animation ends after 40 entity ticks. It also ends if the entity died, if its id
            // now maps to another entity, or if the entity's tick counter went backwards.
            if (!animation.entity.func_70089_S()
                    || current.func_73045_a(entry.getKey()) != animation.entity
                    || age < 0
                    || age >= 40L) {
                iterator.remove();
            }
        }
    }

    @SubscribeEvent
    public void onRender(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            // The partial tick is clamped to [0,1] so getAge never adds more than one tick of
            // interpolation.
            partialTick = Math.max(0, Math.min(1, event.renderTickTime));
        }
    }

    /**
     * Returns -1 whenever no animation applies. Otherwise it returns the elapsed ticks plus the
     * partial tick: started at 100, now at 112 with partial 0.25, it gives 12.25.
     */
    private static float getAge(Entity entity) {
        if (!RBoDConfig.animalPetting || disconnected || world == null || entity == null
                || !entity.func_70089_S() || entity.field_70170_p != world
                || Minecraft.func_71410_x().field_71441_e != world) {
            return -1;
        }
        Animation animation = animations.get(entity.func_145782_y());
        if (animation == null || animation.entity != entity) return -1;
        return (long) entity.field_70173_aa - animation.startedAt + partialTick;
    }

    public static float getPitch(Entity entity) {
        return PettingPose.angle(getAge(entity));
    }

    public static float getOffset(Entity entity) {
        return PettingPose.offset(getAge(entity));
    }

    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        disconnected = true;
        synchronized (inbox) {
            inbox.clear();
        }
    }

    @SubscribeEvent
    public void onUnload(WorldEvent.Unload event) {
        // An unload for any other world is ignored. Clearing world makes the next tick treat the
        // current world as new.
        if (event.getWorld() != world) return;
        animations.clear();
        world = null;
        synchronized (inbox) {
            inbox.clear();
        }
    }
}
