/*
 * Keeps a queue of waves, each a first-in-first-out flood that turns air or classic-water cells
 * into water sources starting from seeded cells. A shared map from packed cell to owning wave
 * ensures no cell has two owners. placeSeed and adopt claim starting cells. The Ticks handler
 * calls advance once per world tick; each step takes one frontier node from the wave at the head
 * of the queue and re-queues the wave at the tail. A wave is dropped when it reaches LIMIT or runs
 * out of frontier, releasing its claims. Waves and ids are saved to NBT, and restored data is
 * validated before use.
 */
package ru.belvoro.rbod.world;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;

/**
 * Per-world saved state for classic water: waves that spread still water
 * from seeded sources, a few frontier cells per world tick, each up to a
 * per-wave cell cap. Claims map cells to the wave that owns them.
 */
public final class ClassicFloods extends WorldSavedData {
    /** Per-wave cap on claimed cells. */
    public static final int LIMIT = 4096;
    /** Frontier nodes processed per world tick, across all waves. */
    public static final int NODES_PER_TICK = 32;
    /** Cap on active waves. */
    public static final int MAX_WAVES = 64;

    /** Spread order: below first, then the four sides. */
    private static final int[] DX = {0, -1, 1, 0, 0};
    private static final int[] DY = {-1, 0, 0, 0, 0};
    private static final int[] DZ = {0, 0, 0, -1, 1};

    private static final String KEY = "rbod_classic_floods";

    /**
     * visited holds every cell this wave has claimed; frontier holds claimed cells still waiting
     * to spread, each of which is also in visited.
     */
    private static final class Wave {
        int id;
        /** Number of cells claimed so far. */
        int used;
        final ArrayDeque<Long> frontier = new ArrayDeque<Long>();
        final HashSet<Long> visited = new HashSet<Long>();
    }

    private final ArrayDeque<Wave> waves = new ArrayDeque<Wave>();
    /**
     * The single owner table for all waves; it is not saved, but rebuilt on load from each
     * restored wave's visited cells.
     */
    private final Map<Long, Wave> claims = new HashMap<Long, Wave>();
    /**
     * The next id to try; create skips ids held by active waves and wraps back to 1 on overflow.
     */
    private int nextId = 1;

    public ClassicFloods() {
        super(KEY);
    }

    public ClassicFloods(String name) {
        super(name);
    }

    public static ClassicFloods get(World w) {
        // Reuses the instance stored under KEY for this world, or registers a fresh one so later
        // calls get the same object.
        ClassicFloods d = (ClassicFloods) w.getPerWorldStorage().func_75742_a(ClassicFloods.class, KEY);
        if (d == null) {
            d = new ClassicFloods();
            w.getPerWorldStorage().func_75745_a(KEY, d);
        }
        return d;
    }

    /** Seeds the given wave (or a new one) at a cell and returns a wave id;
     * an already claimed cell keeps its owner. */
    public static int placeSeed(World w, int x, int y, int z, int wave) {
        // Rejected or unloaded cells return the caller's wave argument unchanged.
        if (w.field_72995_K || !valid(x, y, z) || !w.func_175667_e(new BlockPos(x, y, z)))
            return wave;
        ClassicFloods d = get(w);
        long p = pack(x, y, z);
        Wave claimed = d.claims.get(p);
        // For an owned cell, a positive caller id is returned as is, even when another wave owns
        // the cell; otherwise the owner's id is returned.
        if (claimed != null)
            return wave > 0 ? wave : claimed.id;
        // Ids are always positive, so a wave of 0 never matches and leads to a new wave.
        Wave target = d.find(wave);
        if (target == null)
            target = d.create();
        // create returns null once MAX_WAVES waves are active.
        if (target == null)
            return wave;
        // The id is returned even if add refuses the cell; a new wave left with an empty frontier
        // is dropped on its first turn in advance.
        d.add(w, target, x, y, z, true);
        return target.id;
    }

    /** Claims a touched cell for its own wave, a neighbour's wave, or a new one. */
    public static void adopt(World w, int x, int y, int z) {
        if (w.field_72995_K || !valid(x, y, z) || !w.func_175667_e(new BlockPos(x, y, z)))
            return;
        ClassicFloods d = get(w);
        Wave wave = d.claims.get(pack(x, y, z));
        if (wave == null) {
            // Neighbours are tried in spread order, below first, and the first owned one supplies
            // the wave.
            for (int i = 0; i < 5; i++) {
                if (!valid(x + DX[i], y + DY[i], z + DZ[i]))
                    continue;
                wave = d.claims.get(pack(x + DX[i], y + DY[i], z + DZ[i]));
                if (wave != null)
                    break;
            }
        }
        if (wave == null)
            wave = d.create();
        // add also refuses a cell already present in claims, at LIMIT, or holding any other block,
        // so all of these cases reach the fallback below.
        if (wave != null && d.add(w, wave, x, y, z, true))
            return;
        // Classic water that no wave could claim reverts to a plain water source.
        if (w.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == RBoDMod.waterClassic)
            w.func_180501_a(new BlockPos(x, y, z),
                    Legacy.state(Blocks.field_150355_j, 0), 2);
    }

