/*
 * Spawns a tamed EntityFish at a used block, on the server only, with a random yaw. The fish goes
 * at the centre of the block above the clicked one, or the block below when side 0 is clicked. The
 * stack shrinks only when field_75098_d is false on the player's field_71075_bZ. func_180614_a
 * maps the hand-based callback to onItemUse for the main hand only.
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
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.entity.EntityFish;

public class ItemFishSpawn extends Item
implements LegacyItemVisual {
    public ItemFishSpawn() {
        func_77637_a(CreativeTabs.field_78026_f);
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World worldIn, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // The client reports success without spawning, so only the server creates the fish.
        if (worldIn.field_72995_K) {
            return true;
        }
        double px = (double)x + 0.5;
        // For example, clicking (10, 64, 5) on its top face gives (10.5, 65, 5.5); side 0 instead
        // gives y 63.
        double py = y + 1;
        double pz = (double)z + 0.5;
        if (side == 0) {
            py = y - 1;
        }
        EntityFish fish = new EntityFish(worldIn);
        fish.setTamed(true);
        fish.func_70012_b(px, py, pz, worldIn.field_73012_v.nextFloat() * 360.0f, 0.0f);
        worldIn.func_72838_d(fish);
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        return true;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return hand == EnumHand.MAIN_HAND && this.onItemUse(player.func_184586_b(hand), player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), facing.func_176745_a(), hitX, hitY, hitZ) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
