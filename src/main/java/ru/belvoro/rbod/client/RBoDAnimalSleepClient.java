/*
 * Tracks animal sleep and eating state on the client by matching server updates to animals in the
 * current world. Network code calls enqueue and enqueueEating, which merge updates into static
 * inboxes under the class lock, stamping eating updates with visualTick. Each END client tick
 * moves them into per-instance pending maps, gives each qualifying animal a Binding with a unique
 * non-zero token, and confirms updates against that token and the UUID the server returns.
 * Confirmed sleep updates set the "RBoDAsleep" entity flag; eating updates set a local deadline
 * that getEatingTicks reads. The tick also requests snapshots and draws sleep smoke.
 */
package ru.belvoro.rbod.client;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleSmokeNormal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDAnimalSleep;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.compat.client.SmokeParticle;
import ru.belvoro.rbod.net.AnimalSleepNetwork;

@SideOnly(Side.CLIENT)
public final class RBoDAnimalSleepClient {
	/**
	 * Caps every inbox and pending map. Insertion order is kept and the first key is evicted, so
	 * the oldest entry goes first; re-putting a key removes it before inserting, which moves it to
	 * the end.
	 */
	private static final int LIMIT = 256;
	/**
	 * How long an update may wait for its binding to confirm it: counted in ticks for sleep
	 * updates and in visualTick age for eating updates.
	 */
	private static final int WAIT_TICKS = 100;

	/**
	 * One sleep-state message. snapshot and token are mutable because putLatest merges them from
	 * an older entry; expires is set only when the update moves into pending.
	 */
	private static final class Update {
		final int dimension;
		final int id;
		final UUID uuid;
		final boolean asleep;
		boolean snapshot;
		long token;
		int expires;
		Update(int dimension, int id, UUID uuid, boolean asleep, boolean snapshot, long token) {
			this.dimension = dimension;
			this.id = id;
			this.uuid = uuid;
			this.asleep = asleep;
			this.snapshot = snapshot;
			this.token = token;
		}
		/**
		 * Dimension, entity id and UUID together, so the same id with a different UUID is kept as
		 * a separate entry.
		 */
		String key() {
			return dimension + ":" + id + ":" + uuid;
		}
	}
	/**
	 * One eating message; remaining is clamped to 0..40 and visualEnd is the local visualTick at
	 * which the animation should stop.
	 */
	private static final class EatingUpdate {
		final int dimension;
		final int id;
		final int remaining;
		final UUID uuid;
		final long serverTick;
		final long token;
		final long receivedAt;
		final long visualEnd;

		/**
		 * Derives the deadline from the receipt tick plus the clamped remaining ticks: receivedAt
		 * 1000 with remaining 55 gives 1040, and remaining -3 gives 1000.
		 */
		EatingUpdate(int dimension, int id, UUID uuid, int remaining, long serverTick, long token, long receivedAt) {
			this(dimension, id, uuid, remaining, serverTick, token, receivedAt,
					receivedAt + Math.max(0, Math.min(40, remaining)));
		}

		EatingUpdate(int dimension, int id, UUID uuid, int remaining, long serverTick, long token, long receivedAt,
				long visualEnd) {
			this.dimension = dimension;
			this.id = id;
			this.uuid = uuid;
			this.remaining = Math.max(0, Math.min(40, remaining));
			this.serverTick = serverTick;
			this.token = token;
			this.receivedAt = receivedAt;
			this.visualEnd = visualEnd;
		}

		String key() {
			return dimension + ":" + id + ":" + uuid;
		}
	}
	/**
	 * Per-entity state keyed by entity id. The token is fixed at creation; uuid is learned from
	 * the first token-matched update; requestAt is the tick of the next snapshot request, starting
	 * at 0 so a new binding asks at once.
	 */
	private static final class Binding {
		final Entity entity;
		final long token;
		UUID uuid;
		int requestAt;
		/**
		 * Long.MIN_VALUE lets the first eating update pass the serverTick > eatingTick test.
		 */
		long eatingTick = Long.MIN_VALUE;
		long serverEnd = Long.MIN_VALUE;
		long visualEnd;

