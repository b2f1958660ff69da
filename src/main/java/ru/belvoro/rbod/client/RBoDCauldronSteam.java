/*
 * Client-only steam over boiling cauldrons. Each client tick it samples 16 random blocks around
 * the player; a cauldron there that RBoDCauldronCooking.canBoil accepts (water in it and heat
 * below or beside it) puffs a cloud particle from its surface one time in four.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDCauldronCooking;

@SideOnly(Side.CLIENT)
public final class RBoDCauldronSteam {
  @SubscribeEvent
  public void onClientTick(TickEvent.ClientTickEvent e) {
    if (e.phase != TickEvent.Phase.END) return;
    Minecraft minecraft = Minecraft.func_71410_x();
    World world = minecraft.field_71441_e;
    EntityPlayer player = minecraft.field_71439_g;
    if (world == null || player == null || minecraft.func_147113_T()) return;

    Random random = world.field_73012_v;
    int px = MathHelper.func_76128_c(player.field_70165_t);
    int py = MathHelper.func_76128_c(player.field_70163_u);
    int pz = MathHelper.func_76128_c(player.field_70161_v);
    for (int i = 0; i < 16; ++i) {
      // Offsets span -8..8 horizontally and -4..4 vertically.
      int x = px + random.nextInt(17) - 8;
      int y = py + random.nextInt(9) - 4;
      int z = pz + random.nextInt(17) - 8;
      if (y < 1 || y > 255 || random.nextInt(4) != 0 || !RBoDCauldronCooking.canBoil(world, x, y, z)) continue;
      world.func_175688_a(EnumParticleTypes.CLOUD, x + 0.25D + random.nextDouble() * 0.5D, y + 0.95D, z + 0.25D + random.nextDouble() * 0.5D,
          0.0D, 0.04D + random.nextDouble() * 0.03D, 0.0D, new int[0]);
    }
  }
}
