/*
 * Block item that places its plant only through right-click, using a ray trace that includes
 * liquids. Because onItemUse always returns false, func_180614_a always answers PASS. On the
 * server, onItemRightClick targets the block above the hit block and runs a chain of checks. It
 * snapshots that position, sets the plant state and fires Forge's place event, undoing the change
 * if the event is cancelled. Only then does it notify neighbours and use up one item.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemFloweringLily extends ItemBlock
implements LegacyItemVisual {
    /**
     * The same block passed to super, kept for placement, state building and the canStay check.
     */
    private final Block plant;

    public ItemFloweringLily(Block block) {
        super(block);
        this.plant = block;
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Placement by using the item on a block is turned off; all placing happens in
        // onItemRightClick.
        return false;
    }

    public ItemStack onItemRightClick(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // The client and empty stacks return the stack unchanged.
        if (!worldIn.field_72995_K && stack.func_190916_E() > 0) {
            // Trace including liquids so the lily can be placed on water
            RayTraceResult position = this.func_77621_a(worldIn, playerIn, true);
            if (position == null || position.field_72313_a != RayTraceResult.Type.BLOCK) {
                return stack;
            }
            int x = position.func_178782_a().func_177958_n();
            // The target is the block above the traced one, for example above a water block.
            int y = position.func_178782_a().func_177956_o() + 1;
            int z = position.func_178782_a().func_177952_p();
            // The checks run in order: y below 256, then func_175667_e and func_175623_d at the
            // target, then func_175660_a for both blocks, then func_175151_a with facing 1, then
            // Legacy.canStay. If any check fails, the stack returns untouched.
            if (y < 256 && worldIn.func_175667_e(new BlockPos(x, y, z)) && worldIn.func_175623_d(new BlockPos(x, y, z)) && worldIn.func_175660_a(playerIn, new BlockPos(x, y - 1, z)) && worldIn.func_175660_a(playerIn, new BlockPos(x, y, z)) && playerIn.func_175151_a(new BlockPos(x, y, z), EnumFacing.func_82600_a(1), Legacy.stack(stack)) && Legacy.canStay(this.plant, worldIn, x, y, z)) {
                // The snapshot is taken before the block is set so the previous block can be put
                // back if the event is cancelled.
                BlockSnapshot before = BlockSnapshot.getBlockSnapshot(worldIn, new BlockPos(x, y, z));
                // Sets the state for metadata 0 with flag 2; if the set fails, nothing is
                // consumed.
                if (worldIn.func_180501_a(new BlockPos(x, y, z), Legacy.state(this.plant, 0), 2)) {
                    if (ForgeEventFactory.onPlayerBlockPlace(playerIn, before, ForgeDirection.UP.facing(), EnumHand.MAIN_HAND).isCanceled()) {
                        // Restoring the snapshot undoes the placement, and the stack is kept
                        // whole.
                        before.restore(true, false);
                        return stack;
                    }
                    // Neighbours are told only after the event has passed.
                    worldIn.func_175685_c(new BlockPos(x, y, z), this.plant, true);
                    // The stack shrinks only when field_75098_d is false; both paths return the
                    // same stack.
                    if (!playerIn.field_71075_bZ.field_75098_d) {
                        stack.func_190918_g(1);
                        return stack;
                    }
                    return stack;
                }
                return stack;
            }
            return stack;
        }
        return stack;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return hand == EnumHand.MAIN_HAND && this.onItemUse(player.func_184586_b(hand), player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), facing.func_176745_a(), hitX, hitY, hitZ) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if (handIn != EnumHand.MAIN_HAND) {
            return new ActionResult(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
        }
        // SUCCESS wraps the returned stack even when nothing was placed.
        return new ActionResult(EnumActionResult.SUCCESS, Legacy.stack(this.onItemRightClick(playerIn.func_184586_b(handIn), worldIn, playerIn)));
    }
}
