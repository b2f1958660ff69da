/*
 * Plays ambient sound loops on the server for players in dimension 0, chosen from the blocks
 * around them. On every other END-phase world tick, onWorldTick samples four random positions per
 * player. checkSpot tests each position against block, material, sky light, the light value, time
 * of day and biome. play then applies the yMin floor, the distance ring and the waiting period
 * before emitting the sound. One lastPlayed time is shared by every player, spot and sound, so at
 * most one loop starts per tick and each start holds back all the others.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDAmbientSounds {

	private static final String PREFIX = "rbod:";
	private static final int MIN_PERIOD = 500; // 25 seconds
	/**
	 * -1 means nothing has played yet; otherwise it holds the world time of the last sound, read
	 * by both the tick gate and play.
	 */
	private long lastPlayed;

	public RBoDAmbientSounds() {
		lastPlayed = -1;
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
			return;
		}
		World world = event.world;
		if (world.field_73011_w.getDimension() != 0) { // overworld only
			return;
		}
		long worldTime = world.func_82737_E();
		if (worldTime % 2 != 0) { // every other tick
			return;
		}
		// If the clock now reads lower than the stored time, the stored time is dropped, so the
		// gate does not stay shut until the clock catches up.
		if (lastPlayed > worldTime) {
			lastPlayed = -1;
		}
		// Global gate checked before any sampling. Example: last sound at 1000, now 1600: 600 ≥
		// 500 passes here, but an ocean loop (period 750) still waits in play until 1750.
		if (lastPlayed >= 0 && worldTime - lastPlayed < MIN_PERIOD) {
			return;
		}
		Random rand = world.field_73012_v;
		for (EntityPlayer player : world.field_73010_i) {
			for (int t = 0; t < 4; t++) {
				// nextInt(33) - 16 gives an offset from -16 to 16 inclusive on each horizontal
				// axis.
				int x = (int) player.field_70165_t + rand.nextInt(33) - 16;
				int z = (int) player.field_70161_v + rand.nextInt(33) - 16;
				int y = rand.nextInt(256);
				if (!world.func_175667_e(new BlockPos(x, y, z))) {
					continue;
				}
				checkSpot(world, player, x, y, z);
			}
		}
	}

	private void checkSpot(World world, EntityPlayer player, int x, int y, int z) {
		Random rand = world.field_73012_v;
		Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		Material material = block.func_176223_P().func_185904_a();
		boolean onSurface = world.func_175642_b(EnumSkyBlock.SKY, new BlockPos(x, y, z)) > 0;
		Biome biome = null;
		// The value read above the block is compared with nextInt(8), 0 to 7: a value of 0 always
		// passes, 7 passes one time in eight.
		if (block == Blocks.field_150474_ac && world.func_175699_k(new BlockPos(x, y + 1, z)) <= rand.nextInt(8) && !onSurface) {
			play(world, player, x, y, z, "ambient.loops.chimes", 3.0F, 2000, 8.0, 10.0, 0);
		}
		if (block == Blocks.field_150348_b && y <= 32 && !onSurface && world.func_175699_k(new BlockPos(x, y + 1, z)) <= rand.nextInt(8)) {
			play(world, player, x, y, z, "ambient.loops.cave", 3.0F, 750, 0.0, 4.0, 0);
		}
		// Water checks need air directly above and water five blocks below. They also need the
		// light value at the spot to be at least the random 0 to 7.
		if (material == Material.field_151586_h) {
			if (onSurface && world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151579_a
			// water must also be found five blocks below
			&& world.func_180495_p(new BlockPos(x, y - 5, z)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151586_h
			&& world.func_175699_k(new BlockPos(x, y, z)) >= rand.nextInt(8)) {
				play(world, player, x, y, z, "ambient.loops.ocean", 10.0F, 750, 4.0, 8.0, 62);
			}
			if (onSurface) {
				// Biome is read at y 0 of the column, not at the sampled height.
				biome = world.func_180494_b(new BlockPos(x, 0, z));
				if (biome == Biomes.field_76780_h) {
					play(world, player, x, y, z, "ambient.loops.frogs", 5.0F, 750, 4.0, 8.0, 62);
				}
			}
		} else if (material == Material.field_151584_j && onSurface) {
			// Daytime spots can give swamp or birds by biome; at night any biome gives the night
			// loop.
			if (world.func_72935_r()) {
				biome = world.func_180494_b(new BlockPos(x, 0, z));
				if (biome == Biomes.field_76780_h) {
					play(world, player, x, y, z, "ambient.loops.swamp", 10.0F, 750, 4.0, 8.0, 62);
				}
				if (biome == Biomes.field_76782_w) {
					play(world, player, x, y, z, "ambient.loops.birds", 10.0F, 750, 4.0, 8.0, 62);
				}
			} else {
				play(world, player, x, y, z, "ambient.loops.night", 10.0F, 1250, 4.0, 16.0, 62);
			}
		} else if (material == Material.field_151595_p && onSurface) {
			biome = world.func_180494_b(new BlockPos(x, 0, z));
			if (biome == Biomes.field_76769_d) {
				play(world, player, x, y, z, "ambient.loops.cicadas", 5.0F, 500, 4.0, 16.0, 62);
			}
		}
		// Wind has yMin 128, so only sampled heights of 128 and up can play it.
		if (block == Blocks.field_150350_a && onSurface) {
			play(world, player, x, y, z, "ambient.loops.wind", 5.0F, 750, 4.0, 16.0, 128);
		}
	}

	// plays only within the distance ring, above yMin and after the period has passed
	private void play(World world, EntityPlayer player, int x, int y, int z, String sound, float volume, int period, double distMin, double distMax, int yMin) {
		if (y < yMin) {
			return;
		}
		// Distance is squared, measured to the block centre. Example for wind (4 to 16): distSq 16
		// is rejected, 256 accepted, 257 rejected.
		double distSq = player.func_70092_e(x + 0.5, y + 0.5, z + 0.5);
		if (distSq <= distMin * distMin || distSq > distMax * distMax) {
			return;
		}
		long worldTime = world.func_82737_E();
		// Since the tick gate already needs 500 ticks, per-sound periods of 750 to 2000 only
		// lengthen the wait.
		if (lastPlayed >= 0 && worldTime - lastPlayed < period) {
			return;
		}
		// Pitch is 0.8 plus up to 0.2, so it falls between 0.8 and 1.0.
		Legacy.playSoundEffect(world, x + 0.5, y + 0.5, z + 0.5, PREFIX + sound, volume, 0.8F + world.field_73012_v.nextFloat() * 0.2F);
		// Setting the time here blocks every later play in the same tick, because 0 is below every
		// period.
		lastPlayed = worldTime;
	}

}