    /** Claims a cell for the wave: air or classic water, or, when seeding,
     * also an existing still water source. */
    private boolean add(World w, Wave wave, int x, int y, int z, boolean seed) {
        // The bounds check comes before pack, which only holds coordinates that valid accepts.
        if (wave.used >= LIMIT || !valid(x, y, z) || !w.func_175667_e(new BlockPos(x, y, z)))
            return false;
        long p = pack(x, y, z);
        if (claims.containsKey(p))
            return false;
        Block b = w.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
        // Air and classic water are always accepted. A water block with metadata 0 is accepted
        // only when seeding, so advance (seed false) never claims an existing source next to the
        // flood.
        if (b != Blocks.field_150350_a && b != RBoDMod.waterClassic
                && (!seed || b != Blocks.field_150355_j || Legacy.meta(w, x, y, z) != 0))
            return false;
        // Anything that is not water yet becomes a water source.
        if (b != Blocks.field_150355_j
                && !w.func_180501_a(new BlockPos(x, y, z),
                Legacy.state(Blocks.field_150355_j, 0), 2))
            return false;
        // Counting, visiting, queueing and claiming happen together, so used always equals the
        // number of cells this wave has claimed.
        wave.used++;
        wave.visited.add(p);
        wave.frontier.addLast(p);
        claims.put(p, wave);
        func_76185_a();
        return true;
    }

    /**
     * Linear search over at most MAX_WAVES, so at most 64 comparisons.
     */
    private Wave find(int id) {
        for (Wave wave : waves)
            if (wave.id == id)
                return wave;
        return null;
    }

    private Wave create() {
        if (waves.size() >= MAX_WAVES)
            return null;
        Wave wave = new Wave();
        // Example: with nextId at Integer.MAX_VALUE, the wave takes that id, the increment
        // overflows to a negative value, and nextId resets to 1.
        do {
            wave.id = nextId++;
            if (nextId <= 0)
                nextId = 1; // ids stay positive on overflow
        } while (find(wave.id) != null); // skip ids still held by active waves
        waves.addLast(wave);
        func_76185_a();
        return wave;
    }

    /** Round-robin over the waves, at most NODES_PER_TICK frontier nodes per call. */
    public void advance(World w) {
        if (w.field_72995_K)
            return;
        // Each iteration handles one node from one wave. With three active waves, the 32 steps
        // rotate to give roughly 11 nodes each. An empty queue ends the loop early.
        for (int n = 0; n < NODES_PER_TICK && !waves.isEmpty(); n++) {
            Wave wave = waves.removeFirst();
            // A capped wave or one with an empty frontier skips spreading and falls straight to
            // the drop branch below.
            if (wave.used < LIMIT && !wave.frontier.isEmpty()) {
                long p = wave.frontier.removeFirst();
                int x = x(p), y = y(p), z = z(p);
                if (!w.func_175667_e(new BlockPos(x, y, z))) {
                    wave.frontier.addLast(p); // retry later
                } else if (w.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150355_j
                        && Legacy.meta(w, x, y, z) == 0) {
                    // Reached only while the cell is still a water source with metadata 0; a cell
                    // replaced since its claim is consumed without spreading.
                    boolean waiting = false;
                    // Stops as soon as the wave reaches LIMIT, even partway through the five
                    // neighbours.
                    for (int i = 0; i < 5 && wave.used < LIMIT; i++) {
                        int tx = x + DX[i], ty = y + DY[i], tz = z + DZ[i];
                        if (!valid(tx, ty, tz))
                            continue;
                        if (!w.func_175667_e(new BlockPos(tx, ty, tz))) {
                            waiting = true;
                            continue;
                        }
                        // Refused neighbours (blocked, already claimed or off-limits) are skipped;
                        // accepted ones join the end of the frontier.
                        add(w, wave, tx, ty, tz, false);
                    }
                    // A node with an unloaded neighbour is queued again so that side can be tried
                    // once it loads; neighbours claimed on the first pass are refused by add on
                    // the retry.
                    if (waiting && wave.used < LIMIT)
                        wave.frontier.addLast(p);
                }
            }
            if (wave.used >= LIMIT || wave.frontier.isEmpty()) {
                // Finished (capped or spent): drop the claims so positions
                // stay adoptable, and stop cycling.
                for (Long c : wave.visited)
                    if (claims.get(c) == wave)
                        claims.remove(c);
            } else {
                waves.addLast(wave);
            }
            func_76185_a();
        }
    }

    public static final class Ticks {
        @SubscribeEvent
        public void tick(TickEvent.WorldTickEvent event) {
            // Only the END phase triggers advance, so the waves move once per tick rather than
            // twice.
            if (event.phase != TickEvent.Phase.END || event.world.field_72995_K)
                return;
            get(event.world).advance(event.world);
        }
    }

