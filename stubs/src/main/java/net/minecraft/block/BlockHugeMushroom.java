// Stand-in for the host API (1.12.2): a huge mushroom block.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/**
 * Unlike the game's class, this stub declares no variant block-state property.
 */
public class BlockHugeMushroom extends Block {
    public BlockHugeMushroom(Material material, MapColor color, Block smallBlock) {
        super(material, color);
        this.field_185821_b = smallBlock;
    }

    private final Block field_185821_b;

    public int func_149745_a(Random random) {
        return Math.max(0, random.nextInt(10) - 7);
    }

    public Item func_180660_a(net.minecraft.block.state.IBlockState state, Random random, int fortune) {
        return Item.func_150898_a(field_185821_b);
    }
}
