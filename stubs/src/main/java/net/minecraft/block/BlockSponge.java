// Stand-in for the host API (1.12.2): the sponge.
package net.minecraft.block;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSponge extends Block {
    public static final PropertyBool field_176313_a = PropertyBool.func_177716_a("wet");

    protected BlockSponge() {
        super(Material.field_151583_m);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176313_a, Boolean.FALSE));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176313_a).booleanValue() ? 1 : 0;
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        func_176311_e(world, pos, state);
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        func_176311_e(world, pos, state);
        super.func_189540_a(state, world, pos, block, fromPos);
    }

    protected void func_176311_e(World world, BlockPos pos, IBlockState state) {
        if (!state.func_177229_b(field_176313_a).booleanValue() && func_176312_d(world, pos)) {
            // No water-break event is played here, unlike the game when a sponge turns wet.
            world.func_180501_a(pos, state.func_177226_a(field_176313_a, Boolean.TRUE), 2);
        }
    }

    /** Removes the water within six steps of the sponge, at most 64 blocks. */
    private boolean func_176312_d(World world, BlockPos pos) {
        Deque<BlockPos> queue = new ArrayDeque<BlockPos>();
        Deque<Integer> depths = new ArrayDeque<Integer>();
        queue.add(pos);
        depths.add(0);
        int removed = 0;
        while (!queue.isEmpty()) {
            BlockPos at = queue.poll();
            int depth = depths.poll();
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos next = at.func_177972_a(facing);
                if (world.func_180495_p(next).func_185904_a() == Material.field_151586_h) {
                    world.func_180501_a(next, Blocks.field_150350_a.func_176223_P(), 2);
                    removed++;
                    if (depth < 6) {
                        queue.add(next);
                        depths.add(depth + 1);
                    }
                }
            }
            if (removed > 64) {
                break;
            }
        }
        // Cleared cells get no neighbour update here, while the game notifies around each one
        // afterwards so nearby water reacts.
        return removed > 0;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176313_a, Boolean.valueOf((meta & 1) == 1));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176313_a).booleanValue() ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176313_a);
    }
}
