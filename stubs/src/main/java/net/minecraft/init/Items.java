// Stand-in for the host API (1.12.2): the vanilla items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    static {
        // When stick is not registered, this stub calls Item.func_150900_l. The block sits above
        // the fields, so it runs before any getRegisteredItem call, because static initializers
        // run in the order they are written. Minecraft's Items instead throws a RuntimeException
        // if it is accessed before the game's Bootstrap has run.
        if (!Item.field_150901_e.func_148741_d(new ResourceLocation("stick"))) {
            Item.func_150900_l();
        }
    }

    public static final Item field_190931_a = getRegisteredItem("air");
    public static final Item field_151037_a = getRegisteredItem("iron_shovel");
    public static final Item field_151035_b = getRegisteredItem("iron_pickaxe");
    public static final Item field_151036_c = getRegisteredItem("iron_axe");
    public static final Item field_151033_d = getRegisteredItem("flint_and_steel");
    public static final Item field_151034_e = getRegisteredItem("apple");
    public static final Item field_151031_f = getRegisteredItem("bow");
    public static final Item field_151032_g = getRegisteredItem("arrow");
    public static final Item field_151044_h = getRegisteredItem("coal");
    public static final Item field_151045_i = getRegisteredItem("diamond");
    public static final Item field_151042_j = getRegisteredItem("iron_ingot");
    public static final Item field_151043_k = getRegisteredItem("gold_ingot");
    public static final Item field_151040_l = getRegisteredItem("iron_sword");
    public static final Item field_151053_p = getRegisteredItem("wooden_axe");
    public static final Item field_151055_y = getRegisteredItem("stick");
    public static final Item field_151054_z = getRegisteredItem("bowl");
    public static final Item field_151009_A = getRegisteredItem("mushroom_stew");
    public static final Item field_151010_B = getRegisteredItem("golden_sword");
    public static final Item field_151007_F = getRegisteredItem("string");
    public static final Item field_151008_G = getRegisteredItem("feather");
    public static final Item field_151016_H = getRegisteredItem("gunpowder");
    public static final Item field_151018_J = getRegisteredItem("stone_hoe");
    public static final Item field_151019_K = getRegisteredItem("iron_hoe");
    public static final Item field_151012_L = getRegisteredItem("diamond_hoe");
    public static final Item field_151014_N = getRegisteredItem("wheat_seeds");
    public static final Item field_151015_O = getRegisteredItem("wheat");
    public static final Item field_151025_P = getRegisteredItem("bread");
    public static final Item field_151027_R = getRegisteredItem("leather_chestplate");
    public static final Item field_151028_Y = getRegisteredItem("iron_helmet");
    public static final Item field_151030_Z = getRegisteredItem("iron_chestplate");
    public static final Item field_151145_ak = getRegisteredItem("flint");
    public static final Item field_151147_al = getRegisteredItem("porkchop");
    public static final Item field_151157_am = getRegisteredItem("cooked_porkchop");
    public static final Item field_151153_ao = getRegisteredItem("golden_apple");
    public static final Item field_151133_ar = getRegisteredItem("bucket");
    public static final Item field_151131_as = getRegisteredItem("water_bucket");
    public static final Item field_151129_at = getRegisteredItem("lava_bucket");
    public static final Item field_151143_au = getRegisteredItem("minecart");
    public static final Item field_151137_ax = getRegisteredItem("redstone");
    public static final Item field_151126_ay = getRegisteredItem("snowball");
    public static final Item field_151116_aA = getRegisteredItem("leather");
    public static final Item field_151117_aB = getRegisteredItem("milk_bucket");
    public static final Item field_151118_aC = getRegisteredItem("brick");
    public static final Item field_151119_aD = getRegisteredItem("clay_ball");
    public static final Item field_151120_aE = getRegisteredItem("reeds");
    public static final Item field_151121_aF = getRegisteredItem("paper");
    public static final Item field_151122_aG = getRegisteredItem("book");
    public static final Item field_151123_aH = getRegisteredItem("slime_ball");
    public static final Item field_151110_aK = getRegisteredItem("egg");
    public static final Item field_151111_aL = getRegisteredItem("compass");
    public static final Item field_151112_aM = getRegisteredItem("fishing_rod");
    public static final Item field_151114_aO = getRegisteredItem("glowstone_dust");
    public static final Item field_151115_aP = getRegisteredItem("fish");
    public static final Item field_179566_aV = getRegisteredItem("cooked_fish");
    public static final Item field_151100_aR = getRegisteredItem("dye");
    public static final Item field_151103_aS = getRegisteredItem("bone");
    public static final Item field_151102_aT = getRegisteredItem("sugar");
    public static final Item field_151105_aU = getRegisteredItem("cake");
    public static final Item field_151107_aW = getRegisteredItem("repeater");
    public static final Item field_151106_aX = getRegisteredItem("cookie");
    public static final Item field_151097_aZ = getRegisteredItem("shears");
    public static final Item field_151127_ba = getRegisteredItem("melon");
    public static final Item field_151080_bb = getRegisteredItem("pumpkin_seeds");
    public static final Item field_151081_bc = getRegisteredItem("melon_seeds");
    public static final Item field_151082_bd = getRegisteredItem("beef");
    public static final Item field_151083_be = getRegisteredItem("cooked_beef");
    public static final Item field_151076_bf = getRegisteredItem("chicken");
    public static final Item field_151077_bg = getRegisteredItem("cooked_chicken");
    public static final Item field_151078_bh = getRegisteredItem("rotten_flesh");
    public static final Item field_151072_bj = getRegisteredItem("blaze_rod");
    public static final Item field_151074_bl = getRegisteredItem("gold_nugget");
    public static final Item field_151070_bp = getRegisteredItem("spider_eye");
    public static final Item field_151071_bq = getRegisteredItem("fermented_spider_eye");
    public static final Item field_151067_bt = getRegisteredItem("brewing_stand");
    public static final Item field_151061_bv = getRegisteredItem("ender_eye");
    public static final Item field_151062_by = getRegisteredItem("experience_bottle");
    public static final Item field_151164_bB = getRegisteredItem("written_book");
    public static final Item field_151166_bC = getRegisteredItem("emerald");
    public static final Item field_151172_bF = getRegisteredItem("carrot");
    public static final Item field_151174_bG = getRegisteredItem("potato");
    public static final Item field_151168_bH = getRegisteredItem("baked_potato");
    public static final Item field_151170_bI = getRegisteredItem("poisonous_potato");
    public static final Item field_151150_bK = getRegisteredItem("golden_carrot");
    public static final Item field_151144_bL = getRegisteredItem("skull");
    public static final Item field_151156_bN = getRegisteredItem("nether_star");
    public static final Item field_151158_bO = getRegisteredItem("pumpkin_pie");
    public static final Item field_151132_bS = getRegisteredItem("comparator");
    public static final Item field_151130_bT = getRegisteredItem("netherbrick");
    public static final Item field_151128_bU = getRegisteredItem("quartz");
    public static final Item field_179565_cj = getRegisteredItem("armor_stand");
    public static final Item field_179563_cD = getRegisteredItem("prismarine_crystals");
    public static final Item field_151096_cd = getRegisteredItem("record_13");
    public static final Item field_151093_ce = getRegisteredItem("record_cat");
    public static final Item field_151094_cf = getRegisteredItem("record_blocks");
    public static final Item field_151091_cg = getRegisteredItem("record_chirp");
    public static final Item field_151092_ch = getRegisteredItem("record_far");
    public static final Item field_151089_ci = getRegisteredItem("record_mall");
    public static final Item field_151090_cj = getRegisteredItem("record_mellohi");
    public static final Item field_151087_ck = getRegisteredItem("record_stal");
    public static final Item field_151088_cl = getRegisteredItem("record_strad");
    public static final Item field_151085_cm = getRegisteredItem("record_ward");
    public static final Item field_151086_cn = getRegisteredItem("record_11");
    public static final Item field_151084_co = getRegisteredItem("record_wait");
    public static final Item field_185164_cV = getRegisteredItem("beetroot");
    public static final Item field_185165_cW = getRegisteredItem("beetroot_soup");

    private static Item getRegisteredItem(String name) {
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
        if (item == null) {
            throw new IllegalStateException("Invalid Item requested: " + name);
        }
        return item;
    }
}