    private static boolean valid(int x, int y, int z) {
        // The horizontal bound keeps every accepted x and z inside 26 signed bits, which pack and
        // its decoders rely on.
        return y >= 0 && y < 256 && x >= -29999984 && x <= 29999984
                && z >= -29999984 && z <= 29999984;
    }

    private static long pack(int x, int y, int z) {
        // Packs x into bits 34 and up, z into bits 8 to 33 and y into bits 0 to 7. Example: (1,
        // 64, -1) gives (1 << 34) | (0x3FFFFFF << 8) | 64.
        return ((x & 0x3FFFFFFL) << 34) | ((z & 0x3FFFFFFL) << 8) | (y & 0xFFL);
    }

    private static int x(long p) {
        // Shifting left by 6 and then arithmetic right by 6 sign-extends the 26-bit field, so a
        // stored field of 0x3FFFFFF decodes back to -1.
        return (int) (p >> 34) << 6 >> 6;
    }

    private static int z(long p) {
        return (int) (p >> 8 & 0x3FFFFFFL) << 6 >> 6;
    }

    private static int y(long p) {
        // y is read as 8 unsigned bits, covering exactly the 0 to 255 range that valid allows.
        return (int) (p & 0xFF);
    }

    private static int[] coordinates(Iterable<Long> positions, int size) {
        // The array length is fixed from size, so size must equal the number of positions
        // iterated.
        int[] coordinates = new int[size * 3];
        int i = 0;
        for (Long p : positions) {
            coordinates[i++] = x(p);
            coordinates[i++] = y(p);
            coordinates[i++] = z(p);
        }
        return coordinates;
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        // Claims are not written; they follow from each wave's visited cells and are rebuilt in
        // the load method.
        nbt.func_74768_a("Next", nextId);
        NBTTagList waveTags = new NBTTagList();
        for (Wave wave : waves) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Id", wave.id);
            tag.func_74768_a("Used", wave.used);
            tag.func_74783_a("Visited", coordinates(wave.visited, wave.visited.size()));
            tag.func_74783_a("Frontier", coordinates(wave.frontier, wave.frontier.size()));
            waveTags.func_74742_a(tag);
        }
        nbt.func_74782_a("Waves", waveTags);
        return nbt;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        waves.clear();
        claims.clear();
        // A missing or non-positive Next becomes 1.
        nextId = Math.max(1, nbt.func_74762_e("Next"));
        NBTTagList waveTags = nbt.func_150295_c("Waves", 10);
        // List entries beyond MAX_WAVES are ignored.
        for (int i = 0; i < Math.min(MAX_WAVES, waveTags.func_74745_c()); i++) {
            NBTTagCompound tag = waveTags.func_150305_b(i);
            Wave wave = new Wave();
            wave.id = tag.func_74762_e("Id");
            wave.used = tag.func_74762_e("Used");
            int[] visited = tag.func_74759_k("Visited");
            int[] frontier = tag.func_74759_k("Frontier");
            // Skip malformed, duplicate or already capped waves.
            if (wave.id <= 0 || find(wave.id) != null || wave.used < 1 || wave.used >= LIMIT
                    || visited.length % 3 != 0 || frontier.length % 3 != 0
                    || visited.length > LIMIT * 3 || frontier.length > LIMIT * 3
                    || wave.used < visited.length / 3)
                continue;
            boolean corrupt = false;
            // Stage the whole wave; publish nothing until every entry validates.
            for (int j = 0; j < visited.length; j += 3) {
                if (!valid(visited[j], visited[j + 1], visited[j + 2])) {
                    corrupt = true;
                    break;
                }
                long p = pack(visited[j], visited[j + 1], visited[j + 2]);
                // A cell already claimed by an earlier restored wave, or listed twice in this one,
                // marks the wave corrupt.
                if (claims.containsKey(p) || !wave.visited.add(p)) {
                    corrupt = true;
                    break;
                }
            }
            HashSet<Long> queued = new HashSet<Long>();
            // Every frontier cell must be one of the wave's visited cells and appear only once.
            for (int j = 0; !corrupt && j < frontier.length; j += 3) {
                long p = pack(frontier[j], frontier[j + 1], frontier[j + 2]);
                if (!valid(frontier[j], frontier[j + 1], frontier[j + 2])
                        || !wave.visited.contains(p) || !queued.add(p)) {
                    corrupt = true;
                    break;
                }
                wave.frontier.addLast(p);
            }
            if (corrupt || wave.frontier.isEmpty())
                continue;
            // A wave with an empty frontier would only be dropped on its first turn, so it is left
            // out above. Claims are published here, only after the wave has passed every check.
            waves.addLast(wave);
            for (Long p : wave.visited)
                claims.put(p, wave);
        }
    }
}
