/*
 * Spawns "dripWater" particles near the player when the player is at or below y 52 and the
 * player's block fails func_175678_i. Every sixth qualifying tick it samples up to eight random
 * blocks around the player. A sample passes when its block's default state has
 * Material.field_151576_e and passes func_185914_p, and the block below it passes func_175623_d.
 * Each drip then has a one-in-three chance to end the tick's sampling.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;

@SideOnly(Side.CLIENT)
public final class RBoDCaveWeeping {
	private static final int CAVE_Y = 52;
	private static final int DRIP_EVERY = 6;
	private int tick;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		if (world == null || player == null || mc.func_147113_T()) return;

		int px = MathHelper.func_76128_c(player.field_70165_t);
		int py = MathHelper.func_76128_c(player.field_70163_u);
		int pz = MathHelper.func_76128_c(player.field_70161_v);
		// Drips only below cave level and out of sight of the sky.
		if (py > CAVE_Y || world.func_175678_i(new BlockPos(px, py, pz))) return;
		// The counter advances only on ticks that pass the height and sky checks, then resets
		// after a sampling round.
		if (++tick < DRIP_EVERY) return;
		tick = 0;
		Random rand = world.field_73012_v;
		for (int attempt = 0; attempt < 8; attempt++) {
			// Offsets range -8..8 on x and z and -1..4 on y, relative to the player's floored
			// position.
			int x = px + rand.nextInt(17) - 8;
			int y = py + rand.nextInt(6) - 1;
			int z = pz + rand.nextInt(17) - 8;
			Block ceiling = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
			// Tests the block's default state, not the state actually placed there.
			if (ceiling.func_176223_P().func_185904_a() == Material.field_151576_e && ceiling.func_176223_P().func_185914_p() && world.func_175623_d(new BlockPos(x, y - 1, z))) {
				// The particle appears at a random point just under the sampled block's lower
				// face.
				Legacy.spawnParticle(world, "dripWater", x + rand.nextFloat(), y - 0.05D, z + rand.nextFloat(), 0.0D, 0.0D, 0.0D);
				if (rand.nextInt(3) == 0) return;
			}
		}
	}
}
