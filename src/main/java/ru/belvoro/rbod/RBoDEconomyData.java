/*
 * Keeps one mutable economy record per village key in a map and round-trips it through NBT as a
 * list of compounds, each holding key, stock and prosperity. get creates missing records and flags
 * the data for saving, while peek only reads. Changes made to a returned record's fields are not
 * flagged here.
 */
package ru.belvoro.rbod;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Per-village economy state saved with the world, keyed by village coordinates.
 * Each record holds a stock count and a prosperity score (0..100).
 */
public class RBoDEconomyData extends WorldSavedData
{
	public static final String KEY = "rbod_economy";
	public static final int START_PROSPERITY = 50;

	public static final class VillageEconomy
	{
		public int stock;
		public int prosperity = START_PROSPERITY;
	}

	private final Map<String, VillageEconomy> records = new HashMap<String, VillageEconomy>();

	public RBoDEconomyData(String name)
	{
		super(name);
	}

	public static String keyFor(int cx, int cy, int cz)
	{
		// Example: a village at 10, 64, -3 gets the key "10,64,-3".
		return cx + "," + cy + "," + cz;
	}

	public VillageEconomy get(String key)
	{
		VillageEconomy econ = records.get(key);
		if (econ == null)
		{
			econ = new VillageEconomy();
			records.put(key, econ);
			func_76185_a(); //flag for save
		}
		return econ;
	}

	/** read-only lookup, never materialises a record */
	public VillageEconomy peek(String key)
	{
		return records.get(key);
	}

	public Set<String> keys()
	{
		// Live key view of the map, so records added later by get show up in it.
		return records.keySet();
	}

	@Override
	public void func_76184_a(NBTTagCompound tag)
	{
		records.clear();
		// Tag type 10 selects compound entries; a missing list reads as empty.
		NBTTagList list = tag.func_150295_c("villages", 10); //10 = compound
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound entry = list.func_150305_b(i);
			String key = entry.func_74779_i("key");
			if (key.length() == 0)
				continue;
			VillageEconomy econ = new VillageEconomy();
			econ.stock = Math.max(0, entry.func_74762_e("stock"));
			// Type 99 accepts any numeric tag; a stored 140 is clamped to 100, -5 to 0, and a
			// missing value falls back to 50.
			econ.prosperity = entry.func_150297_b("prosperity", 99)
					? Math.max(0, Math.min(100, entry.func_74762_e("prosperity"))) : START_PROSPERITY;
			records.put(key, econ);
		}
	}

	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound tag)
	{
		NBTTagList list = new NBTTagList();
		for (Map.Entry<String, VillageEconomy> mapEntry : records.entrySet())
		{
			VillageEconomy econ = mapEntry.getValue();
			NBTTagCompound entry = new NBTTagCompound();
			entry.func_74778_a("key", mapEntry.getKey());
			// Values are written as they are, without the clamping applied on read.
			entry.func_74768_a("stock", econ.stock);
			entry.func_74768_a("prosperity", econ.prosperity);
			list.func_74742_a(entry);
		}
		tag.func_74782_a("villages", list);
		return tag;
	}
}
