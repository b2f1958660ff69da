// Stand-in for the host API (1.12.2): the events of a note block playing or being tuned.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class NoteBlockEvent extends BlockEvent {
    private int noteId;

    protected NoteBlockEvent(World world, BlockPos pos, IBlockState state, int note) {
        super(world, pos, state);
        this.noteId = note;
    }

    public Note getNote() {
        return Note.values()[noteId % 12];
    }

    public Octave getOctave() {
        return Octave.values()[noteId / 12];
    }

    public int getVanillaNoteId() {
        return noteId;
    }

    public void setNote(Note note, Octave octave) {
        if (octave == Octave.HIGH && note != Note.F_SHARP) {
            throw new IllegalArgumentException("Octave.HIGH is only valid for Note.F_SHARP!");
        }
        this.noteId = note.ordinal() + octave.ordinal() * 12;
    }

    /** Posted before a note block plays; cancelling silences it. */
    @Cancelable
    public static class Play extends NoteBlockEvent {
        private Instrument instrument;

        public Play(World world, BlockPos pos, IBlockState state, int note, int instrument) {
            super(world, pos, state, note);
            this.instrument = Instrument.values()[instrument >= 0 && instrument < Instrument.values().length ? instrument : 0];
        }

        public Instrument getInstrument() {
            return instrument;
        }

        public void setInstrument(Instrument instrument) {
            this.instrument = instrument;
        }
    }

    public enum Instrument {
        PIANO, BASSDRUM, SNARE, CLICKS, BASSGUITAR, FLUTE, BELL, GUITAR, CHIME, XYLOPHONE
    }

    public enum Note {
        F_SHARP, G, G_SHARP, A, A_SHARP, B, C, C_SHARP, D, D_SHARP, E, F
    }

    public enum Octave {
        LOW, MID, HIGH
    }
}
