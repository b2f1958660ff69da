/*
 * Spawns at most one will-o'-wisp particle per client tick near the player. At the END phase,
 * within a night window and on roughly one tick in 30, up to 24 random positions are sampled. An
 * EntityWispFX is added above the first water block that has air over it, lies in a swamp biome
 * and passes a 1-in-4 roll.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeSwamp;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RBoDWillOWisps {
  @SubscribeEvent
  public void onClientTick(TickEvent.ClientTickEvent e) {
    if (e.phase != TickEvent.Phase.END) return;
    Minecraft minecraft = Minecraft.func_71410_x();
    World world = minecraft.field_71441_e;
    EntityPlayer player = minecraft.field_71439_g;
    if (world == null || player == null || minecraft.func_147113_T()) return;

    // Wisps appear only at night
    long time = world.func_72820_D() % 24000;
    // Both bounds are exclusive, so times of exactly 14000 and 22000 produce nothing.
    if (time <= 14000 || time >= 22000) return;

    Random random = world.field_73012_v;
    if (random.nextInt(30) != 0) return;

    int px = MathHelper.func_76128_c(player.field_70165_t);
    int py = MathHelper.func_76128_c(player.field_70163_u);
    int pz = MathHelper.func_76128_c(player.field_70161_v);

    for (int i = 0; i < 24; ++i) {
      // Positions range -16..16 horizontally and -3..3 vertically around the player's block.
      int x = px + random.nextInt(33) - 16;
      int y = py + random.nextInt(7) - 3;
      int z = pz + random.nextInt(33) - 16;

      // The biome is read at y 0 of the column, and the 1-in-4 roll is taken only after every
      // other check passes.
      if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150355_j || !world.func_175623_d(new BlockPos(x, y + 1, z)) || world.func_180494_b(new BlockPos(x, 0, z)) instanceof BiomeSwamp == false || random.nextInt(4) != 0) continue;

      EntityWispFX fx = new EntityWispFX(world, x + random.nextFloat(), y + 1.1d + random.nextFloat() * 0.4d, z + random.nextFloat());
      minecraft.field_71452_i.func_78873_a(fx);
      // Stops after the first spawn, so a tick adds at most one wisp.
      break;
    }
  }
}
