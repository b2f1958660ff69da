// Stand-in for the host API (1.12.2): the server world.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;

public class WorldServer extends World implements IThreadListener {
    private final MinecraftServer field_73061_a;
    private final EntityTracker field_73062_L;
    private final List<Pending> pending = new ArrayList<Pending>();

    /** A block update due at a given total time. */
    private static final class Pending {
        final BlockPos pos;
        final Block block;
        final long due;
        final int priority;

        Pending(BlockPos pos, Block block, long due, int priority) {
            this.pos = pos;
            this.block = block;
            this.due = due;
            this.priority = priority;
        }
    }

    /**
     * The provider comes from the dimension type of the id, so a provider class swapped into
     * DimensionType is used. saveHandler may be null.
     */
    public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler) {
        super(saveHandler, info, DimensionType.func_186069_a(dimensionId).func_186070_d(), profiler, false);
        this.field_73061_a = server;
        this.field_73011_w.setDimension(dimensionId);
        this.field_73062_L = new EntityTracker(this);
        this.field_184151_B = new LootTableManager(saveHandler == null ? null : new File(new File(saveHandler.func_75765_b(), "data"), "loot_tables"));
    }

    public MinecraftServer func_73046_m() {
        return field_73061_a;
    }

    public EntityTracker func_73039_n() {
        return field_73062_L;
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return func_175723_af().func_177746_a(pos);
    }

    public void func_73044_a(boolean all, IProgressUpdate progressCallback) throws MinecraftException {
        func_175693_T().func_75744_a();
        getPerWorldStorage().func_75744_a();
    }

    public void func_175739_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) {
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnable) {
        return field_73061_a.func_152344_a(runnable);
    }

    public boolean func_152345_ab() {
        return field_73061_a == null || field_73061_a.func_152345_ab();
    }

    // ---- scheduled block updates

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) {
        func_175654_a(pos, blockIn, delay, 0);
    }

    public void func_175654_a(BlockPos pos, Block blockIn, int delay, int priority) {
        BlockPos at = pos.func_185334_h();
        for (Pending p : pending) {
            if (p.pos.equals(at) && p.block == blockIn) {
                return;
            }
        }
        pending.add(new Pending(at, blockIn, func_82737_E() + delay, priority));
    }

    /** Runs the block updates that are due, in due-time then priority order; true if some stay pending. */
    public boolean func_72955_a(boolean runAllPending) {
        long now = func_82737_E();
        List<Pending> due = new ArrayList<Pending>();
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            if (runAllPending || p.due <= now) {
                due.add(p);
                it.remove();
            }
        }
        due.sort((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Integer.compare(a.priority, b.priority));
        for (Pending p : due) {
            IBlockState state = func_180495_p(p.pos);
            if (state.func_177230_c() == p.block) {
                p.block.func_180650_b(this, p.pos, state, field_73012_v);
            }
        }
        return !pending.isEmpty();
    }

    // ---- the world tick

    /**
     * One tick: weather; when every player is fully asleep, the next morning and the players woken;
     * the sky-light subtraction; total and day time, due block updates, random block ticks (randomTickSpeed
     * chances in 4096 per block a tick) and the villages. Entities and tile entities are updated by
     * func_72939_s.
     */
    public void func_72835_b() {
        tickWeather();
        func_72979_l();
        if (func_73056_e()) {
            if (func_82736_K().func_82766_b("doDaylightCycle")) {
                long morning = func_72820_D() + 24000L;
                func_72877_b(morning - morning % 24000L);
            }
            func_73053_d();
        }
        func_175692_b(func_72967_a(1.0F));
        func_72912_H().func_82572_b(func_82737_E() + 1L);
        if (func_82736_K().func_82766_b("doDaylightCycle")) {
            func_72877_b(func_72820_D() + 1L);
        }
        func_72955_a(false);
        int speed = func_82736_K().func_180263_c("randomTickSpeed");
        if (speed > 0) {
            for (BlockPos pos : storedPositions()) {
                if (field_73012_v.nextInt(4096) < speed) {
                    IBlockState state = func_180495_p(pos);
                    if (state.func_177230_c().func_149653_t()) {
                        state.func_177230_c().func_180645_a(this, pos, state, field_73012_v);
                    }
                }
            }
        }
        field_72982_D.func_75544_a();
    }

    /** True when there is a player who is not a spectator and every such player is fully asleep. */
    public boolean func_73056_e() {
        boolean any = false;
        for (EntityPlayer player : field_73010_i) {
            if (!player.func_175149_v()) {
                if (!player.func_71026_bH()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    protected void func_73053_d() {
        for (EntityPlayer player : new ArrayList<EntityPlayer>(field_73010_i)) {
            if (player.func_70608_bn()) {
                player.func_70999_a(false, false, true);
            }
        }
    }

    /** Counts the info's rain and thunder timers down and flips the weather when one runs out. */
    private void tickWeather() {
        if (!func_82736_K().func_82766_b("doWeatherCycle")) {
            return;
        }
        net.minecraft.world.storage.WorldInfo info = func_72912_H();
        int rain = info.func_76083_p();
        if (rain <= 0) {
            info.func_76080_g(info.func_76059_o() ? 12000 + field_73012_v.nextInt(12000) : 12000 + field_73012_v.nextInt(168000));
        } else {
            info.func_76080_g(--rain);
            if (rain == 0) {
                info.func_76084_b(!info.func_76059_o());
            }
        }
        int thunder = info.func_76071_n();
        if (thunder <= 0) {
            info.func_76090_f(info.func_76061_m() ? 3600 + field_73012_v.nextInt(12000) : 12000 + field_73012_v.nextInt(168000));
        } else {
            info.func_76090_f(--thunder);
            if (thunder == 0) {
                info.func_76069_a(!info.func_76061_m());
            }
        }
    }
}
