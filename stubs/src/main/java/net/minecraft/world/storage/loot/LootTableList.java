// Stand-in for the host API (1.12.2): the names of the vanilla loot tables and of those registered by mods.
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class LootTableList {
    private static final Set<ResourceLocation> field_186391_a = new HashSet<ResourceLocation>();
    private static final Set<ResourceLocation> field_186392_b = Collections.unmodifiableSet(field_186391_a);
    /**
     * The set holds only these nine names here; the game's list also registers many more, such as
     * empty and the entity, fishing and other chest tables.
     */
    public static final ResourceLocation field_186420_b = func_186373_a("chests/spawn_bonus_chest");
    public static final ResourceLocation field_186422_d = func_186373_a("chests/simple_dungeon");
    public static final ResourceLocation field_186423_e = func_186373_a("chests/village_blacksmith");
    public static final ResourceLocation field_186424_f = func_186373_a("chests/abandoned_mineshaft");
    public static final ResourceLocation field_186426_h = func_186373_a("chests/stronghold_library");
    public static final ResourceLocation field_186427_i = func_186373_a("chests/stronghold_crossing");
    public static final ResourceLocation field_186428_j = func_186373_a("chests/stronghold_corridor");
    public static final ResourceLocation field_186429_k = func_186373_a("chests/desert_pyramid");
    public static final ResourceLocation field_186430_l = func_186373_a("chests/jungle_temple");

    private static ResourceLocation func_186373_a(String id) {
        return func_186375_a(new ResourceLocation("minecraft", id));
    }

    public static ResourceLocation func_186375_a(ResourceLocation id) {
        if (field_186391_a.add(id)) {
            return id;
        }
        throw new IllegalArgumentException(id + " is already a registered built-in loot table");
    }

    public static Set<ResourceLocation> func_186374_a() {
        return field_186392_b;
    }
}
