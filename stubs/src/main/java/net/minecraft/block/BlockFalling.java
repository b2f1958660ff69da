// Stand-in for the host API (1.12.2): a block that falls (sand, gravel).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game's class, this stub spawns no dust particles under a block hanging over open
 * space and defines no dust colour.
 */
public class BlockFalling extends Block {
    public static boolean field_149832_M;

    /**
     * The game's no-argument constructor also puts the block in the building-blocks creative tab;
     * this one sets none.
     */
    public BlockFalling() {
        super(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        world.func_175684_a(pos, this, func_149738_a(world));
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        world.func_175684_a(pos, this, func_149738_a(world));
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        if (!world.field_72995_K) {
            func_176503_e(world, pos);
        }
    }

    private void func_176503_e(World world, BlockPos pos) {
        if (!func_185759_i(world.func_180495_p(pos.func_177977_b())) || pos.func_177956_o() < 0) {
            return;
        }
        if (!field_149832_M && world.func_175707_a(pos.func_177982_a(-32, -32, -32), pos.func_177982_a(32, 32, 32))) {
            if (!world.field_72995_K) {
                EntityFallingBlock entity = new EntityFallingBlock(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, world.func_180495_p(pos));
                func_149829_a(entity);
                world.func_72838_d(entity);
            }
        } else {
            IBlockState state = world.func_180495_p(pos);
            world.func_175698_g(pos);
            BlockPos at = pos.func_177977_b();
            while (func_185759_i(world.func_180495_p(at)) && at.func_177956_o() > 0) {
                at = at.func_177977_b();
            }
            if (at.func_177956_o() > 0) {
                world.func_175656_a(at.func_177984_a(), state);
            }
        }
    }

    protected void func_149829_a(EntityFallingBlock entity) {
    }

    public int func_149738_a(World world) {
        return 2;
    }

    public static boolean func_185759_i(IBlockState state) {
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        return block == Blocks.field_150480_ab || material == Material.field_151579_a || material == Material.field_151586_h || material == Material.field_151587_i;
    }

    public void func_176502_a_(World world, BlockPos pos, IBlockState fallingState, IBlockState hitState) {
    }

}
