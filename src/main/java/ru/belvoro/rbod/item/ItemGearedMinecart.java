/*
 * Places a geared minecart on the rail that is clicked, one item per cart outside creative mode.
 * Anything other than a rail refuses the use.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.BlockRailBase;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.entity.EntityMinecartGeared;

public class ItemGearedMinecart extends Item implements LegacyItemVisual {
    public ItemGearedMinecart() {
        field_77777_bU = 1;
        func_77637_a(CreativeTabs.field_78029_e);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (!BlockRailBase.func_176563_d(world.func_180495_p(pos))) return EnumActionResult.FAIL;
        ItemStack stack = player.func_184586_b(hand);
        if (!world.field_72995_K) {
            // The cart sits on the rail's cell, a sixteenth above its floor.
            world.func_72838_d(new EntityMinecartGeared(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.0625D, pos.func_177952_p() + 0.5D));
        }
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
