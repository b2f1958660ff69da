/*
 * Turns a bow right-click into an instant shot. The nock handler picks ammunition, then builds and
 * fires the arrow on the server and applies the bow's enchantments. It spends durability and ammo
 * unless the shot is free, then hands back a SUCCESS action so the normal drawing never starts.
 * findAmmo returns the real inventory stack, which is why shrinking it later consumes an arrow.
 */
package ru.belvoro.rbod;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.QuiverProperties;

/**
 * Fires an arrow at full power as soon as the bow is nocked, instead of
 * requiring the bow to be drawn. Sneaking keeps the normal behaviour.
 */
public final class RBoDClassicBow
{
	@SubscribeEvent
	public void onArrowNock(ArrowNockEvent event)
	{
		EntityPlayer player = event.getEntityPlayer();
		ItemStack bow = event.getBow();
		// An action already set by another handler is respected, so nothing is fired twice.
		if (Legacy.empty(bow) || event.getAction() != null)
			return;
		if (player.func_70093_af())
			return;

		boolean quiver = QuiverProperties.hasQuiver(player);
		// With a quiver, a fresh arrow stack is used and no inventory stack is ever consumed.
		ItemStack ammo = quiver ? new ItemStack(Items.field_151032_g) : findAmmo(player);
		boolean infinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow) > 0;

		// Without ammo, the shot goes ahead only in creative mode or with Infinity, using a new
		// plain arrow.
		if (ammo.func_190926_b())
		{
			if (!player.field_71075_bZ.field_75098_d && !infinity)
				return;
			ammo = new ItemStack(Items.field_151032_g);
		}

		ItemArrow arrowItem = (ItemArrow) ammo.func_77973_b();
		boolean free = quiver || player.field_71075_bZ.field_75098_d ||
				arrowItem.isInfinite(ammo, bow, player);

		// The arrow is spawned only on the server; the client still sets the action below, so both
		// sides skip the draw.
		if (!player.field_70170_p.field_72995_K)
		{
			EntityArrow arrow = arrowItem.func_185052_a(player.field_70170_p, ammo, player);
			arrow.func_184547_a(player, player.field_70125_A, player.field_70177_z, 0, 3.0F, 1.0F);

			int power = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, bow);
			// Example: Power 3 adds 3 * 0.5 + 0.5 = 2.0 to the arrow's base damage.
			if (power > 0)
				arrow.func_70239_b(arrow.func_70242_d() + (double) power * 0.5d + 0.5d);
			int punch = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, bow);
			if (punch > 0)
				arrow.func_70240_a(punch);
			if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, bow) > 0)
				arrow.func_70015_d(100);

			// Free shots make the arrow collectable only in creative mode, so it cannot be picked
			// up as a new item in survival.
			if (free)
				arrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
			else
			{
				bow.func_77972_a(1, player);
				ammo.func_190918_g(1);
			}

			player.field_70170_p.func_72838_d(arrow);
			// Pitch is 1 / (r * 0.4 + 0.8) for r in [0, 1), which gives about 0.83 to 1.25.
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u,
					player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
					1.0F / (player.func_70681_au().nextFloat() * 0.4F + 0.8F));
		}

		event.setAction(new ActionResult(EnumActionResult.SUCCESS, bow));
	}

	/**
	 * Checks the two held stacks before the inventory list and returns the first arrow stack
	 * found, or the empty stack when none exists.
	 */
	private static ItemStack findAmmo(EntityPlayer player)
	{
		if (player.func_184592_cb().func_77973_b() instanceof ItemArrow)
			return player.func_184592_cb();
		if (player.func_184614_ca().func_77973_b() instanceof ItemArrow)
			return player.func_184614_ca();
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			if (stack.func_77973_b() instanceof ItemArrow)
				return stack;
		return ItemStack.field_190927_a;
	}
}
