/*
 * Applies config-gated difficulty rules through Forge event listeners and two static hooks. World
 * ticks push difficulty off peaceful and randomly burn out torches near players, and world load
 * turns off natural regeneration in the overworld. Sleep handling spans several events that share
 * state: onWakeUp records the bed in pendingBedSpawns, onSpawnSet consumes the entry to cancel the
 * matching spawn change, and the player tick and logout clear leftovers. A full night also stores
 * the server in saveAfterSleep, so afterSleep saves once on the next server tick.
 */
package ru.belvoro.rbod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDHardcoreHandler {

    /**
     * Thickens the natural monster spawn lists: multiplies the weight of every
     * monster spawn entry in every biome by the configured multiplier.
     */
    public static void multiplyMonsters() {
        // Each monster entry's weight is multiplied in place, so a second call compounds the
        // first: with a multiplier of 3, a weight of 100 becomes 300 and then 900.
        for (Biome biome : Biome.field_185377_q) {
            if (biome == null) continue;
            for (Biome.SpawnListEntry entry : biome.func_76747_a(EnumCreatureType.MONSTER)) {
                entry.field_76292_a *= RBoDConfig.monsterSpawnMultiplier;
            }
        }
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        if (!RBoDConfig.noRegen) return;
        // Only the server-side world of dimension 0 is changed, and the game rule is set through
        // its string name and value.
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            event.getWorld().func_82736_K().func_82764_b("naturalRegeneration", "false");
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
        // This is checked on every world tick, so switching back to peaceful is undone at the end
        // of the next server tick.
        if (RBoDConfig.noPeaceful && event.world.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            event.world.func_72912_H().func_176144_a(EnumDifficulty.EASY);
        }
        if (RBoDConfig.dyingTorches) burnOutTorches(event.world);
    }

    private void burnOutTorches(World world) {
        // Torches are only sampled in dimension 0, and only while it has players, because every
        // position is picked around a player.
        if (world.field_73011_w.getDimension() != 0 || world.field_73010_i.isEmpty()) return;
        if ((world.func_82737_E() & 3) != 0) return; // every 4 ticks

        for (EntityPlayer player : world.field_73010_i) {
            for (int attempt = 0; attempt < 6; attempt++) {
                // Offsets span -32..32 on x and z and -16..16 on y, so a player at x 100 samples x
                // from 68 to 132; each player gets six random samples per run.
                int x = (int) player.field_70165_t + world.field_73012_v.nextInt(65) - 32;
                int y = (int) player.field_70163_u + world.field_73012_v.nextInt(33) - 16;
                int z = (int) player.field_70161_v + world.field_73012_v.nextInt(65) - 32;
                // Unloaded positions are skipped before their block is read.
                if (!world.func_175667_e(new BlockPos(x, y, z))) continue;
                if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150478_aa) continue;

                // A torch exposed to rain always burns out; otherwise it burns out with a 1 in
                // torchBurnoutRarity chance.
                boolean rainedOn = world.func_72896_J() && world.func_175727_C(new BlockPos(x, y, z));
                if (rainedOn || world.field_73012_v.nextInt(RBoDConfig.torchBurnoutRarity) == 0) {
                    int meta = Legacy.meta(world, x, y, z);
                    // The torch's metadata carries over to the burnt-out block so it keeps its
                    // placement, and flag 3 notifies neighbours and clients.
                    world.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.torchOff, meta), 3);
                    Legacy.playSoundEffect(world, x + 0.5, y + 0.5, z + 0.5,
                            "random.fizz", 1.0f, world.field_73012_v.nextFloat() * 0.4f + 0.8f);
                    // The smoke point is one random spot in the inner 0.2..0.8 of the block, and
                    // all five puffs share it.
                    double px = x + world.field_73012_v.nextDouble() * 0.6 + 0.2;
                    double py = y + world.field_73012_v.nextDouble() * 0.6 + 0.2;
                    double pz = z + world.field_73012_v.nextDouble() * 0.6 + 0.2;
                    for (int i = 0; i < 5; i++) {
                        Legacy.spawnParticle(world, "smoke", px, py, pz, 0.0, 0.5, 0.0);
                    }
                }
            }
        }
    }

    // No-bed-spawn: drop the "spawnset" event that follows a real bed sleep.
    private final Map<UUID, BlockPos> pendingBedSpawns = new HashMap<>();

    // Server whose players and worlds get saved on the next server tick after a
    // completed night's sleep.
    private MinecraftServer saveAfterSleep;

    @SubscribeEvent
    public void onSleep(PlayerSleepInBedEvent event) {
        EntityPlayer player = event.getEntityPlayer();

        // Sleep rules run only on the server world.
        if (player.field_70170_p.field_72995_K) return;

        // No sleeping through a Blood Moon night.
        if (RBoDBloodMoon.isBloodMoonNight(player.field_70170_p)) {
            player.func_145747_a(new TextComponentString(
                    "\u00a74\u042d\u0442\u0430 \u043d\u043e\u0447\u044c \u043d\u0435 \u0434\u043b\u044f \u0441\u043d\u0430."));
            // Returning OTHER_PROBLEM after the chat message keeps the player out of bed on a
            // Blood Moon night.
            event.setResult(EntityPlayer.SleepResult.OTHER_PROBLEM);
            return;
        }
    }

    @SubscribeEvent
    public void onWakeUp(PlayerWakeUpEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        World world = player.field_70170_p;
        if (world.field_72995_K) return;

        // Remember the bed so onSpawnSet can recognise the spawn set on waking.
        pendingBedSpawns.remove(player.func_110124_au());
        // An entry is stored only when bed spawns are disabled, the wake-up would set the spawn
        // and a bed position is known; the removal just before it means a bed from an earlier
        // sleep never lingers.
        if (RBoDConfig.noBedSpawn && event.shouldSetSpawn() && player.field_71081_bT != null) {
            pendingBedSpawns.put(player.func_110124_au(), player.field_71081_bT.func_185334_h());
        }

        // A full night means the player was not woken early, this wake-up does not update the
        // world, the spawn is to be set and the player is still flagged as sleeping.
        if (!event.wakeImmediately() && !event.updateWorld() && event.shouldSetSpawn() && player.func_70608_bn()) {
            // A full night's sleep: advance to morning and save on the next server tick.
            if (!world.func_72935_r()) ArchiveSleep.finishNight(player);
            // Only a server world supplies a server to save, and the save itself waits for
            // afterSleep.
            if (world instanceof WorldServer) saveAfterSleep = world.func_73046_m();
        }
        // Penalties skip wake-ups that update the world and apply only when sleepPenalties is on.
        if (event.updateWorld() || !RBoDConfig.sleepPenalties) return;

        BlockPos bed = player.field_71081_bT;
        if (bed == null) return;

        // If the block above the bed can see the sky, the sleeper takes 4 damage.
        if (world.func_175678_i(new BlockPos(bed.func_177958_n(), bed.func_177956_o() + 1, bed.func_177952_p()))) {
            player.func_70097_a(DamageSource.field_76377_j, 4.0f);
        }
        // If that block's light level is below 7, there is a 1 in 3 chance that a zombie spawns
        // beside the bed.
        if (world.func_175671_l(new BlockPos(bed.func_177958_n(), bed.func_177956_o() + 1, bed.func_177952_p())) < 7
                && world.field_73012_v.nextInt(3) == 0) {
            EntityZombie zombie = new EntityZombie(world);
            // Offsets of -2..2 on x and z put the zombie inside a 5 by 5 square centred on the
            // bed, at the bed's y.
            zombie.func_70012_b(bed.func_177958_n() + world.field_73012_v.nextInt(5) - 2, bed.func_177956_o(),
                    bed.func_177952_p() + world.field_73012_v.nextInt(5) - 2, 0.0f, 0.0f);
            // The zombie is set up with the local difficulty at its own position before it is
            // added to the world.
            zombie.func_180482_a(zombie.field_70170_p.func_175649_E(new BlockPos(zombie)), null);
            world.func_72838_d(zombie);
        }
    }

    // No-bed-spawn, part 2: cancel the unforced spawn set that matches the bed
    // remembered on waking.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSpawnSet(PlayerSetSpawnEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) return;
        // The entry is removed whether or not it matches, so one wake-up can cancel at most one
        // spawn change.
        BlockPos bed = pendingBedSpawns.remove(player.func_110124_au());
        // Only an unforced change to exactly the remembered bed position is cancelled; forced sets
        // and other positions pass. LOWEST priority makes this handler run after the other
        // handlers of the event.
        if (RBoDConfig.noBedSpawn && bed != null
                && bed.equals(event.getNewSpawn()) && !event.isForced()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
        // An entry that onSpawnSet did not use lasts no longer than this player's next server tick
        // end.
        pendingBedSpawns.remove(event.player.func_110124_au());
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entry at logout keeps departed players' UUIDs out of the map.
        if (!event.player.field_70170_p.field_72995_K) {
            pendingBedSpawns.remove(event.player.func_110124_au());
        }
    }

    /** Saves player data and worlds once after a completed night's sleep. */
    @SubscribeEvent
    public void afterSleep(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || saveAfterSleep == null) return;
        // The field is read and cleared before saving, so a completed sleep triggers one save even
        // if several players wake in the same tick.
        MinecraftServer server = saveAfterSleep;
        saveAfterSleep = null;
        // Player list data is saved first, then the worlds, with true passed to the world save
        // call.
        server.func_184103_al().func_72389_g();
        server.func_71267_a(true);
    }

    /**
     * Harder ores: rewrites the ore settings of the overworld
     * {@link ChunkGeneratorSettings.Factory} when the world has no custom
     * generator options.
     */
    public static void configureOres(ChunkGeneratorSettings.Factory ores, World world) {
        // Runs only when harderOres is on, in dimension 0, and when the world's generator options
        // string is empty; otherwise the factory is left as given.
        if (!RBoDConfig.harderOres) return;
        if (world.field_73011_w.getDimension() != 0) return;
        if (!world.func_72912_H().func_82571_y().isEmpty()) return;

        // Eight settings of the passed factory are overwritten in place with fixed values.
        ores.field_177880_K = 30;
        ores.field_177873_L = 32;
        ores.field_177876_O = 10;
        ores.field_177941_ae = 18;
        ores.field_177922_ai = 16;
        ores.field_177918_ak = 66;
        ores.field_177926_ao = 28;
        ores.field_177916_au = 0;
    }
}
