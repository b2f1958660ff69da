/*
 * Turns a note block into an organ when reed bales or field_150424_aL blocks are stacked beneath
 * it. The vanilla note is cancelled and replaced by a custom sound whose register depends on the
 * stack height, and which uses the pedal set when the lowest counted block is field_150424_aL.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.NoteBlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;

public class RBoDOrgan {

    @SubscribeEvent
    public void onNoteBlockPlay(NoteBlockEvent.Play event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();

        int height = 0;
        boolean pedal = false;
        // Counts up to 4 pipe blocks directly below, stopping at the first gap. pedal ends up
        // reflecting only the bottom-most counted block. With two reed bales it plays
        // "rbod:note.organ_1".
        for (int i = 0; i < 4; i++) {
            Block pipe = world.func_180495_p(pos.func_177979_c(i + 1)).func_177230_c();
            if (pipe != RBoDMod.reedBale && pipe != Blocks.field_150424_aL) {
                break;
            }
            height++;
            pedal = pipe == Blocks.field_150424_aL;
        }
        if (height == 0) {
            return;
        }

        // The event is cancelled on both sides, so the client never plays the vanilla note. The
        // custom sound and particle come from the server alone.
        event.setCanceled(true);

        if (world.field_72995_K) {
            return;
        }

        String register = (pedal ? "rbod:note.organ_pedal_" : "rbod:note.organ_") + (height - 1);
        int note = event.getVanillaNoteId();
        // Maps note 0..24 onto two octaves around pitch 1.0: note 0 gives 0.5, note 12 gives 1.0,
        // and note 24 gives 2.0.
        float pitch = (float) Math.pow(2.0, (note - 12) / 12.0);
        world.func_184133_a(null, pos, Legacy.sound(register), SoundCategory.RECORDS, 3.0f, pitch);

        // A particle count of 0 makes the first offset act as a parameter. As with vanilla note
        // blocks, note / 24.0 picks the particle colour.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.NOTE,
                    pos.func_177958_n() + 0.5,
                    pos.func_177956_o() + 1.2,
                    pos.func_177952_p() + 0.5,
                    0, note / 24.0, 0.0, 0.0, 1.0, new int[0]);
        }
    }
}
