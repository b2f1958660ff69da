/*
 * Places a scarecrow entity when used on the top face of a block, as long as the two cells above
 * are both empty. The entity's facing is snapped to the player's yaw in quarter turns and also set
 * as its fixed yaw. func_180614_a adapts the block-position callback to onItemUse for the main
 * hand only.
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
import ru.belvoro.rbod.entity.EntityScarecrow;

public class ItemScarecrow extends Item implements LegacyItemVisual {
    public ItemScarecrow() {
        field_77777_bU = 16;
        func_77637_a(CreativeTabs.field_78031_c);
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (side != 1) {
            return false;
        } else if (!player.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(side), Legacy.stack(stack))) {
            return false;
        } else {
            // From here on, y is the cell above the clicked block, so the emptiness checks cover
            // the original y + 1 and y + 2.
            ++y;
            if (world.func_175623_d(new BlockPos(x, y, z)) && world.func_175623_d(new BlockPos(x, y + 1, z))) {
                if (!world.field_72995_K) {
                    // Yaw is rounded to the nearest quarter turn. A player yaw of 100 gives 1.11 +
                    // 0.5 = 1.61, which func_76128_c takes to 1, so the result is 90. The & 3
                    // folds negative or large values into 0..3.
                    float yaw = (float)(MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3) * 90.0F;
                    EntityScarecrow scarecrow = new EntityScarecrow(world);
                    scarecrow.func_70012_b((double)x + 0.5D, (double)y, (double)z + 0.5D, yaw, 0.0F);
                    scarecrow.setFixedYaw(yaw);
                    world.func_72838_d(scarecrow);
                }

                // One item is taken on both branches of field_72995_K, with no mode check, unlike
                // ItemLivestock.
                stack.func_190918_g(1);
                return true;
            } else {
                return false;
            }
        }
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hx, float hy, float hz) {
        return hand == EnumHand.MAIN_HAND && this.onItemUse(player.func_184586_b(hand), player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), side.func_176745_a(), hx, hy, hz) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
