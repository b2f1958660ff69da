/*
 * Client-only ambient water effects, mostly gated by the waterEffects option. caveWater and
 * waterDrip are static hooks taking untyped world and position arguments: one plays a rare
 * cave-water sound, the other adds a drip sound to drip particles. The tick handler samples 24
 * random blocks around the player each client tick and runs the steam, waterfall and rarer desert
 * puddle checks on every water block it finds. All effects draw on the world's random source, so
 * each fires only by chance per sample.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.compat.Legacy;

@SideOnly(Side.CLIENT)
public final class RBoDWaterEffects {
  /**
   * Arguments arrive as Object and are cast here, so a wrongly typed argument throws
   * ClassCastException.
   */
  public static void caveWater(Object w, Object pos, Random r) {
    if (!RBoDConfig.waterEffects) return;
    World world = (World) w;
    BlockPos p = (BlockPos) pos;
    // Only below y 63, and even then only about once in 1028 calls.
    if (p.func_177956_o() >= 63 || r.nextInt(1028) != 0) return;

    // Plays only where the position cannot see the sky, rests on stone and has a non-air block
    // above.
    if (!world.func_175678_i(p) && world.func_180495_p(p.func_177977_b()).func_177230_c() == Blocks.field_150348_b && !world.func_175623_d(p.func_177984_a())) ru.belvoro.rbod.compat.Legacy.playSound(world, p.func_177958_n() + 0.5d, p.func_177956_o() + 0.5d, p.func_177952_p() + 0.5d, "rbod:ambient.cave.cavewater", 3, 0.9f + r.nextFloat() * 0.1f, false);
  }

  /**
   * The given particle always spawns, option or not; only the extra sound depends on waterEffects
   * and a coin flip.
   */
  public static void waterDrip(Object w, Object particleType, double x, double y, double z, double vx, double vy, double vz, int[] data, Random r) {
    World world = (World) w;
    world.func_175688_a((EnumParticleTypes) particleType, x, y, z, vx, vy, vz, data);
    // Volume ranges from 0.75 to 1.0 and pitch from 0.5 to 1.5.
    if (RBoDConfig.waterEffects && r.nextBoolean()) world.func_184134_a(x, y, z, ru.belvoro.rbod.compat.Legacy.sound("rbod:liquid.waterdrop"), SoundCategory.BLOCKS, 0.75f + r.nextFloat() * 0.25f, 0.5f + r.nextFloat(), false);
  }

  @SubscribeEvent
  public void onClientTick(TickEvent.ClientTickEvent e) {
    if (e.phase != TickEvent.Phase.END || !RBoDConfig.waterEffects) return;
    Minecraft minecraft = Minecraft.func_71410_x();
    World world = minecraft.field_71441_e;
    EntityPlayer player = minecraft.field_71439_g;
    // Skips while the game is paused, as well as before a world and player exist.
    if (world == null || player == null || minecraft.func_147113_T()) return;

    Random random = world.field_73012_v;
    int px = MathHelper.func_76128_c(player.field_70165_t);
    int py = MathHelper.func_76128_c(player.field_70163_u);
    int pz = MathHelper.func_76128_c(player.field_70161_v);

    // Sample random water blocks around the player
    for (int i = 0; i < 24; ++i) {
      // Offsets span -8..8 horizontally and -6..6 vertically, e.g. nextInt(17) returning 0 gives
      // px - 8.
      int x = px + random.nextInt(17) - 8;
      int y = py + random.nextInt(13) - 6;
      int z = pz + random.nextInt(17) - 8;
      // Heights outside 0..255 are skipped so the chunk read gets a valid y.
      if (y < 0 || y > 255) continue;

      Chunk chunk = world.func_175726_f(new BlockPos(x, 0, z));
      // Chunk-local coordinates; the mask also works for negatives, e.g. -1 & 0xF is 15.
      int localX = x & 0xF;
      int localZ = z & 0xF;
      // Uses the default state's material, so any block whose material is water passes, whatever
      // its level.
      Material mat = chunk.func_177435_g(new BlockPos(localX, y, localZ)).func_177230_c().func_176223_P().func_185904_a();
      if (mat != Material.field_151586_h) continue;

      steam(world, chunk, localX, localZ, x, y, z, random);
      waterfall(world, chunk, localX, localZ, x, y, z, random);
      // The puddle check runs for about one water sample in 128.
      if (random.nextInt(128) == 0) desertPuddle(world, new BlockPos(x, y, z), random);
    }
  }

  private static void desertPuddle(World world, BlockPos pos, Random r) {
    // Skips positions whose surroundings within one block are not loaded, since neighbours are
    // read below.
    if (!world.func_175697_a(pos, 1)) return;
    Biome biome = world.func_180494_b(pos);
    // Only two specific biomes pass.
    if (biome != Biomes.field_76769_d && biome != Biomes.field_76786_s) return;

    IBlockState state = world.func_180495_p(pos);
    // Needs a liquid block of water material whose level is below 8.
    if (!(state.func_177230_c() instanceof BlockLiquid) || state.func_185904_a() != Material.field_151586_h || state.func_177229_b(BlockLiquid.field_176367_b) >= 8) return;
    // Only isolated single-block puddles evaporate
    for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) if (world.func_180495_p(pos.func_177972_a(facing)).func_177230_c() == state.func_177230_c()) return;

    // A cloud puff rises just above the block; the sound pitch ranges from 0.8 to 4.8.
    world.func_175688_a(EnumParticleTypes.CLOUD, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 1.1d, pos.func_177952_p() + 0.5d, 0, 0.1d, 0, new int[0]);
    world.func_184134_a(pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, r.nextFloat() * 0.25f + 0.75f, r.nextFloat() * 4f + 0.8f, false);
  }

  private static void steam(World world, Chunk chunk, int localX, int localZ, int x, int y, int z, Random r) {
    // Half of the water samples are rejected before any lookup.
    if (r.nextInt(2) != 0) return;
    // Water boils when lava or fire lies two blocks below
    Material under = y >= 2 ? chunk.func_177435_g(new BlockPos(localX, y - 2, localZ)).func_177230_c().func_176223_P().func_185904_a() : Blocks.field_150350_a.func_176223_P().func_185904_a();
    if (under != Material.field_151587_i && under != Material.field_151581_o) return;
    // Combined with the coin flip above, about one in ten samples with lava or fire material below
    // emits steam; the sound adds a further 1-in-10 roll.
    if (r.nextInt(5) != 0) return;

    Legacy.spawnParticle(world, "cloud", x + 0.5d, y + 1.1d, z + 0.5d, 0, 0.1d, 0);
    Legacy.spawnParticle(world, "bubble", x + 0.5d, y + 0.5d, z + 0.5d, 0, 0, 0);
    Legacy.spawnParticle(world, "bubble", x + 0.5d, y + 0.5d, z + 0.5d, 0, 0, 0);
    Legacy.spawnParticle(world, "bubble", x + 0.5d, y + 0.1d, z + 0.5d, 0, 0, 0);
    if (r.nextInt(10) == 0) world.func_184134_a(x + 0.5d, y + 0.5d, z + 0.5d, ru.belvoro.rbod.compat.Legacy.sound("rbod:random.boiling"), SoundCategory.BLOCKS, r.nextFloat() * 0.25f + 0.75f, r.nextFloat() + 0.5f, false);
  }

  private static void waterfall(World world, Chunk chunk, int localX, int localZ, int x, int y, int z, Random r) {
    // Source water with flowing water falling onto it from above
    if (ru.belvoro.rbod.compat.Legacy.meta(chunk, localX, y, localZ) != 0) return;
    Material above = chunk.func_177435_g(new BlockPos(localX, y + 1, localZ)).func_177230_c().func_176223_P().func_185904_a();
    if (above != Material.field_151586_h || ru.belvoro.rbod.compat.Legacy.meta(chunk, localX, y + 1, localZ) == 0) return;
    // Only y+5 is checked; the blocks from y+2 to y+4 are never inspected.
    above = chunk.func_177435_g(new BlockPos(localX, y + 5, localZ)).func_177230_c().func_176223_P().func_185904_a();
    if (above != Material.field_151586_h || ru.belvoro.rbod.compat.Legacy.meta(chunk, localX, y + 5, localZ) == 0) return;

    // About two of every three tries spawn a particle; horizontal offsets run from -0.49 up to
    // just under 1.0 from the block corner.
    for (int i = 0; i < 20; ++i) if (r.nextInt(3) != 0) Legacy.spawnParticle(world, "explode", x + r.nextDouble() - r.nextInt(50) * 0.01d, y + 1.1d, z + r.nextDouble() - r.nextInt(50) * 0.01d, 0, 0.01d, 0);
    // The waterfall sound plays on one qualifying sample in three.
    if (r.nextInt(3) == 0) ru.belvoro.rbod.compat.Legacy.playSound(world, x + 0.5d, y + 0.5d, z + 0.5d, "rbod:ambient.loops.waterfall", 0.5f, 0.9f + r.nextFloat() * 0.1f, false);
  }
}
