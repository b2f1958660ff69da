// Stand-in for the host API (1.12.2): an item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        // The game fills this block-to-item map at registration; this stub fills it on
        // construction and skips a null block.
        if (block != null) {
            Item.field_179220_a.put(block, this);
        }
    }

    public Block func_179223_d() {
        return this.field_150939_a;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState clicked = world.func_180495_p(pos);
        if (!clicked.func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(facing);
        }
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack)
                || !world.func_190527_a(this.field_150939_a, pos, false, facing, null)) {
            return EnumActionResult.FAIL;
        }
        int meta = this.func_77647_b(stack.func_77960_j());
        IBlockState state = this.field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta,
                player, hand);
        if (this.placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) {
            SoundType sound = this.field_150939_a.func_185467_w();
            world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
                    (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
            stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) {
            return false;
        }
        IBlockState placed = world.func_180495_p(pos);
        if (placed.func_177230_c() == this.field_150939_a) {
            // The game also copies the stack's block-entity tag to the new tile entity and fires
            // the placed-block advancement trigger; this stub only runs the block's placement
            // hook.
            this.field_150939_a.func_180633_a(world, pos, placed, player, stack);
        }
        return true;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public CreativeTabs func_77640_w() {
        return this.field_150939_a.func_149708_J();
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            this.field_150939_a.func_149666_a(tab, items);
        }
    }
}
