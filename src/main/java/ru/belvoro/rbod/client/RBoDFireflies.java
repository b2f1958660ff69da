/*
 * Spawns EntityFireflyFX particles around the player only while the time of day lies strictly
 * between 14000 and 22000. Each END tick samples 96 random positions in a 33×9×33 box, keeps those
 * holding Blocks.field_150329_H, and spawns a firefly at a random point inside such a block with a
 * 1-in-3 chance. spawnFirefly gives each particle a small random drift.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RBoDFireflies {
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        EntityPlayer player = mc.field_71439_g;
        if (world == null || player == null) return;
        if (mc.func_147113_T()) return;

        // Reducing the total world time modulo 24000 gives the position within the day, e.g. 38500
        // becomes 14500, which spawns.
        long time = world.func_72820_D() % 24000L;
        if (time <= 14000L || time >= 22000L) return;

        Random rand = world.field_73012_v;
        int px = MathHelper.func_76128_c(player.field_70165_t);
        int py = MathHelper.func_76128_c(player.field_70163_u);
        int pz = MathHelper.func_76128_c(player.field_70161_v);

        for (int attempt = 0; attempt < 96; attempt++) {
            int x = px + rand.nextInt(33) - 16;
            // The vertical spread is only -4..4, narrower than the ±16 horizontal spread.
            int y = py + rand.nextInt(9) - 4;
            int z = pz + rand.nextInt(33) - 16;
            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150329_H) continue;
            // The chance is rolled only after the block test, so non-matching positions do not use
            // up random draws on it.
            if (rand.nextInt(3) != 0) continue;
            spawnFirefly(mc, world, x + rand.nextFloat(), y + rand.nextFloat(), z + rand.nextFloat(), rand);
        }
    }

    private static void spawnFirefly(Minecraft mc, World world, double x, double y, double z, Random rand) {
        // Each velocity component has a magnitude in [0, 0.1) and an independently chosen sign.
        float motionX = rand.nextFloat() * 0.1F * (rand.nextBoolean() ? -1 : 1);
        float motionY = rand.nextFloat() * 0.1F * (rand.nextBoolean() ? -1 : 1);
        float motionZ = rand.nextFloat() * 0.1F * (rand.nextBoolean() ? -1 : 1);
        Particle fx = new EntityFireflyFX(world, x, y, z, motionX, motionY, motionZ);
        mc.field_71452_i.func_78873_a(fx);
    }
}