		Binding(Entity entity, long token) {
			this.entity = entity;
			this.token = token;
		}
	}
	private static final LinkedHashMap<String, Update> inbox = new LinkedHashMap<String, Update>();
	private static final LinkedHashMap<String, EatingUpdate> eatingInbox = new LinkedHashMap<String, EatingUpdate>();
	/**
	 * Changed only on the tick thread and never left at 0, because a zero token means "no token"
	 * in confirm and putLatest.
	 */
	private static long nextToken;
	/**
	 * Static and volatile because the tick thread advances it while enqueueEating reads it from
	 * the calling thread; it keeps counting across worlds.
	 */
	private static volatile long visualTick;
	/**
	 * pending, eatingPending and bindings are touched only inside onClientTick and clear, so they
	 * hold no lock.
	 */
	private final LinkedHashMap<String, Update> pending = new LinkedHashMap<String, Update>();
	private final LinkedHashMap<String, EatingUpdate> eatingPending = new LinkedHashMap<String, EatingUpdate>();
	private final LinkedHashMap<Integer, Binding> bindings = new LinkedHashMap<Integer, Binding>();
	private World currentWorld;
	private volatile boolean disconnected;
	private int ticks;
	/**
	 * Set on every END tick so the static getEatingTicks can reach this instance's bindings.
	 */
	private static RBoDAnimalSleepClient active;

	/**
	 * Holds the same class lock as the drain in onClientTick. Updates with a null UUID are
	 * dropped.
	 */
	public static synchronized void enqueue(int dimension, int id, UUID uuid, boolean asleep, boolean snapshot, long token) {
		if (uuid == null) return;
		putLatest(inbox, new Update(dimension, id, uuid, asleep, snapshot, token));
	}
	public static synchronized void enqueueEating(int dimension, int id, UUID uuid, int remaining, long serverTick, long token) {
		if (uuid != null) putEating(eatingInbox, new EatingUpdate(dimension, id, uuid, remaining, serverTick, token, visualTick));
	}

	/**
	 * A newer update replaces an older one with the same key, but keeps a snapshot flag set by
	 * either one and inherits the older token when its own is 0. Example: old (token 7, snapshot
	 * true) then new (token 0, snapshot false) stores the new asleep value with token 7 and
	 * snapshot true.
	 */
	private static void putLatest(LinkedHashMap<String, Update> map, Update update) {
		String key = update.key();
		Update previous = map.remove(key);
		if (previous != null) {
			update.snapshot |= previous.snapshot;
			if (update.token == 0) update.token = previous.token;
		}
		map.put(key, update);
		while (map.size() > LIMIT) map.remove(map.keySet().iterator().next());
	}
	private static void putEating(LinkedHashMap<String, EatingUpdate> map, EatingUpdate update) {
		String key = update.key();
		EatingUpdate previous = map.remove(key);
		if (previous != null) {
			// Keep the update with the furthest serverTick and, for the same
			// server end tick, the earliest local visual deadline.
			EatingUpdate newest = update.serverTick > previous.serverTick ? update : previous;
			long token = update.token != 0 ? update.token : previous.token;
			boolean sameEnd = update.serverTick + update.remaining == previous.serverTick + previous.remaining;
			long deadline = sameEnd ? Math.min(update.visualEnd, previous.visualEnd) : newest.visualEnd;
			long receivedAt = sameEnd ? Math.min(update.receivedAt, previous.receivedAt) : newest.receivedAt;
			update = new EatingUpdate(newest.dimension, newest.id, newest.uuid, newest.remaining,
					newest.serverTick, token, receivedAt, deadline);
		}
		map.put(key, update);
		while (map.size() > LIMIT) map.remove(map.keySet().iterator().next());
	}

	/**
	 * Exact class match, so subclasses of EntityCow or EntityPig are not treated as eaters.
	 */
	private static boolean eats(Entity entity) {
		return entity != null
				&& (entity.getClass() == EntityCow.class || entity.getClass() == EntityPig.class);
	}

	/**
	 * Returns 0..40 ticks of eating animation left. It is 0 unless the feature is on, this
	 * instance is connected and on the current world, and a binding exists for this exact entity
	 * object with a confirmed UUID. Example: visualEnd 1040 at visualTick 1025 gives 15.
	 */
	public static int getEatingTicks(Entity entity) {
		RBoDAnimalSleepClient client = active;
		if (!RBoDConfig.animalEatingAnimation || client == null || client.disconnected || entity == null
				|| entity.field_70128_L || !eats(entity) || client.currentWorld != Minecraft.func_71410_x().field_71441_e) return 0;
		Binding binding = client.bindings.get(entity.func_145782_y());
		if (binding == null || binding.entity != entity || binding.uuid == null) return 0;
		return (int) Math.max(0, Math.min(40, binding.visualEnd - visualTick));
	}

