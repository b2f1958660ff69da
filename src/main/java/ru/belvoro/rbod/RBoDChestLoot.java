/*
 * Injects extra item entries into the chest loot tables listed in TABLES whenever Forge loads one
 * of them, and registers the windmill table path with the vanilla registry when the class loads.
 * init must run once to put a handler instance on the event bus. After that, each load event is
 * filtered by name. The pool named main receives fruit entries, or a fresh pool is made when there
 * is none. One table also receives twelve disc entries through the shared add helper.
 */
package ru.belvoro.rbod;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.item.ModItems;

/**
 * Adds fruit to a set of vanilla chest loot tables, plus music discs to one of them,
 * and registers the abandoned windmill loot table.
 */
public final class RBoDChestLoot
{
	/**
	 * Loot table for the abandoned windmill chests.
	 */
	public static final ResourceLocation ABANDONED_WINDMILL =
			LootTableList.func_186375_a(new ResourceLocation("rbod", "chests/abandoned_windmill"));

	/**
	 * Lookup set for the load handler; any table not in it is left untouched.
	 */
	private static final Set<ResourceLocation> TABLES = new HashSet<ResourceLocation>(Arrays.asList(
			LootTableList.field_186422_d,
			LootTableList.field_186424_f,
			LootTableList.field_186428_j,
			LootTableList.field_186427_i,
			LootTableList.field_186426_h,
			LootTableList.field_186429_k,
			LootTableList.field_186430_l,
			LootTableList.field_186423_e,
			LootTableList.field_186420_b
	));

	public static void init()
	{
		// The handler is an instance method, so an instance rather than the class is registered.
		MinecraftForge.EVENT_BUS.register(new RBoDChestLoot());
	}

	@SubscribeEvent
	public void load(LootTableLoadEvent event)
	{
		if (!TABLES.contains(event.getName()))
			return;
		LootPool pool = event.getTable().getPool("main");
		if (pool == null)
		{
			// The fallback pool rolls 0 to 1 times with no bonus rolls, so it yields at most one
			// item; with weights 4, 3 and 6, a successful roll gives an orange 4 in 13 times.
			pool = new LootPool(new LootEntry[0], new LootCondition[0], new RandomValueRange(0, 1),
					new RandomValueRange(0), "rbod_fruit");
			event.getTable().addPool(pool);
		}
		add(pool, ModItems.orange, 1, 2, 4, "orange");
		add(pool, ModItems.appleGreen, 1, 1, 3, "green_apple");
		add(pool, ModItems.blueberry, 1, 4, 6, "blueberry");
		if (event.getName().equals(LootTableList.field_186422_d))
		{
			Item[] discs = new Item[] {Items.field_151096_cd, Items.field_151093_ce, Items.field_151094_cf,
					Items.field_151091_cg, Items.field_151092_ch, Items.field_151089_ci, Items.field_151090_cj,
					Items.field_151087_ck, Items.field_151088_cl, Items.field_151085_cm, Items.field_151086_cn,
					Items.field_151084_co};
			for (int i = 0; i < discs.length; i++)
				add(pool, discs[i], 1, 1, 2, "disc_" + i);
		}
	}

	private static void add(LootPool pool, Item item, int min, int max, int weight, String name)
	{
		// Quality 0 means luck does not change the weight; SetCount picks a count between min and
		// max inclusive, for example 4 to 6 blueberries.
		pool.addEntry(new LootEntryItem(item, weight, 0,
				new LootFunction[] {new SetCount(new LootCondition[0], new RandomValueRange(min, max))},
				new LootCondition[0], "rbod:" + name));
	}
}
