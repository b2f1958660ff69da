/*
 * Holds one player's skill ownership, attached to the player through LegacyProperties under ID: a
 * boolean for each single-level skill plus an Agriculture level from 0 to AG_MAX. Single-level
 * skills map to bits of an int mask, bit n for skill id n. flags() and setFlags() convert between
 * the fields and that mask, and learn() records a purchase by adding a bit. revision counts
 * purchases so that SkillPurchases can reject requests made against older state. Values are
 * clamped on save, load and copy.
 */
package ru.belvoro.rbod.skills;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.IExtendedEntityProperties;
import ru.belvoro.rbod.compat.LegacyProperties;

/** Per-player RBoD skill flags persisted through Legacy Properties. */
public class SkillData implements IExtendedEntityProperties {

    public static final String ID = "rbod_skills";
    private static final String TAG = "RBoDSkills";

    public static final int AG_MAX = 5;
    /** Price of each Agriculture level, indexed from 0 to AG_MAX. */
    public static final int[] AG_PRICE = {0, 250, 500, 750, 1000, 888};
    public static final int SMELTING_PRICE = 50;
    public static final int COOKING_PRICE = 50;
    public static final int MECHANICS_PRICE = 1_000;
    public static final int FORAGER_PRICE = 150;
    public static final int MINER_PRICE = 250;
    public static final int ORE_PRICE = 350;
    public static final int TORCH_PRICE = 250;
    public static final int SWIM_PRICE = 200;

    public boolean smelting;
    public boolean cooking;
    public boolean mechanics;
    public boolean forager;
    public boolean miner;
    public boolean oreExpert;
    public boolean torchbearer;
    public boolean swimmer;
    public int agricultureLevel;
    public boolean lumberjack;
    public boolean excavator;
    public boolean harvester;
    public boolean hunter;
    public boolean softLanding;
    public boolean defender;
    public boolean smith;
    public boolean heartyMeals;

    /** Incremented once for each purchase. */
    public int revision;

    /** Client-side marker, cleared whenever the data is loaded. */
    public transient boolean clientReady;

    transient long lastLockMessage = Long.MIN_VALUE;

    /**
     * Returns null for a null player; otherwise casts whatever LegacyProperties holds under ID.
     */
    public static SkillData get(EntityPlayer player) {
        return player == null ? null : (SkillData) LegacyProperties.get(player, ID);
    }

    /** Level of the skill with the given id. */
    public int level(int skillId) {
        // Id 0 always reports level 1, and id 3 reports the clamped Agriculture level. Every other
        // known id reports 1 or 0 from its flag, and unknown ids, including negative ones, give 0.
        switch (skillId) {
            case 0:
                return 1;
            case 1:
                return smelting ? 1 : 0;
            case 2:
                return cooking ? 1 : 0;
            case 3:
                return clampAgriculture(agricultureLevel);
            case 4:
                return mechanics ? 1 : 0;
            case 5:
                return forager ? 1 : 0;
            case 6:
                return miner ? 1 : 0;
            case 7:
                return oreExpert ? 1 : 0;
            case 8:
                return torchbearer ? 1 : 0;
            case 9:
                return swimmer ? 1 : 0;
            case 10:
                return lumberjack ? 1 : 0;
            case 11:
                return excavator ? 1 : 0;
            case 12:
                return harvester ? 1 : 0;
            case 13:
                return hunter ? 1 : 0;
            case 14:
                return softLanding ? 1 : 0;
            case 15:
                return defender ? 1 : 0;
            case 16:
                return smith ? 1 : 0;
            case 17:
                return heartyMeals ? 1 : 0;
            default:
                return 0;
        }
    }

    void learn(Skill skill) {
        // Agriculture rises one level from its clamped value and stops at AG_MAX, so 4 becomes 5
        // and 5 stays 5. Any other skill has its bit added to the current mask, which rewrites
        // every flag through setFlags.
        if (skill == Skill.AGRICULTURE) {
            agricultureLevel = Math.min(AG_MAX, level(3) + 1);
        } else {
            setFlags(flags() | (1 << skill.id));
        }
        // revision saturates instead of wrapping, so it never turns negative.
        if (revision < Integer.MAX_VALUE) {
            ++revision;
        }
    }

