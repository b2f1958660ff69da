/*
 * Runs a chain of checks, cheapest first, on overworld server ticks. When all of them pass, it
 * tries to place one EntityHuman on open surface ground 28 to 56 blocks from a randomly chosen
 * player. alreadyOut limits the world to one such entity at a time. trySpawn picks positions on
 * that ring until one gives standing room under open sky.
 */
package ru.belvoro.rbod;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.entity.EntityHuman;

/**
 * Optional Herobrine: a rare, server-side chance during a foggy morning for
 * the Herobrine figure to appear some distance away from a random player who
 * is near the surface.
 */
public final class RBoDHerobrine {

    /**
     * Checks run only when the world time is a multiple of 40.
     */
    private static final int SCAN_INTERVAL = 40;
    private static final int SPAWN_CHANCE = 100;
    private static final int MIN_DIST = 28;
    private static final int MAX_DIST = 56;
    /**
     * The largest allowed gap between the surface height of the player's column and the player's
     * block y.
     */
    private static final int MAX_DEPTH = 5;
    private static final int PLACEMENT_TRIES = 16;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;

        World world = event.world;
        if (world.field_73011_w.getDimension() != 0) return;
        // The modulo test comes first, so the remaining checks run on one tick in 40; the random
        // roll after it gives a 1 in herobrineSpawnChance chance per scan.
        if (world.func_72820_D() % SCAN_INTERVAL != 0) return;
        if (!RBoDMorningFog.isFoggyMorning(world)) return;
        if (world.field_73012_v.nextInt(RBoDConfig.herobrineSpawnChance) != 0) return;
        if (world.field_73010_i.isEmpty()) return;
        if (alreadyOut(world)) return;

        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        int px = MathHelper.func_76128_c(player.field_70165_t);
        int pz = MathHelper.func_76128_c(player.field_70161_v);
        // A player whose column surface lies more than 5 blocks above them counts as underground,
        // and nothing spawns. For example, a surface at 70 and a player at y 62 give a gap of 8,
        // so the scan is skipped.
        if (world.func_175672_r(new BlockPos(px, 0, pz)).func_177956_o() - MathHelper.func_76128_c(player.field_70163_u) > MAX_DEPTH) return;
        trySpawn(world, player);
    }

    private static boolean alreadyOut(World world) {
        // All loaded entities are scanned, and any EntityHuman already present blocks a new spawn.
        List loaded = world.field_72996_f;
        for (int i = 0; i < loaded.size(); i++) {
            if (loaded.get(i) instanceof EntityHuman) return true;
        }
        return false;
    }

    private static void trySpawn(World world, EntityPlayer player) {
        Random rand = world.field_73012_v;
        for (int attempt = 0; attempt < PLACEMENT_TRIES; attempt++) {
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            // The distance is uniform between 28 and 56; a roll of 0.5, for example, gives 42
            // blocks along the random angle.
            double dist = MIN_DIST + rand.nextDouble() * (MAX_DIST - MIN_DIST);
            int x = MathHelper.func_76128_c(player.field_70165_t + Math.cos(angle) * dist);
            int z = MathHelper.func_76128_c(player.field_70161_v + Math.sin(angle) * dist);
            // Only loaded positions are tried, with y 64 serving just as a probe height for the
            // column.
            if (!world.func_175667_e(new BlockPos(x, 64, z))) continue;

            int y = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
            // Heights outside 2..250 are rejected, so the y-1 and y+1 checks below stay within
            // bounds.
            if (y < 2 || y > 250) continue;
            // A spot needs a block below that passes this check, air at feet and head height, and
            // a view of the sky at the feet. Any failure moves on to the next of the 16 tries, and
            // if all 16 fail nothing spawns this scan.
            if (!world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c().func_176223_P().func_185914_p()) continue;
            if (!world.func_175623_d(new BlockPos(x, y, z))) continue;
            if (!world.func_175623_d(new BlockPos(x, y + 1, z))) continue;
            if (!world.func_175678_i(new BlockPos(x, y, z))) continue;

            EntityHuman herobrine = new EntityHuman(world);
            // The entity is placed at the block centre with a random yaw wrapped into the
            // -180..180 range and zero pitch.
            herobrine.func_70012_b(x + 0.5D, y, z + 0.5D, MathHelper.func_76142_g(rand.nextFloat() * 360.0F), 0.0F);
            world.func_72838_d(herobrine);
            return;
        }
    }
}
