/*
 * Tracks a per-village food stock and a 0–100 prosperity score in per-world saved data, and uses
 * prosperity to change nearby farmland and crops. recordHarvest adds stock when a harvest is
 * reported near a village. Every 200 ticks, onWorldTick makes each village consume stock, moves
 * prosperity toward or away from a target based on population, and drops entries for villages that
 * are gone. Only villages with a player within 48 blocks get the random block probes, which
 * nourish or wither depending on which prosperity threshold was crossed. Everything runs only on
 * the server side of dimension 0.
 */
package ru.belvoro.rbod;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.Village;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

/**
 * Опциональная простая "экономика деревни".
 * Хранит запасы через WorldSavedData и меняет процветание (prosperity),
 * что даёт заметный вайб: еда/рост при высоком процветании, засуха/упадок при низком.
 */
public final class RBoDVillageEconomy {
    /**
     * 20 ticks per second times 10, so the update body runs when the world's tick counter is a
     * multiple of 200.
     */
    private static final int PERIOD = 20 * 10;          // раз в 10 секунд
    /**
     * The effect bands are inclusive: 66–100 nourishes, 0–33 withers, and 34–65 leaves blocks
     * alone.
     */
    private static final int ABUNDANCE = 66;            // процветание "хорошо"
    private static final int FAMINE = 33;               // процветание "плохо"
    private static final int PROSPERITY_STEP = 2;       // 2% шаг

    /**
     * Target stock is population times this, e.g. 5 villagers want 20 units before prosperity
     * rises.
     */
    private static final int BUFFER_PER_VILLAGER = 4;   // запас считается от жителей
    private static final int CROP_VALUE = 3;            // единиц урожая за сбор

    private static final double WATCH_RANGE = 48.0;     // эффект отображается только рядом с игроком
    private static final int PROBES_PER_VILLAGE = 6;
    private static final int GROWTH_BOOST_CHANCE = 96;   // шанс 1 из N на пробу

    // Культуры, которые увядают при голоде.
    private static final Block[] CROPS = new Block[]{
            Blocks.field_150464_aj, // wheat
            Blocks.field_150459_bM, // carrots
            Blocks.field_150469_bN  // potatoes
    };

    /** Вызывать при сборе урожая игроком (на логическом сервере). */
    public static void recordHarvest(World world, int x, int y, int z) {
        if (!RBoDConfig.villageEconomy) return;
        if (world == null || world.field_72995_K || world.field_73011_w.getDimension() != 0) return;
        if (world.field_72982_D == null) return;

        // Finds a village within 32 blocks of the harvest. The stock is keyed by that village's
        // center, so a harvest credits whichever village's center is found.
        Village village = world.field_72982_D.func_176056_a(new BlockPos(x, y, z), 32);
        if (village == null) return;
        BlockPos c = village.func_180608_a();

        RBoDEconomyData data = load(world);
        RBoDEconomyData.VillageEconomy econ = data.get(RBoDEconomyData.keyFor(c.func_177958_n(), c.func_177956_o(), c.func_177952_p()));
        // Negative stock counts as zero, and the sum is done in long and capped at
        // Integer.MAX_VALUE so repeated harvests cannot wrap around.
        econ.stock = (int) Math.min((long) Integer.MAX_VALUE, Math.max(0, econ.stock) + (long) CROP_VALUE);
        // Flags the saved data after each change so the new stock is written with the world.
        data.func_76185_a();
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
        World world = event.world;
        if (world == null || world.field_72995_K || world.field_73011_w.getDimension() != 0) return;
        if ((world.func_82737_E() % PERIOD) != 0) return;
        // Economies only advance while the world has players in it.
        if (world.field_73010_i.isEmpty()) return;
        if (world.field_72982_D == null) return;

        List villages = world.field_72982_D.func_75540_b();
        if (villages == null || villages.isEmpty()) return;

        RBoDEconomyData data = load(world);
        Random rand = world.field_73012_v;
        // Collects the keys of every village seen this pass so that pruneDeadVillages can drop the
        // others afterwards.
        Set live = new HashSet();

        for (int i = 0; i < villages.size(); i++) {
            Village village = (Village) villages.get(i);
            // Villages rejected by this check are skipped and not added to live, so their stored
            // economy is removed at the end of this pass.
            if (village.func_75566_g()) continue;

            BlockPos c = village.func_180608_a();
            String key = RBoDEconomyData.keyFor(c.func_177958_n(), c.func_177956_o(), c.func_177952_p());
            live.add(key);

            RBoDEconomyData.VillageEconomy econ = data.get(key);
            int pop = Math.max(0, village.func_75562_e());

            // Each villager eats one unit per period, floored at zero, e.g. stock 3 with 5
            // villagers becomes 0.
            econ.stock = (int) Math.max(0L, (long) econ.stock - pop);

            if (pop <= 0) {
                econ.prosperity = Math.max(0, econ.prosperity - PROSPERITY_STEP);
            } else {
                // Worked case: pop 5 gives want 20. Stock 21 raises prosperity by 2, stock 19
                // lowers it by 2, and exactly 20 leaves it unchanged. Results are clamped to
                // 0–100.
                long want = (long) pop * BUFFER_PER_VILLAGER;
                if (econ.stock > want) {
                    econ.prosperity = Math.min(100, econ.prosperity + PROSPERITY_STEP);
                } else if (econ.stock < want) {
                    econ.prosperity = Math.max(0, econ.prosperity - PROSPERITY_STEP);
                }
            }
            data.func_76185_a();

            // Effects run only when a player is within WATCH_RANGE of the village center, so
            // villages far from players still update their numbers but do not change blocks.
            if (world.func_184137_a(c.func_177958_n() + 0.5D, c.func_177956_o() + 0.5D, c.func_177952_p() + 0.5D, WATCH_RANGE, false) != null) {
                applyReadableEffects(world, rand, village, econ);
            }
        }

        pruneDeadVillages(data, live);
    }

