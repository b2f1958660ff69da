/*
 * Takes over hoe use on grass, the mod's limegrass and dirt. It checks the block and the space
 * above, plays the till sound, and on the server replaces the block: grass becomes dirt with a
 * possible seed drop, and dirt becomes farmland. The seed comes from rollSeed, whose odds depend
 * on the tier hoeTier reads from the held hoe. Setting the result to ALLOW marks the event as
 * handled.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;

/**
 * Hoeing grass turns it into dirt with a chance of dropping a seed; hoeing dirt
 * turns it into farmland. Better hoes unlock rarer seeds.
 */
public final class RBoDClassicHoe
{
	@SubscribeEvent
	public void onUseHoe(UseHoeEvent event)
	{
		// Another handler has already cancelled or decided this use, so it is left alone.
		if (event.isCanceled() || event.getResult() != Event.Result.DEFAULT)
			return;
		Block block = event.getWorld()
				.func_180495_p(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(),
						event.getPos().func_177952_p())).func_177230_c();
		boolean turf = block == Blocks.field_150349_c || block == RBoDMod.limegrass;
		boolean dirt = block == Blocks.field_150346_d;
		if (!turf && !dirt)
			return;
		// Tilling only goes ahead when the block directly above the target is air.
		if (!event.getWorld().func_175623_d(new BlockPos(event.getPos().func_177958_n(),
				event.getPos().func_177956_o() + 1, event.getPos().func_177952_p())))
			return;

		//till by hand so grass can become dirt and drop a seed
		Block farmland = Blocks.field_150458_ak;
		// The sound plays on both sides, before the server-only block change.
		Legacy.playSoundEffect(event.getWorld(),
				event.getPos().func_177958_n() + 0.5,
				event.getPos().func_177956_o() + 0.5,
				event.getPos().func_177952_p() + 0.5,
				farmland.func_185467_w().func_185844_d(),
				(farmland.func_185467_w().func_185843_a() + 1.0F) / 2.0F,
				farmland.func_185467_w().func_185847_b() * 0.8F);
		if (!event.getWorld().field_72995_K)
		{
			if (turf)
			{
				event.getWorld().func_175656_a(new BlockPos(event.getPos().func_177958_n(),
						event.getPos().func_177956_o(), event.getPos().func_177952_p()),
						Legacy.state(Blocks.field_150346_d, 0));
				// Example: a diamond hoe gives tier 3, so rollSeed first tries its 1 in 16 case.
				ItemStack seed = rollSeed(hoeTier(event.getCurrent().func_77973_b()), event.getWorld().field_73012_v);
				if (!Legacy.empty(seed))
				{
					EntityItem drop = new EntityItem(event.getWorld(),
							(double) event.getPos().func_177958_n() + 0.5D,
							(double) event.getPos().func_177956_o() + 1.0D,
							(double) event.getPos().func_177952_p() + 0.5D, seed);
					// Sets a pickup delay of 10 ticks before the dropped seed can be collected.
					drop.func_174867_a(10);
					event.getWorld().func_72838_d(drop);
				}
			}
			else
			{
				event.getWorld().func_175656_a(new BlockPos(event.getPos().func_177958_n(),
						event.getPos().func_177956_o(), event.getPos().func_177952_p()),
						Legacy.state(farmland, 0));
			}
		}
		event.setResult(Event.Result.ALLOW);
	}

	private static int hoeTier(Item hoe)
	{
		if (hoe == Items.field_151012_L) return 3; //diamond
		if (hoe == Items.field_151019_K) return 2; //iron
		if (hoe == Items.field_151018_J) return 1; //stone
		// Any other hoe, including modded ones, is tier 0.
		return 0;
	}

	private static ItemStack rollSeed(int tier, Random rand)
	{
		// Checks run in order and each failed roll falls through. For tier 0 or 1, wheat seeds
		// drop 1 in 4 times, and beetroot seeds, when registered, drop 3/4 * 1/4 = 3/16 of the
		// time; the rest returns null, meaning no drop.
		if (tier >= 3 && rand.nextInt(16) == 0)
			return new ItemStack(Items.field_151081_bc);
		if (tier >= 2 && rand.nextInt(12) == 0)
			return new ItemStack(Items.field_151080_bb);
		if (rand.nextInt(4) == 0)
			return new ItemStack(Items.field_151014_N); //wheat seeds
		if (RBoDMod.beetrootSeeds != null && rand.nextInt(4) == 0)
			return new ItemStack(RBoDMod.beetrootSeeds);
		return null;
	}
}
