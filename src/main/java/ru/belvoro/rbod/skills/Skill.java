/*
 * Fixed skill tree in which each constant holds an id, a translation key prefixed
 * "rbodskills.tree.", a cost, its parent's id and required parent level, and x and y values.
 * Levels are read from SkillData, prices and prerequisites are derived from them, and SURVIVAL
 * always reports level 1.
 */
package ru.belvoro.rbod.skills;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Skill {
    /**
     * Parent id -1 makes byId return null, so SURVIVAL's prerequisite holds for any non-null data.
     */
    SURVIVAL(0, "survival", 0, -1, 1, 0, 0),
    SMELTING(1, "smelting", 50, 0, 1, 0, 48),
    COOKING(2, "cooking", 50, 1, 1, 0, 96),
    AGRICULTURE(3, "agriculture", 0, 0, 1, 0, -48),
    MECHANICS(4, "mechanics", 1000, 0, 1, -48, 0),
    FORAGER(5, "forager", 150, 0, 1, 48, -48),
    MINER(6, "miner", 250, 0, 1, -48, 48),
    ORE_EXPERT(7, "oreexpert", 350, 6, 1, -96, 48),
    TORCHBEARER(8, "torchbearer", 250, 1, 1, 48, 48),
    SWIMMER(9, "swimmer", 200, 0, 1, 48, 0),
    LUMBERJACK(10, "lumberjack", 250, 5, 1, 96, -48),
    EXCAVATOR(11, "excavator", 250, 6, 1, -48, 96),
    HARVESTER(12, "harvester", 400, 3, 2, 0, -96),
    HUNTER(13, "hunter", 350, 5, 1, 48, -96),
    SOFT_LANDING(14, "softlanding", 300, 9, 1, 96, 0),
    DEFENDER(15, "defender", 500, 14, 1, 144, 0),
    SMITH(16, "smith", 450, 4, 1, -96, 0),
    HEARTY_MEALS(17, "heartymeals", 250, 2, 1, 48, 96);

    /**
     * byId indexes this array by id, so each constant's id must equal its declaration position, as
     * every listed one does.
     */
    private static final Skill[] BY_ID = values();
    public static final List<Skill> ALL = Collections.unmodifiableList(Arrays.asList(BY_ID));
    public final int id;
    public final int parentId;
    public final int parentLevel;
    public final int x;
    public final int y;
    public final String key;
    private final int cost;

    Skill(int id, String key, int cost, int parentId, int parentLevel, int x, int y) {
        this.id = id;
        this.key = "rbodskills.tree." + key;
        this.cost = cost;
        this.parentId = parentId;
        this.parentLevel = parentLevel;
        this.x = x;
        this.y = y;
    }

    public static Skill byId(int id) { return id >= 0 && id < BY_ID.length ? BY_ID[id] : null; }

    public Skill parent() { return byId(parentId); }

    public int maxLevel() { return this == AGRICULTURE ? 5 : 1; }

    public int level(SkillData data) { return this == SURVIVAL ? 1 : data == null ? 0 : data.level(id); }

    public boolean complete(SkillData data) { return level(data) >= maxLevel(); }

    public int price(SkillData data) {
        if (complete(data)) return 0;
        // AGRICULTURE ignores its constructor cost and charges the price of its next level. For
        // example, at level 2 it costs AG_PRICE[3]. Once complete, every skill costs 0.
        return this == AGRICULTURE ? SkillData.AG_PRICE[level(data) + 1] : cost;
    }

    public boolean prerequisiteMet(SkillData data) {
        // Null data always fails. HARVESTER is the only skill that needs more than level 1 of its
        // parent, requiring AGRICULTURE level 2.
        return data != null && (parent() == null || parent().level(data) >= parentLevel);
    }
}
