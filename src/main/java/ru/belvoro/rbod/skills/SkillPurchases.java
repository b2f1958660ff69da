/*
 * Validates and performs one purchase and returns a status code. The checks run in a fixed order:
 * an invalid id wins over ownership, and ownership wins over staleness. Experience is spent only
 * after every other check passes, right before learn records the skill and bumps revision.
 */
package ru.belvoro.rbod.skills;

import net.minecraft.entity.player.EntityPlayer;

/** Purchase transaction for a single skill level. */
public final class SkillPurchases {

    public static final int SYNC = 0;
    public static final int BOUGHT = 1;
    public static final int ALREADY = 2;
    public static final int NEED_PARENT = 3;
    public static final int NEED_XP = 4;
    public static final int STALE = 5;
    public static final int INVALID = 6;

    private SkillPurchases() {
    }

    public static int buy(EntityPlayer player, int id, int expectedLevel,
                          int expectedRevision) {
        Skill skill = Skill.byId(id);
        SkillData data = SkillData.get(player);
        if (data == null || skill == null || skill == Skill.SURVIVAL) {
            return INVALID;
        }
        if (player.field_71075_bZ.field_75098_d || skill.complete(data)) {
            return ALREADY;
        }
        // Reject requests made against outdated client state.
        if (data.revision != expectedRevision || skill.level(data) != expectedLevel) {
            return STALE;
        }
        if (!skill.prerequisiteMet(data)) {
            return NEED_PARENT;
        }
        if (!SkillExperience.spend(player, skill.price(data))) {
            return NEED_XP;
        }
        data.learn(skill);
        return BOUGHT;
    }
}