	/**
	 * Clears only per-instance state; callers clear the static inboxes separately under the lock.
	 */
	private void clear() {
		pending.clear();
		eatingPending.clear();
		bindings.clear();
	}

	/**
	 * Only the inboxes are cleared here; the flag makes the next tick clear the per-instance maps
	 * on the tick thread.
	 */
	@SubscribeEvent
	public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
		synchronized (RBoDAnimalSleepClient.class) {
			inbox.clear();
			eatingInbox.clear();
		}
		disconnected = true;
	}

	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event) {
		// Ignores unloads of worlds without field_72995_K set.
		if (!event.getWorld().field_72995_K) return;
		synchronized (RBoDAnimalSleepClient.class) {
			inbox.clear();
			eatingInbox.clear();
		}
		clear();
		// With currentWorld null, the next tick's world-change step clears per-instance state but
		// keeps inbox updates that have already arrived for the new world.
		currentWorld = null;
	}

	/**
	 * With a non-zero token, the update must carry this binding's token and agree with any UUID
	 * already learned; it then binds the UUID and delays the next snapshot request by 1200 ticks.
	 * A zero-token update is accepted only when the binding already holds the same UUID.
	 */
	private boolean confirm(Binding binding, UUID uuid, long token) {
		if (token != 0) {
			if (binding.token != token) return false;
			if (binding.uuid != null && !binding.uuid.equals(uuid)) return false;
			binding.uuid = uuid;
			binding.requestAt = ticks + 1200;
		}
		return binding.uuid != null && binding.uuid.equals(uuid);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		active = this;
		ticks++;
		// One prediction tick per unpaused client tick; incoming eating updates
		// are stamped with this counter from the network thread.
		if (world != null && !mc.func_147113_T()) visualTick++;
		// Runs after a disconnect so per-instance state is cleared on this thread, and drops
		// anything that arrived since.
		if (disconnected) {
			clear();
			synchronized (RBoDAnimalSleepClient.class) { inbox.clear(); eatingInbox.clear(); }
			disconnected = false;
		}
		if (world != currentWorld) {
			clear();
			synchronized (RBoDAnimalSleepClient.class) {
				// Inboxes are kept when there was no previous world, so updates that arrive before
				// the first world is seen survive.
				if (currentWorld != null) { inbox.clear(); eatingInbox.clear(); }
			}
			currentWorld = world;
		}

		synchronized (RBoDAnimalSleepClient.class) {
			for (Update u : inbox.values()) {
				// Expiry counts from the tick the update is drained, not from when the network
				// code received it.
				u.expires = ticks + WAIT_TICKS;
				putLatest(pending, u);
			}
			inbox.clear();
			for (EatingUpdate u : eatingInbox.values()) putEating(eatingPending, u);
			eatingInbox.clear();
		}
		// Without a world, everything pending is dropped rather than held.
		if (world == null) {
			clear();
			return;
		}

		Iterator<Map.Entry<Integer, Binding>> bound = bindings.entrySet().iterator();
		while (bound.hasNext()) {
			Map.Entry<Integer, Binding> entry = bound.next();
			// Drops a binding once its id resolves to another entity object or its entity has
			// field_70128_L set, so a reused id gets a fresh token.
			if (world.func_73045_a(entry.getKey().intValue()) != entry.getValue().entity || entry.getValue().entity.field_70128_L) bound.remove();
		}
		boolean enabled = RBoDConfig.animalSleep || RBoDConfig.animalEatingAnimation;
		if (enabled) for (Object object : world.field_72996_f) {
			if (!(object instanceof EntityAnimal)) continue;
			EntityAnimal animal = (EntityAnimal) object;
			// Skips animals with field_70128_L set, and animals that qualify for neither enabled
			// feature: sleep needs isSupported, eating needs eats.
			if (animal.field_70128_L || (!RBoDConfig.animalSleep || !RBoDAnimalSleep.isSupported(animal))
					&& (!RBoDConfig.animalEatingAnimation || !eats(animal))) continue;
			Integer id = animal.func_145782_y();
			if (!bindings.containsKey(id)) {
				if (++nextToken == 0) ++nextToken;
				bindings.put(id, new Binding(animal, nextToken));
			}
		} else clear();

		Iterator<Update> waiting = pending.values().iterator();
		while (waiting.hasNext()) {
			Update update = waiting.next();
			// Updates for another dimension or past their expiry are discarded.
			if (update.dimension != world.field_73011_w.getDimension() || ticks >= update.expires) {
				waiting.remove();
				continue;
			}
			Entity entity = world.func_73045_a(update.id);
			Binding binding = bindings.get(Integer.valueOf(update.id));
			// Stays pending while no binding for this exact entity exists yet, for example before
			// the animal has been bound on this client.
			if (binding == null || binding.entity != entity) continue;
			if (confirm(binding, update.uuid, update.token)) {
				// The flag is written false whenever animalSleep is off, whatever the server sent.
				entity.getEntityData().func_74757_a("RBoDAsleep", RBoDConfig.animalSleep && update.asleep);
				waiting.remove();
			} else if (update.token != 0 || binding.uuid != null) waiting.remove();
		}
		Iterator<EatingUpdate> eating = eatingPending.values().iterator();
		while (eating.hasNext()) {
			EatingUpdate update = eating.next();
			// Clamped at 0 so an update stamped after the current visualTick still counts as
			// fresh.
			long age = Math.max(0, visualTick - update.receivedAt);
			if (update.dimension != world.field_73011_w.getDimension() || age >= WAIT_TICKS) {
				eating.remove();
				continue;
			}
			Binding binding = bindings.get(Integer.valueOf(update.id));
			if (binding == null || binding.entity != world.func_73045_a(update.id)) continue;
			// A binding made only for sleep support never takes eating updates.
			if (!eats(binding.entity)) {
				eating.remove();
				continue;
			}
			if (confirm(binding, update.uuid, update.token)) {
				// Only a later serverTick changes the deadline. It never lies in the past, and for
				// the same server end tick the earlier local deadline is kept so repeats cannot
				// extend it. Example: end 120 bound with visualEnd 1040, then serverTick 110
				// remaining 10 with visualEnd 1045 keeps 1040.
				if (update.serverTick > binding.eatingTick) {
					long deadline = Math.max(visualTick, update.visualEnd);
					long serverEnd = update.serverTick + update.remaining;
					binding.visualEnd = serverEnd == binding.serverEnd
							? Math.min(binding.visualEnd, deadline) : deadline;
					binding.eatingTick = update.serverTick;
					binding.serverEnd = serverEnd;
					// A zero remaining or a disabled animation ends the animation immediately.
					if (update.remaining == 0 || !RBoDConfig.animalEatingAnimation) binding.visualEnd = visualTick;
				}
				// Confirmed updates are removed even when their serverTick is stale.
				eating.remove();
			} else if (update.token != 0 || binding.uuid != null) eating.remove();
		}

		// At most eight snapshot requests per tick.
		int requested = 0;
		for (Map.Entry<Integer, Binding> entry : bindings.entrySet()) {
			Binding binding = entry.getValue();
			// Bindings are visited in insertion order; a binding asked this tick waits 40 ticks,
			// so later ones are reached on following ticks once the cap of eight is hit.
			if (!enabled || ticks < binding.requestAt) continue;
			AnimalSleepNetwork.requestSnapshot(world.field_73011_w.getDimension(), entry.getKey().intValue(), binding.token);
			binding.requestAt = ticks + 40;
			if (++requested >= 8) break;
		}

		// Sleep smoke every 40 ticks: none on minimal particles, about half on decreased.
		if (RBoDConfig.animalSleep && mc.field_71439_g != null && !mc.func_147113_T() && ticks % 40 == 0 && mc.field_71474_y.field_74362_aa != 2) {
			int shown = 0;
			for (Binding binding : bindings.values()) {
				// The cast holds because bindings are created only for EntityAnimal instances.
				EntityAnimal animal = (EntityAnimal) binding.entity;
				// Skips animals not asleep, with field_70128_L set, or beyond 256.0 by
				// func_70068_e from the player; when field_74362_aa is 1, a random coin flip skips
				// the animal.
				if (!RBoDAnimalSleep.isAsleep(animal) || animal.field_70128_L || animal.func_70068_e(mc.field_71439_g) > 256.0D
						|| mc.field_71474_y.field_74362_aa == 1 && world.field_73012_v.nextBoolean()) continue;
				ParticleSmokeNormal smoke = new SmokeParticle(world, animal.field_70165_t, animal.field_70163_u + animal.field_70131_O + 0.15D, animal.field_70161_v, 0.0D, 0.012D, 0.0D, 0.2F);
				smoke.func_70538_b(0.85F, 0.89F, 0.94F);
				mc.field_71452_i.func_78873_a(smoke);
				// No more than four smoke particles per burst.
				if (++shown >= 4) break;
			}
		}
	}
}