    /** Bit mask of owned skills, excluding Survival and Agriculture. */
    public int flags() {
        int bits = 0;
        // A skill counts only if level() has a case for its id; owning the flags behind ids 1 and
        // 6 (smelting and miner) gives 2 | 64 = 66.
        for (Skill skill : Skill.ALL) {
            if (skill != Skill.SURVIVAL && skill != Skill.AGRICULTURE && level(skill.id) != 0) {
                bits |= 1 << skill.id;
            }
        }
        return bits;
    }

    public void setFlags(int bits) {
        // Each bit is 1 << id for the id that level() maps to the field, e.g. 0x4000 is 1 << 14
        // for softLanding. Bits 0, 3 and those above 17 are ignored, and agricultureLevel is never
        // touched here.
        smelting = (bits & 2) != 0;
        cooking = (bits & 4) != 0;
        mechanics = (bits & 16) != 0;
        forager = (bits & 32) != 0;
        miner = (bits & 64) != 0;
        oreExpert = (bits & 128) != 0;
        torchbearer = (bits & 256) != 0;
        swimmer = (bits & 512) != 0;
        lumberjack = (bits & 1024) != 0;
        excavator = (bits & 2048) != 0;
        harvester = (bits & 4096) != 0;
        hunter = (bits & 8192) != 0;
        softLanding = (bits & 0x4000) != 0;
        defender = (bits & 0x8000) != 0;
        smith = (bits & 0x10000) != 0;
        heartyMeals = (bits & 0x20000) != 0;
    }

    /**
     * Forces any stored or incoming Agriculture level into 0..AG_MAX, e.g. -2 becomes 0 and 9
     * becomes 5.
     */
    public static int clampAgriculture(int level) {
        return Math.max(0, Math.min(AG_MAX, level));
    }

    /**
     * Copies through the bit mask, so only the flags setFlags knows are carried over. The
     * transient fields keep this object's own values.
     */
    public void copyFrom(SkillData other) {
        setFlags(other.flags());
        agricultureLevel = clampAgriculture(other.agricultureLevel);
        revision = Math.max(0, other.revision);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // Clamps Agriculture and revision the same way loading does, so saved data always reads
        // back in range.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("smelting", smelting);
        tag.func_74757_a("cooking", cooking);
        tag.func_74757_a("mechanics", mechanics);
        tag.func_74768_a("agri", clampAgriculture(agricultureLevel));
        tag.func_74757_a("forager", forager);
        tag.func_74757_a("miner", miner);
        tag.func_74757_a("oreExpert", oreExpert);
        tag.func_74757_a("torchbearer", torchbearer);
        tag.func_74757_a("swimmer", swimmer);
        tag.func_74757_a("lumberjack", lumberjack);
        tag.func_74757_a("excavator", excavator);
        tag.func_74757_a("harvester", harvester);
        tag.func_74757_a("hunter", hunter);
        tag.func_74757_a("softLanding", softLanding);
        tag.func_74757_a("defender", defender);
        tag.func_74757_a("smith", smith);
        tag.func_74757_a("heartyMeals", heartyMeals);
        tag.func_74768_a("revision", Math.max(0, revision));
        compound.func_74782_a(TAG, tag);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // With Minecraft's NBT getters, a missing compound or key reads as empty, false or 0, so a
        // player with no saved skills loads with nothing learned.
        NBTTagCompound tag = compound.func_74775_l(TAG);
        smelting = tag.func_74767_n("smelting");
        cooking = tag.func_74767_n("cooking");
        mechanics = tag.func_74767_n("mechanics");
        agricultureLevel = clampAgriculture(tag.func_74762_e("agri"));
        forager = tag.func_74767_n("forager");
        miner = tag.func_74767_n("miner");
        oreExpert = tag.func_74767_n("oreExpert");
        torchbearer = tag.func_74767_n("torchbearer");
        swimmer = tag.func_74767_n("swimmer");
        lumberjack = tag.func_74767_n("lumberjack");
        excavator = tag.func_74767_n("excavator");
        harvester = tag.func_74767_n("harvester");
        hunter = tag.func_74767_n("hunter");
        softLanding = tag.func_74767_n("softLanding");
        defender = tag.func_74767_n("defender");
        smith = tag.func_74767_n("smith");
        heartyMeals = tag.func_74767_n("heartyMeals");
        revision = Math.max(0, tag.func_74762_e("revision"));
        clientReady = false;
    }

    @Override
    public void init(Entity entity, World world) {
    }
}
