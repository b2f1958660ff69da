/*
 * A block item whose unlocalized name is always the fixed displayKey. Using it on a block is
 * forwarded to an ItemDoor built for the same block, so placement follows ItemDoor's rules while
 * naming and registration stay with this ItemBlock.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class DoorItem extends ItemBlock {
    private final ItemDoor placement;
    private final String displayKey;

    public DoorItem(Block block, String displayKey) {
        super(block);
        // This ItemDoor is created here and used only to place the block; it is never registered
        // by this class.
        this.placement = new ItemDoor(block);
        this.displayKey = displayKey;
    }

    @Override
    public String func_77658_a() {
        return displayKey;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Every stack gets the same key, whatever its metadata or tags.
        return displayKey;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos position,
                                          EnumHand hand, EnumFacing facing,
                                          float hitX, float hitY, float hitZ) {
        return placement.func_180614_a(player, world, position, hand, facing, hitX, hitY, hitZ);
    }
}
