/*
 * Turns one held raw item into its boiled form when a player who isn't sneaking right-clicks a
 * heated cauldron, lowering the water level by one. The handler filters the event and checks
 * canBoil and the boil mapping on both sides. Only where field_72995_K is false does it change the
 * inventory and cauldron, and it cancels the event there. canBoil needs the cauldron block, a
 * level above 0 and isHeated.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.item.ModItems;

// the cauldron's water level is its metadata (low two bits); boiling an item uses up one level
public final class RBoDCauldronCooking
{
    @SubscribeEvent
    public void onInteract(PlayerInteractEvent event)
    {
        // This is ru.belvoro.rbod.compat.PlayerInteractEvent. A DENY on either block use or item
        // use leaves the click alone.
        if (event.isCanceled() || event.useBlock == Event.Result.DENY || event.useItem == Event.Result.DENY)
        {
            return;
        }
        if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK)
        {
            return;
        }

        World world = event.getWorld();
        if (world.func_180495_p(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p())).func_177230_c() != Blocks.field_150383_bp)
        {
            return;
        }

        EntityPlayer player = event.getEntityPlayer();
        if (player.func_70093_af())
        {
            return;
        }

        ItemStack held = player.func_184614_ca();
        if (Legacy.empty(held))
        {
            return;
        }

        if (!canBoil(world, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()))
        {
            return;
        }

        // Read before anything changes. canBoil has already ensured the level is 1 to 3, so water
        // - 1 is at least 0.
        int water = Legacy.meta(world, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()) & 3;

        ItemStack boiled = boil(held.func_77973_b());
        // Stops here, before anything is consumed, for items boil does not map or whose ModItems
        // field is null.
        if (Legacy.empty(boiled))
        {
            return;
        }

        // Only the side with field_72995_K false consumes and converts, so this happens once per
        // click.
        if (world.field_72995_K)
        {
            return;
        }
        event.setCanceled(true);

        // One item is taken. If that empties the stack, the boiled item replaces it in the
        // selected slot. Otherwise it is added to the inventory, or dropped at the player when
        // func_70441_a returns false.
        held.func_190918_g(1);
        if (held.func_190916_E() <= 0)
        {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(boiled));
        }
        else if (!player.field_71071_by.func_70441_a(boiled))
        {
            player.func_71019_a(boiled, false);
        }

        // Passes water - 1 as the new level: a level of 3 becomes 2, and a level of 1 leaves the
        // cauldron at 0.
        Blocks.field_150383_bp.func_176590_a(world, new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()), world.func_180495_p(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p())), water - 1);
        Legacy.playSoundAtEntity(world, player, "random.fizz", 0.4F, 1.2F + world.field_73012_v.nextFloat() * 0.2F);
    }

    public static boolean canBoil(World world, int x, int y, int z)
    {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150383_bp
            && (Legacy.meta(world, x, y, z) & 3) > 0
            && isHeated(world, x, y, z);
    }

    private static boolean isHeated(World world, int x, int y, int z)
    {
        // A heat source directly below is enough.
        if (isHeatSource(world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c()))
        {
            return true;
        }
        // Scans the 3x3 ring around the cauldron, skipping its own column, at the cauldron's
        // height and one below. With the block below, that makes 17 positions, and the first match
        // returns.
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dz = -1; dz <= 1; ++dz)
            {
                if (dx == 0 && dz == 0)
                {
                    continue;
                }
                if (isHeatSource(world.func_180495_p(new BlockPos(x + dx, y, z + dz)).func_177230_c()))
                {
                    return true;
                }
                if (isHeatSource(world.func_180495_p(new BlockPos(x + dx, y - 1, z + dz)).func_177230_c()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isHeatSource(Block block)
    {
        // Blocks.field_150480_ab counts, as does any block whose default state has
        // Material.field_151587_i.
        return block == Blocks.field_150480_ab || block.func_176223_P().func_185904_a() == Material.field_151587_i;
    }

    private static ItemStack boil(Item raw)
    {
        // Each mapping applies only when its ModItems field is non-null; otherwise null is
        // returned.
        if (raw == Items.field_151147_al && ModItems.porkchopBoiled != null)
        {
            return new ItemStack(ModItems.porkchopBoiled);
        }
        if (raw == Items.field_151082_bd && ModItems.beefBoiled != null)
        {
            return new ItemStack(ModItems.beefBoiled);
        }
        if (raw == Items.field_151110_aK && ModItems.eggBoiled != null)
        {
            return new ItemStack(ModItems.eggBoiled);
        }
        return null;
    }
}
