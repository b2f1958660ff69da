/*
 * Buffers valid sync messages together with the connection they arrived on, until a caller polls
 * for the matching dimension and entity. The deque holds at most 32 entries in arrival order.
 * Every method locks the instance, so offer and poll may come from different threads.
 */
package ru.belvoro.rbod.skills.client;

import java.util.ArrayDeque;
import java.util.Iterator;

import net.minecraft.network.INetHandler;

import ru.belvoro.rbod.skills.net.MsgSyncSkills;

/** Short-lived holding area for sync payloads, matched later by connection, dimension and entity. */
public final class SkillSyncInbox {
    /**
     * Age limit, in the units of the now arguments, after which poll discards an entry.
     */
    private static final long LIFETIME = 5_000_000_000L;
    private final ArrayDeque<Entry> pending = new ArrayDeque<Entry>();

    private static final class Entry {
        final MsgSyncSkills message;
        final INetHandler connection;
        final long received;

        Entry(MsgSyncSkills message, INetHandler connection, long received) {
            this.message = message;
            this.connection = connection;
            this.received = received;
        }
    }

    public synchronized void offer(MsgSyncSkills message, INetHandler connection, long now) {
        if (!message.valid || connection == null) {
            return;
        }
        // When the deque is full, the oldest entry is dropped to make room for the new one.
        if (pending.size() == 32) {
            pending.removeFirst();
        }
        pending.addLast(new Entry(message, connection, now));
    }

    public synchronized MsgSyncSkills poll(INetHandler connection, int dimension, int entityId, long now) {
        Iterator<Entry> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Entry entry = iterator.next();
            // Expired entries are pruned only up to the first match, and connections are compared
            // by identity, so the oldest matching entry wins.
            if (now - entry.received >= LIFETIME) {
                iterator.remove();
                continue;
            }
            if (entry.connection == connection && entry.message.dimension == dimension && entry.message.entityId == entityId) {
                iterator.remove();
                return entry.message;
            }
        }
        return null;
    }

    public synchronized void clear() {
        pending.clear();
    }
}
