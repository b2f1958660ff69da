/*
 * Every 60 world ticks, in dimension 0 on the server, samples four random positions around each
 * player. When a sample hits either of the two stem blocks and its growth meta is below 7, it
 * replaces the stem with air at a 1 in 12 chance. Unloaded positions are skipped, so sampling
 * never loads chunks, and ripe stems are never removed.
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

/**
 * Медленное отмирание незрелых стеблей тыквы и арбуза.
 * Каждые несколько секунд в окрестности игрока берём несколько случайных клеток,
 * и если там стебель (Melon/PumpkinStem), не доспевший до зрелости,
 * с низкой вероятностью он вянет и исчезает.
 */
public final class RBoDStemWither {

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
        World world = event.world;
        if (world.field_73011_w.getDimension() != 0) return;
        // Проверяем не каждый тик, а раз в 60 тиков
        if (world.func_82737_E() % 60L != 0L) return;

        Random rand = world.field_73012_v;
        for (EntityPlayer p : world.field_73010_i) {
            // Несколько попыток у каждого игрока
            for (int k = 0; k < 4; k++) {
                // nextInt(33) - 16 gives -16..16 inclusive, and the cast truncates toward zero.
                // For example, x 100.7 becomes 100 and gives 84..116, while -3.5 becomes -3.
                int x = (int) p.field_70165_t + rand.nextInt(33) - 16;
                int z = (int) p.field_70161_v + rand.nextInt(33) - 16;
                int y = (int) p.field_70163_u + rand.nextInt(9) - 4;
                if (!world.func_175667_e(new BlockPos(x, y, z))) continue;
                Block b = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                if (b != Blocks.field_150393_bb && b != Blocks.field_150394_bc) continue;
                int meta = Legacy.meta(world, x, y, z);
                // стебель growth: 0..7; зрелый - 7
                if (meta >= 7) continue;
                // Flag 3 makes the removal update neighbouring blocks and notify clients.
                if (rand.nextInt(12) == 0) {
                    world.func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150350_a, 0), 3);
                }
            }
        }
    }
}
