/*
 * After a chunk has been populated with a village, scans the 16×16 column area offset by 8 from
 * the chunk corner. Every empty bookshelf (meta 0) in that area gets 1 to 3 books, stored as its
 * metadata. Nothing happens unless the vanilla bookshelf block object is a BlockBookshelfFillable,
 * so the block replacement must run first.
 */
package ru.belvoro.rbod;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.block.BlockBookshelfFillable;
import ru.belvoro.rbod.compat.Legacy;

/**
 * Заполняет книжные полки в чанках с деревней книгами после популяции чанка
 * ({@link PopulateChunkEvent.Post}).
 *
 * <p>Трогаем только пустые полки (мета 0); уже заполненные пропускаем.
 */
public class RBoDVillageBooks {

    /** Сколько книг кладём на одну полку. */
    private static final int MIN_BOOKS = 1;
    /**
     * With MIN_BOOKS 1, nextInt(MAX_BOOKS) gives 0..2, so each shelf gets 1..3 books.
     */
    private static final int MAX_BOOKS = 3;

    @SubscribeEvent
    public void onChunkPopulated(PopulateChunkEvent.Post event) {
        if (!event.isHasVillageGenerated()) return;
        World world = event.getWorld();
        if (world == null || world.field_72995_K) return;
        // работаем только если ванильная полка заменена на нашу заполняемую
        if (!(Blocks.field_150342_X
                instanceof BlockBookshelfFillable)) return;

        // Population covers the area shifted by 8 blocks; chunk x 2 gives 32 + 8 = 40, so columns
        // 40..55.
        int cx = (event.getChunkX() << 4) + 8;
        int cz = (event.getChunkZ() << 4) + 8;
        // Бежим по области популяции и заменяем мету 0 (пустая полка) на 1..3.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int bx = cx + dx;
                int bz = cz + dz;
                // Columns that are not loaded are skipped; y 64 is only a probe height for that
                // check.
                if (!world.func_175667_e(new BlockPos(bx, 64, bz))) continue;
                // до верха самой высокой непустой секции чанка
                int yWindow = world.func_175726_f(new BlockPos(bx, 0, bz)).func_76625_h() + 16;
                for (int by = 1; by < yWindow; by++) {
                    if (world.func_180495_p(new BlockPos(bx, by, bz)).func_177230_c()
                            != Blocks.field_150342_X) continue;
                    int m = Legacy.meta(world, bx, by, bz);
                    if (m != 0) continue;
                    int bookCount = MIN_BOOKS + event.getRand().nextInt(MAX_BOOKS);
                    // Flag 2 sends the change to clients without a neighbour update.
                    Legacy.setMeta(world, bx, by, bz, bookCount, 2);
                }
            }
        }
    }
}
