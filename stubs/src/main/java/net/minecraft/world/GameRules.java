// Stand-in for the host API (1.12.2): the game rules, kept as strings by name.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new LinkedHashMap<String, String>();

    public GameRules() {
        for (String name : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops",
                "doEntityDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands",
                "showDeathMessages", "sendCommandFeedback", "doWeatherCycle", "announceAdvancements"}) {
            rules.put(name, "true");
        }
        for (String name : new String[] {"keepInventory", "reducedDebugInfo", "spectatorsGenerateChunks",
                "disableElytraMovementCheck", "doLimitedCrafting"}) {
            rules.put(name, "false");
        }
        rules.put("randomTickSpeed", "3");
        rules.put("spawnRadius", "10");
        rules.put("maxEntityCramming", "24");
        rules.put("maxCommandChainLength", "65536");
    }

    public void func_82764_b(String key, String ruleValue) {
        rules.put(key, ruleValue);
    }

    public String func_82767_a(String name) {
        String value = rules.get(name);
        return value == null ? "" : value;
    }

    public boolean func_82766_b(String name) {
        // Only the exact lowercase "true" counts here; the host parses with Boolean.parseBoolean,
        // so "TRUE" would be true there.
        return "true".equals(rules.get(name));
    }

    public int func_180263_c(String name) {
        try {
            return Integer.parseInt(func_82767_a(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