    // Removes stored economies of villages that no longer exist.
    private static void pruneDeadVillages(RBoDEconomyData data, Set live) {
        Set keys = data.keys();
        if (keys.size() == live.size()) return;
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (!live.contains(key)) {
                it.remove();
                data.func_76185_a();
            }
        }
    }

    private void applyReadableEffects(World world, Random rand, Village village, RBoDEconomyData.VillageEconomy econ) {
        boolean abundant = econ.prosperity >= ABUNDANCE;
        boolean famished = econ.prosperity <= FAMINE;
        if (!abundant && !famished) return;

        BlockPos c = village.func_180608_a();
        // Probes fall in a square of side 2·radius+1 around the center, e.g. radius 2 gives
        // offsets −2..+2. The minimum of 2 keeps nextInt's bound positive.
        int radius = Math.max(2, village.func_75568_b());

        for (int p = 0; p < PROBES_PER_VILLAGE; p++) {
            int x = c.func_177958_n() + rand.nextInt(radius * 2 + 1) - radius;
            int z = c.func_177952_p() + rand.nextInt(radius * 2 + 1) - radius;
            if (!world.func_175667_e(new BlockPos(x, 64, z))) continue;
            // Positions with groundY below 1 are skipped.
            int groundY = world.func_189649_b(x, z) - 1;
            if (groundY < 1) continue;

            if (abundant) nourish(world, rand, groundY, x, z);
            else wither(world, groundY, x, z);
        }
    }

    private void nourish(World world, Random rand, int groundY, int x, int z) {
        Block ground = world.func_180495_p(new BlockPos(x, groundY, z)).func_177230_c();
        if (ground == Blocks.field_150458_ak) {
            // Raises the ground block's meta to 7 when it is lower, then tries the block above it.
            if (Legacy.meta(world, x, groundY, z) < 7) Legacy.setMeta(world, x, groundY, z, 7, 2);
            boostGrowth(world, rand, world.func_180495_p(new BlockPos(x, groundY + 1, z)).func_177230_c(), x, groundY + 1, z);
        }
    }

    private void boostGrowth(World world, Random rand, Block block, int x, int y, int z) {
        // The growth step runs only for IGrowable blocks standing on the same ground block that
        // nourish checked, and only when the IGrowable check passes.
        if (!(block instanceof IGrowable)) return;
        Block under = world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
        if (under != Blocks.field_150458_ak) return;
        if (!((IGrowable) block).func_176473_a(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z)), false)) return;

        // Even after every check passes, only 1 probe in 96 calls the block's update.
        if (rand.nextInt(GROWTH_BOOST_CHANCE) != 0) return;
        block.func_180650_b(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z)), rand);
    }

    private void wither(World world, int groundY, int x, int z) {
        Block ground = world.func_180495_p(new BlockPos(x, groundY, z)).func_177230_c();
        Block above = world.func_180495_p(new BlockPos(x, groundY + 1, z)).func_177230_c();

        // A crop is handled before the ground, and the method returns afterwards. The soil under a
        // living crop is therefore never reverted in the same probe.
        if (isCrop(above)) {
            int meta = Legacy.meta(world, x, groundY + 1, z);
            // Crops lose one meta step per hit. At meta 0 the break event is played and the block
            // is replaced.
            if (meta > 0) Legacy.setMeta(world, x, groundY + 1, z, meta - 1, 2);
            else {
                world.func_175718_b(2001, new BlockPos(x, groundY + 1, z), Block.func_149682_b(above));
                world.func_180501_a(new BlockPos(x, groundY + 1, z), Legacy.state(Blocks.field_150350_a, 0), 2);
            }
            return;
        }

        if (ground == Blocks.field_150458_ak) {
            // The ground block first has its meta reset to 0 and is replaced by field_150346_d
            // only on a later hit. This takes two probes in all.
            if (Legacy.meta(world, x, groundY, z) > 0) Legacy.setMeta(world, x, groundY, z, 0, 2);
            else world.func_180501_a(new BlockPos(x, groundY, z), Legacy.state(Blocks.field_150346_d, 0), 2);
            return;
        }

        if ((ground == Blocks.field_150346_d || ground == Blocks.field_150349_c) && world.func_175623_d(new BlockPos(x, groundY + 1, z))) {
            // Plain ground with an empty block above gets field_150329_H with meta 0 placed on
            // top.
            world.func_180501_a(new BlockPos(x, groundY + 1, z), Legacy.state(Blocks.field_150329_H, 0), 2);
        }
    }

    private static boolean isCrop(Block block) {
        for (int i = 0; i < CROPS.length; i++) if (block == CROPS[i]) return true;
        return false;
    }

    private static RBoDEconomyData load(World world) {
        // Gets or creates the shared instance under "rbod_economy". Registering a new one means
        // later calls in the same world return the same object.
        RBoDEconomyData data = (RBoDEconomyData) world.getPerWorldStorage().func_75742_a(RBoDEconomyData.class, "rbod_economy");
        if (data == null) {
            data = new RBoDEconomyData("rbod_economy");
            world.getPerWorldStorage().func_75745_a("rbod_economy", data);
        }
        return data;
    }
}
