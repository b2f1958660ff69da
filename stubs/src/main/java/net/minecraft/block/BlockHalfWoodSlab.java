// Stand-in for the host API (1.12.2): the single wooden slab.
package net.minecraft.block;

public class BlockHalfWoodSlab extends BlockWoodSlab {
    public boolean func_176552_j() {
        return false;
    }
}
