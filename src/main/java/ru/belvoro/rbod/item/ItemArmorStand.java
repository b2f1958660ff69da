/*
 * Places an EntityArmorStand on top of a block when used on that block's top face. onItemUse
 * checks func_175151_a, then needs two free blocks above the clicked one. It spawns the stand on
 * the server only, turned to one of four facings toward the player. func_180614_a adapts the
 * hand-based callback to the int-coordinate onItemUse and accepts the main hand only.
 */
package ru.belvoro.rbod.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.entity.EntityArmorStand;

public class ItemArmorStand extends Item
implements LegacyItemVisual {
    public ItemArmorStand() {
        func_77637_a(CreativeTabs.field_78031_c);
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World worldIn, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Only side 1 is accepted; any other face returns false, which the hand-based callback
        // turns into PASS.
        if (side != 1) {
            return false;
        }
        if (!player.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(side), Legacy.stack(stack))) {
            return false;
        }
        // From here y is the block above the one clicked, and both it and the block over it must
        // pass func_175623_d.
        ++y;
        if (!worldIn.func_175623_d(new BlockPos(x, y, z)) || !worldIn.func_175623_d(new BlockPos(x, y + 1, z))) {
            return false;
        }
        // Only the side where field_72995_K is false creates the entity, but the stack shrinks on
        // both sides.
        if (!worldIn.field_72995_K) {
            double dx = player.field_70165_t - ((double)x + 0.5);
            double dz = player.field_70161_v - ((double)z + 0.5);
            // For example, a player due +x gives atan2(0, dx) = 0, so the yaw is -90. Then -90 * 4
            // / 360 + 0.5 = -0.5, which floors to -1, and -1 & 3 = 3, so the stand faces 270.
            float yaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
            // Snap the facing towards the player to one of four directions
            yaw = (float)(MathHelper.func_76128_c((double)(yaw * 4.0f / 360.0f) + 0.5) & 3) * 90.0f;
            EntityArmorStand entityArmorStand = new EntityArmorStand(worldIn);
            entityArmorStand.func_70012_b((double)x + 0.5, y, (double)z + 0.5, yaw, 0.0f);
            // The snapped yaw is passed both to the position call and to setFixedYaw.
            entityArmorStand.setFixedYaw(yaw);
            worldIn.func_72838_d(entityArmorStand);
        }
        // One item is consumed on every successful placement, with no check of the player's
        // capabilities.
        stack.func_190918_g(1);
        return true;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return hand == EnumHand.MAIN_HAND && this.onItemUse(player.func_184586_b(hand), player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), facing.func_176745_a(), hitX, hitY, hitZ) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
