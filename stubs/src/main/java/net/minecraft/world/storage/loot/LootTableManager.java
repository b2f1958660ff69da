// Stand-in for the host API (1.12.2): loads loot tables by name.
package net.minecraft.world.storage.loot;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

/**
 * Tables are read from the world's folder or from assets/DOMAIN/loot_tables/PATH.json on the
 * classpath, and LootTableLoadEvent listeners may change each one. Item entries with set_count
 * functions are read; other kinds are skipped.
 */
public class LootTableManager {
    private final Map<ResourceLocation, LootTable> field_186527_c = new HashMap<ResourceLocation, LootTable>();
    private final File field_186528_d;

    public LootTableManager(File folder) {
        this.field_186528_d = folder;
    }

    public LootTable func_186521_a(ResourceLocation ressources) {
        LootTable table = field_186527_c.get(ressources);
        if (table == null) {
            table = load(ressources);
            field_186527_c.put(ressources, table);
        }
        return table;
    }

    /** A table whose file is missing loads as an empty table for the built-in names (so listeners can fill it), else as the empty table. */
    private LootTable load(ResourceLocation name) {
        String json = read(name);
        LootTable table;
        // A missing file under a built-in name gives a new empty table here, and listeners are
        // told of it; in Forge a table found in no file comes back as the shared empty table, and
        // no event is posted.
        if (json == null) {
            if (!LootTableList.func_186374_a().contains(name)) {
                return LootTable.field_186464_a;
            }
            table = new LootTable(new LootPool[0]);
        } else {
            try {
                table = parse(new JsonParser().parse(json).getAsJsonObject());
            } catch (RuntimeException e) {
                return LootTable.field_186464_a;
            }
        }
        // This stub posts every table it reads, also one from the world folder, and never freezes
        // the result; Forge posts only tables read from the classpath and freezes the table the
        // listeners leave.
        LootTableLoadEvent event = new LootTableLoadEvent(name, table, this);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return LootTable.field_186464_a;
        }
        return event.getTable() == null ? LootTable.field_186464_a : event.getTable();
    }

    private String read(ResourceLocation name) {
        try {
            if (field_186528_d != null) {
                File file = new File(new File(field_186528_d, name.func_110624_b()), name.func_110623_a() + ".json");
                if (file.isFile()) {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                }
            }
            String path = "/assets/" + name.func_110624_b() + "/loot_tables/" + name.func_110623_a() + ".json";
            InputStream in = LootTableManager.class.getResourceAsStream(path);
            if (in == null) {
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[4096];
                int n;
                while ((n = reader.read(buf)) > 0) {
                    sb.append(buf, 0, n);
                }
                return sb.toString();
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Unnamed pools are called main, pool1, pool2 ...; unnamed entries take their item's name. */
    private static LootTable parse(JsonObject json) {
        List<LootPool> pools = new ArrayList<LootPool>();
        JsonArray array = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
        int unnamed = 0;
        for (JsonElement element : array) {
            JsonObject pool = element.getAsJsonObject();
            String poolName;
            if (pool.has("name")) {
                poolName = pool.get("name").getAsString();
            } else {
                // Forge names unnamed pools this way only in tables of the minecraft domain and
                // rejects an unnamed pool in any other table; this stub names them all.
                poolName = unnamed == 0 ? "main" : "pool" + unnamed;
                unnamed++;
            }
            RandomValueRange rolls = range(pool.get("rolls"), 1.0F);
            RandomValueRange bonus = range(pool.get("bonus_rolls"), 0.0F);
            List<LootEntry> entries = new ArrayList<LootEntry>();
            Set<String> names = new HashSet<String>();
            if (pool.has("entries")) {
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    LootEntry entry = entry(e.getAsJsonObject(), names);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
            }
            pools.add(new LootPool(entries.toArray(new LootEntry[0]), new LootCondition[0], rolls, bonus, poolName));
        }
        return new LootTable(pools.toArray(new LootPool[0]));
    }

    private static LootEntry entry(JsonObject json, Set<String> names) {
        String type = json.has("type") ? json.get("type").getAsString() : "item";
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        int quality = json.has("quality") ? json.get("quality").getAsInt() : 0;
        String given = json.has("entryName") ? json.get("entryName").getAsString() : null;
        if ("empty".equals(type)) {
            return new LootEntryEmpty(weight, quality, new LootCondition[0], unique(given != null ? given : "empty", names));
        }
        if (!"item".equals(type)) {
            return null;
        }
        String itemName = json.get("name").getAsString();
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(itemName));
        if (item == null) {
            return null;
        }
        List<LootFunction> functions = new ArrayList<LootFunction>();
        if (json.has("functions")) {
            for (JsonElement f : json.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                String kind = function.get("function").getAsString();
                if ("set_count".equals(kind) || "minecraft:set_count".equals(kind)) {
                    functions.add(new SetCount(new LootCondition[0], range(function.get("count"), 1.0F)));
                }
            }
        }
        return new LootEntryItem(item, weight, quality, functions.toArray(new LootFunction[0]), new LootCondition[0],
                unique(given != null ? given : itemName, names));
    }

    private static String unique(String name, Set<String> names) {
        String result = name;
        int i = 0;
        while (!names.add(result)) {
            result = name + "#" + ++i;
        }
        return result;
    }

    private static RandomValueRange range(JsonElement json, float fallback) {
        if (json == null) {
            return new RandomValueRange(fallback);
        }
        if (json.isJsonPrimitive()) {
            return new RandomValueRange(json.getAsFloat());
        }
        JsonObject object = json.getAsJsonObject();
        float min = object.get("min").getAsFloat();
        float max = object.has("max") ? object.get("max").getAsFloat() : min;
        return new RandomValueRange(min, max);
    }
}
