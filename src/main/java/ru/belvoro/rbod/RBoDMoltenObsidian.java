/*
 * Every 40 world ticks on the server, samples six random positions around each player. Where
 * field_150343_Z sits on one of two specific blocks, it turns into the mod's molten obsidian on a
 * 1-in-6 roll.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDMoltenObsidian {

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
            return;
        }
        World world = event.world;
        if (world.func_82737_E() % 40L != 0L) {
            return;
        }
        Random rand = world.field_73012_v;
        for (EntityPlayer player : world.field_73010_i) {
            for (int attempt = 0; attempt < 6; attempt++) {
                // Offsets span -16 to 16 horizontally and -8 to 8 vertically. The (int) cast
                // truncates toward zero, so a player at x -3.7 is centred on -3.
                int x = (int) player.field_70165_t + rand.nextInt(33) - 16;
                int z = (int) player.field_70161_v + rand.nextInt(33) - 16;
                int y = (int) player.field_70163_u + rand.nextInt(17) - 8;
                // Out-of-range heights and positions failing func_175667_e are skipped but still
                // use up one of the six attempts.
                if (y < 1 || y > 250 || !world.func_175667_e(new BlockPos(x, y, z))) {
                    continue;
                }
                Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                if (block != Blocks.field_150343_Z) {
                    continue;
                }
                if ((world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() == Blocks.field_150353_l
                        || world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() == Blocks.field_150356_k)
                        && rand.nextInt(6) == 0) {
                    // Passes flag 2. With six attempts each, at most six blocks per player change
                    // per check.
                    world.func_180501_a(new BlockPos(x, y, z), Legacy.state(RBoDMod.moltenObsidian, 0), 2);
                }
            }
        }
    }
}
