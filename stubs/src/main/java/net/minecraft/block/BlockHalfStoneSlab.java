// Stand-in for the host API (1.12.2): the single stone slab.
package net.minecraft.block;

public class BlockHalfStoneSlab extends BlockStoneSlab {
    public boolean func_176552_j() {
        return false;
    }
}
