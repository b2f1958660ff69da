/*
 * Food item that can also be planted. Using it on the top face of a block places its block one
 * cell higher, after bounds, permission, emptiness and canStay checks. When
 * RBoDConfig.mushroomPlantingAnimation is on, the three known mushroom blocks are swapped for
 * their popping variants at placement time, while the sound still comes from the original block.
 * func_180614_a adapts the block-position callback to the coordinate-based onItemUse and acts only
 * for the main hand.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public class ItemPlantFood extends ItemFood implements LegacyItemVisual {
    /**
     * This is the block that gets planted, and it is also the source of the placement sound.
     */
    private final Block block;

    public ItemPlantFood(int hungerRestored, boolean wolfFood, Block block) {
        super(hungerRestored, wolfFood);
        this.block = block;
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                             float hitX, float hitY, float hitZ) {
        // Only side 1 is accepted. y must be at least -1 and below func_72800_K() - 1: if that
        // returns 256, the largest accepted y is 254.
        if (side != 1 || Legacy.empty(stack) || stack.func_190916_E() <= 0
                || y < -1 || y >= world.func_72800_K() - 1 || !player.func_175151_a(new BlockPos(x, y, z),
                EnumFacing.func_82600_a(side), Legacy.stack(stack))) {
            return false;
        }
        // Permission is checked again for the cell above, where the block actually goes.
        if (!player.func_175151_a(new BlockPos(x, y + 1, z), EnumFacing.func_82600_a(side), Legacy.stack(stack))) {
            return false;
        }
        if (world.func_175623_d(new BlockPos(x, y + 1, z)) && Legacy.canStay(block, world, x, y + 1, z)) {
            // When field_72995_K is true, the method reports success without placing anything or
            // consuming the item.
            if (world.field_72995_K) {
                return true;
            }
            Block placement = this.block;
            // Only the three listed blocks have popping variants; any other block is placed
            // unchanged, even with the option on.
            if (RBoDConfig.mushroomPlantingAnimation) {
                Block popping = null;
                if (this.block == Blocks.field_150337_Q) {
                    popping = RBoDMod.poppingRedMushroom;
                } else if (this.block == Blocks.field_150338_P) {
                    popping = RBoDMod.poppingBrownMushroom;
                } else if (this.block == RBoDMod.glowingMushroom) {
                    popping = RBoDMod.poppingGlowingMushroom;
                }

                if (popping != null) {
                    placement = popping;
                }
            }

            // If setting the state fails, the method returns before playing the sound or shrinking
            // the stack.
            if (!world.func_180501_a(new BlockPos(x, y + 1, z), Legacy.state(placement, 0), 3)) {
                return false;
            }
            // The two numbers passed are (a + 1) / 2 and b * 0.8, where a and b are the block
            // sound type's func_185843_a and func_185847_b; for example, 1.0 and 1.0 give 1.0 and
            // 0.8.
            Legacy.playSoundEffect(world, x + 0.5F, y + 0.5F, z + 0.5F,
                    this.block.func_185467_w().func_185845_c(),
                    (this.block.func_185467_w().func_185843_a() + 1.0F) / 2.0F,
                    this.block.func_185467_w().func_185847_b() * 0.8F);
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }

            return true;
        } else {
            return false;
        }
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hx, float hy, float hz) {
        // Off-hand use always gives PASS, and a false result from onItemUse also maps to PASS
        // rather than FAIL.
        return hand == EnumHand.MAIN_HAND && this.onItemUse(player.func_184586_b(hand), player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), side.func_176745_a(), hx, hy, hz) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
