/*
 * Spawns EntityLeafFX particles under leaf blocks near the player on each client tick. Random
 * positions in a box around the player pass several filters before a particle is added just below
 * the block: leaf block, metadata variant, air beneath, not in the checked biome. The number of
 * tries follows the particle setting: 48 on the first level, 24 on the second and none on the
 * third. Each try also passes a 1-in-2 roll first, so on average 24 or 12 positions are checked
 * per tick.
 */
package ru.belvoro.rbod.client;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;

@SideOnly(Side.CLIENT)
public final class RBoDFallingLeaves {
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so the spawn rate is once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        EntityPlayer player = mc.field_71439_g;
        if (world == null || player == null) return;
        if (mc.func_147113_T()) return;

        // Particle setting 2 turns the effect off entirely.
        if (mc.field_71474_y.field_74362_aa == 2) return;

        Random rand = world.field_73012_v;
        int px = MathHelper.func_76128_c(player.field_70165_t);
        int py = MathHelper.func_76128_c(player.field_70163_u);
        int pz = MathHelper.func_76128_c(player.field_70161_v);
        int attempts = mc.field_71474_y.field_74362_aa == 1 ? 24 : 48;

        for (int attempt = 0; attempt < attempts; attempt++) {
            if (rand.nextInt(2) != 0) continue;

            // The offsets cover -16..16 horizontally and -8..16 vertically, inclusive, so the box
            // is 33×25×33.
            int x = px + rand.nextInt(33) - 16;
            int y = py + rand.nextInt(25) - 8;
            int z = pz + rand.nextInt(33) - 16;
            if (y < 0 || y > 255) continue;

            // Fetches the chunk by column only; x & 15 and z & 15 give local coordinates for
            // negative values too, e.g. x = -1 gives 15.
            Chunk chunk = world.func_175726_f(new BlockPos(x, 0, z));
            int cx = x & 15;
            int cz = z & 15;
            if (chunk.func_177435_g(new BlockPos(cx, y, cz)).func_177230_c() != Blocks.field_150362_t) continue;
            // Only leaves whose low two metadata bits are zero drop particles.
            if ((Legacy.meta(chunk, cx, y, cz) & 3) != 0) continue;

            // At y = 0 there is no block below, so air is used; isAir still gets the world state
            // and position at y - 1.
            Block below = y > 0 ? chunk.func_177435_g(new BlockPos(cx, y - 1, cz)).func_177230_c() : Blocks.field_150350_a;
            if (!below.isAir(world.func_180495_p(new BlockPos(x, y - 1, z)), world, new BlockPos(x, y - 1, z)))
                continue;
            if (isSwamp(chunk, x, z)) continue;

            mc.field_71452_i.func_78873_a(new EntityLeafFX(world,
                    x + rand.nextFloat(),
                    y - 0.05D,
                    z + rand.nextFloat()));
        }
    }

    /**
     * Reads the chunk's per-column biome bytes at index z*16 + x, masks the byte to 0..255 and
     * compares it with the Biomes constant's id, e.g. x = -3, z = 18 reads index (2 << 4) | 13 =
     * 45.
     */
    private static boolean isSwamp(Chunk chunk, int x, int z) {
        byte[] biomes = chunk.func_76605_m();
        int id = biomes[(z & 15) << 4 | (x & 15)] & 255;
        return id == Biome.func_185362_a(Biomes.field_76780_h);
    }
}
