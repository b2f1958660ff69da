// Stand-in for the host API (1.12.2): the slab item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game's slab item, this stub does not override func_77667_c, which the game uses to
 * name each stack by its slab block's key for the stack's damage, so every variant here gets the
 * base item's name.
 */
public class ItemSlab extends ItemBlock {
    private final BlockSlab field_150949_c;
    private final BlockSlab field_179226_c;

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
        this.field_150949_c = singleSlab;
        this.field_179226_c = doubleSlab;
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
            return EnumActionResult.FAIL;
        }
        Comparable<?> type = this.field_150949_c.func_185674_a(stack);
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this.field_150949_c) {
            BlockSlab.EnumBlockHalf half = state.func_177229_b(BlockSlab.field_176554_a);
            if ((facing == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM
                    || facing == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP)
                    && this.func_180615_a(player, stack, world, pos, type)) {
                return EnumActionResult.SUCCESS;
            }
        }
        return this.func_180615_a(player, stack, world, pos.func_177972_a(facing), type) ? EnumActionResult.SUCCESS
                : super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private boolean func_180615_a(EntityPlayer player, ItemStack stack, World world, BlockPos pos, Object type) {
        IBlockState state = world.func_180495_p(pos);
        IProperty variant = this.field_150949_c.func_176551_l();
        if (state.func_177230_c() != this.field_150949_c || state.func_177229_b(variant) != type) {
            return false;
        }
        IBlockState merged = this.field_179226_c.func_176223_P().func_177226_a(variant, (Comparable) type);
        AxisAlignedBB box = merged.func_185890_d(world, pos);
        if (box != Block.field_185506_k && world.func_72855_b(box.func_186670_a(pos))
                && world.func_180501_a(pos, merged, 11)) {
            SoundType sound = this.field_179226_c.getSoundType(merged, world, pos, player);
            world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
                    (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
            stack.func_190918_g(1);
        }
        return true;
    }
}
