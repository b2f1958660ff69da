// Stand-in for the host API (1.12.2): the bookshelf.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;

public class BlockBookshelf extends Block {
    public BlockBookshelf() {
        super(Material.field_151575_d);
    }

    public int func_149745_a(Random random) {
        return 3;
    }
}
