// Stand-in for the host API (1.12.2): the door item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDoor extends Item {
    private final Block field_179236_a;

    public ItemDoor(Block block) {
        this.field_179236_a = block;
        this.func_77637_a(CreativeTabs.field_78028_d);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (facing != EnumFacing.UP) {
            return EnumActionResult.FAIL;
        }
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(facing);
        }
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(pos, facing, stack) || !this.field_179236_a.func_176196_c(world, pos)) {
            return EnumActionResult.FAIL;
        }
        EnumFacing[] horizontals = {EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.EAST};
        EnumFacing front = horizontals[(int) Math.floor(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3];
        // The game sets the hinge from where the face was clicked; this stub always places a left
        // hinge.
        func_179235_a(world, pos, front, this.field_179236_a, false);
        SoundType sound = this.field_179236_a.func_185467_w();
        world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
                (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }

    public static void func_179235_a(World world, BlockPos pos, EnumFacing facing, Block door, boolean rightHinge) {
        BlockPos upper = pos.func_177984_a();
        // Unlike the game, the hinge is not flipped for neighbouring doors or solid blocks, and
        // redstone power never opens the door.
        IBlockState lower = door.func_176223_P().func_177226_a(BlockDoor.field_176520_a, facing)
                .func_177226_a(BlockDoor.field_176521_M,
                        rightHinge ? BlockDoor.EnumHingePosition.RIGHT : BlockDoor.EnumHingePosition.LEFT);
        world.func_180501_a(pos, lower.func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.LOWER), 2);
        world.func_180501_a(upper, lower.func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER), 2);
        world.func_175685_c(pos, door, false);
        world.func_175685_c(upper, door, false);
    }
}
