/*
 * A snow layer that drops down onto open space and is removed once the EnumSkyBlock.BLOCK value at
 * its position rises above 11. func_176213_c and func_189540_a both schedule a tick after the
 * delay from func_149738_a. The tick handler then removes the layer, spawns an EntityFallingBlock
 * carrying its state, or moves that state straight to the first resting point below. A BlockFence
 * underneath is accepted as support and swaps both boxes for the narrow FENCE_CAP. The drop count
 * equals the field_176315_a value.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public class BlockSnowLayerFalling extends BlockSnow implements LegacyVisual {
    /**
     * A centred box 0.25 wide on x and z (0.375 to 0.625) and 0.125 tall. It replaces the
     * full-width shape whenever the block directly below is a BlockFence.
     */
    private static final AxisAlignedBB FENCE_CAP = new AxisAlignedBB(0.375,
            0.0, 0.375, 0.625, 0.125, 0.625);

    public BlockSnowLayerFalling() {
        super();
        func_149663_c("snow");
        Legacy.texture(this, "minecraft:snow");
        func_149711_c(0.1F);
        func_149672_a(SoundType.field_185856_i);
        func_149713_g(0);
        func_149647_a(CreativeTabs.field_78031_c);
    }

    /**
     * Only the block directly below matters: a BlockFence gives FENCE_CAP, and anything else
     * defers to BlockSnow.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world,
            BlockPos pos) {
        return world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockFence
                ? FENCE_CAP : super.func_185496_a(state, world, pos);
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world,
            BlockPos pos) {
        int lines = state.func_177229_b(field_176315_a).intValue() - 1;
        if (lines == 0) {
            // With a single layer this returns field_185506_k before the fence check, so FENCE_CAP
            // is never used for one layer.
            return field_185506_k;
        }
        return world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockFence
                ? FENCE_CAP
                : new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, lines * 0.125, 1.0);
    }

    /**
     * Any BlockFence below is accepted outright; otherwise BlockSnow's rule decides. The
     * relocation branch in func_180650_b reuses this check for its landing spot.
     */
    public boolean func_176196_c(World world, BlockPos pos) {
        IBlockState down = world.func_180495_p(pos.func_177977_b());
        return down.func_177230_c() instanceof BlockFence || super.func_176196_c(world, pos);
    }

    /**
     * One drop per layer: a state with 5 layers yields 5.
     */
    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return state.func_177229_b(field_176315_a);
    }

    public int func_149738_a(World world) {
        return 2;
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        // A fixed delay of 2 is used here and in func_189540_a, so the fall check runs shortly
        // after placement or after any neighbour change.
        world.func_175684_a(pos, this, this.func_149738_a(world));
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos neighbor) {
        world.func_175684_a(pos, this, this.func_149738_a(world));
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        // Does nothing when field_72995_K is set or when another block has taken the position
        // since the tick was queued.
        if (world.field_72995_K || world.func_180495_p(pos).func_177230_c() != this) {
            return;
        }
        // Only func_175698_g runs here; unlike the full snow block, no drop call comes first.
        if (world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11) {
            world.func_175698_g(pos);
            return;
        }
        // The layer falls only when y is non-negative and the block below passes
        // BlockFalling.func_185759_i.
        if (pos.func_177956_o() >= 0
                && BlockFalling.func_185759_i(world.func_180495_p(pos.func_177977_b()))) {
            // An entity is used when field_149832_M is false and func_175707_a accepts the cube
            // from -32 to +32 around pos. Otherwise the state is moved at once.
            if (!BlockFalling.field_149832_M && world.func_175707_a(pos.func_177982_a(-32, -32, -32), pos.func_177982_a(32, 32, 32))) {
                world.func_72838_d(new EntityFallingBlock(world, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, state));
            } else {
                world.func_175698_g(pos);
                BlockPos fall;
                // The loop header does all the work: it steps down while y stays above 0 and each
                // position passes func_185759_i. From y 70, with passing blocks at 69 to 65, fall
                // stops at 64.
                for (fall = pos.func_177977_b(); fall.func_177956_o() > 0
                        && BlockFalling.func_185759_i(world.func_180495_p(fall)); fall = fall.func_177977_b()) {
                }
                // Places the original state, layer count included, above fall only if fall is
                // above 0 and func_176196_c accepts it. If not, the layer has already been removed
                // at its old spot and nothing is placed.
                if (fall.func_177956_o() > 0 && this.func_176196_c(world, fall.func_177984_a())) {
                    world.func_180501_a(fall.func_177984_a(), state, 3);
                }

            }
        }
    }

    protected BlockStateContainer func_180661_e() {
        return RenderState.container(this, super.func_180661_e(), false);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }
}
