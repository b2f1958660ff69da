/*
 * Keeps separate shaped recipe sets for two crafting stations, the stonecutter and the kitchen,
 * and makes those recipes match only in grids tied to their own station. A grid is tied by bind,
 * which records it in a shared weak map. Each Pattern checks that map before the normal
 * shaped-recipe test, so a registered recipe does nothing in any unbound grid. register fills each
 * station's list once through add, which names, registers and stores every recipe. find then scans
 * one station's list in registration order, with vanilla repair as a last resort at the
 * stonecutter, and of and owner let other code map a container or a recipe back to its station.
 */
package ru.belvoro.rbod.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeRepairItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.mech.RBoDMechAddon;

public enum StationRecipes {
    STONECUTTER,
    KITCHEN;
    /**
     * Shared by both stations, this maps each bound grid to the station it belongs to. Weak keys
     * let an entry vanish once its grid is no longer referenced, without any explicit unbind, and
     * the synchronized wrapper covers access from more than one thread. A grid missing here reads
     * as null.
     */
    private static final Map<InventoryCrafting, StationRecipes> GRIDS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * This station's recipes, in the order register added them; find relies on that order because
     * the first match wins.
     */
    private final List<IRecipe> recipes = new ArrayList<>();

    /**
     * Must run for a grid before any Pattern of this station can match in it. Binding the same
     * grid again moves it to the new station, because put replaces the earlier value.
     */
    void bind(InventoryCrafting grid) {
        GRIDS.put(grid, this);
    }

    /**
     * Returns null for any container that is not a ContainerArchiveStation, so callers must be
     * ready for a container with no station.
     */
    public static StationRecipes of(Container menu) {
        return menu instanceof ContainerArchiveStation ? ((ContainerArchiveStation) menu).station : null;
    }

    /**
     * Only recipes built by add carry a station; the vanilla repair recipe returned by find, and
     * any other recipe, yield null.
     */
    public static StationRecipes owner(IRecipe recipe) {
        return recipe instanceof Pattern ? ((Pattern) recipe).station : null;
    }

    /**
     * Returns the first of this station's recipes that matches the grid, or null. Each Pattern
     * also checks GRIDS, so none of them can match unless the grid was bound to this station.
     */
    public IRecipe find(InventoryCrafting grid, World world) {
        for (IRecipe recipe : recipes)
            if (recipe.func_77569_a(grid, world)) return recipe;

        // Vanilla item repair (tool + tool = tool) is only allowed at the stonecutter.
        if (this == STONECUTTER) {
            // Looked up by name on every call. The instanceof check on the next line also rejects
            // a null result, since instanceof is false for null.
            IRecipe repair = CraftingManager.func_193373_a(new ResourceLocation("repairitem"));
            if (repair instanceof RecipeRepairItem && repair.func_77569_a(grid, world)) return repair;
        }
        // Kitchen grids, and stonecutter grids that also fail the repair test, get no result.
        return null;
    }

    /**
     * shape follows the shaped ore recipe layout: one string per row, then pairs of a key
     * character and its ingredient, with a space meaning an empty cell.
     */
    private void add(String name, ItemStack output, Object... shape) {
        ResourceLocation id = new ResourceLocation("rbod", name().toLowerCase(Locale.ROOT) + "/" + name);
        IRecipe recipe = new Pattern(this, id, output, shape).setRegistryName(id);
        // The list keeps the value that GameRegistry.addRecipe returns, so find tests that object
        // and not the local one.
        recipes.add(GameRegistry.addRecipe(recipe));
    }

    /**
     * A shaped ore recipe tagged with its station. The tag lets the shared registry hold it while
     * it stays usable only in grids bound to that station.
     */
    private static final class Pattern extends ShapedOreRecipe {
        private final StationRecipes station;

        Pattern(StationRecipes station, ResourceLocation id, ItemStack output, Object... shape) {
            super(id, output, shape);
            this.station = station;
        }

        @Override
        public boolean func_77569_a(InventoryCrafting grid, World world) {
            // The GRIDS check runs first, so an unbound or foreign grid is rejected before the
            // cell-by-cell shape test. Recipes made by add always get a non-null station, so a
            // grid absent from GRIDS never matches.
            return GRIDS.get(grid) == station && super.func_77569_a(grid, world);
        }
    }

    /**
     * Must be called once, after ModItems and the RBoDMod blocks used below are set. A second call
     * would append every recipe to the station lists again and register the same ids a second
     * time.
     */
    public static void register() {
        STONECUTTER.add("gold_storage", new ItemStack(Blocks.field_150340_R),
                "###", "###", "###", '#', Items.field_151043_k);
        STONECUTTER.add("iron_storage", new ItemStack(Blocks.field_150339_S),
                "###", "###", "###", '#', Items.field_151042_j);
        STONECUTTER.add("diamond_storage", new ItemStack(Blocks.field_150484_ah),
                "###", "###", "###", '#', Items.field_151045_i);
        STONECUTTER.add("emerald_storage", new ItemStack(Blocks.field_150475_bE),
                "###", "###", "###", '#', Items.field_151166_bC);
        STONECUTTER.add("lapis_storage", new ItemStack(Blocks.field_150368_y),
                "###", "###", "###", '#', new ItemStack(Items.field_151100_aR, 1, 4));
        STONECUTTER.add("redstone_storage", new ItemStack(Blocks.field_150451_bX),
                "###", "###", "###", '#', Items.field_151137_ax);
        STONECUTTER.add("hay_storage", new ItemStack(Blocks.field_150407_cf),
                "###", "###", "###", '#', Items.field_151015_O);
        // Output counts come from the ItemStack's second argument. This recipe gives eight items
        // for a single row of three cells.
        KITCHEN.add("cookie", new ItemStack(Items.field_151106_aX, 8),
                "#X#", 'X', new ItemStack(Items.field_151100_aR, 1, 3), '#', ModItems.dough);
        KITCHEN.add("melon_block", new ItemStack(Blocks.field_150440_ba),
                "MMM", "MMM", "MMM", 'M', Items.field_151127_ba);
        KITCHEN.add("mashed_potatoes", new ItemStack(ModItems.mashedPotatoes),
                "MMM", "MMM", " N ", 'M', Items.field_151174_bG, 'N', Items.field_151054_z);
        KITCHEN.add("mushroom_stew", new ItemStack(Items.field_151009_A),
                "X", "M", "N", 'M', ModItems.redMushroom, 'X', ModItems.brownMushroom, 'N', Items.field_151054_z);
        // The same three ingredients with the two mushrooms stacked the other way round. Having
        // both recipes lets the player put either mushroom on top.
        KITCHEN.add("mushroom_stew_reversed", new ItemStack(Items.field_151009_A),
                "M", "X", "N", 'M', ModItems.redMushroom, 'X', ModItems.brownMushroom, 'N', Items.field_151054_z);
        STONECUTTER.add("ender_chest", new ItemStack(Blocks.field_150477_bB),
                "###", "#E#", "###", '#', Blocks.field_150343_Z, 'E', Items.field_151061_bv);
        STONECUTTER.add("furnace", new ItemStack(Blocks.field_150460_al),
                "###", "# #", "###", '#', Blocks.field_150347_e);
        STONECUTTER.add("oven", new ItemStack(RBoDMod.oven), "###", "# #", "###", '#', Blocks.field_150336_V);
        STONECUTTER.add("sandstone", new ItemStack(Blocks.field_150322_A),
                "##", "##", '#', new ItemStack(Blocks.field_150354_m, 1, 0));
        STONECUTTER.add("sandstone_2", new ItemStack(Blocks.field_150322_A, 4, 2),
                "##", "##", '#', Blocks.field_150322_A);
        STONECUTTER.add("sandstone_1", new ItemStack(Blocks.field_150322_A, 1, 1),
                "#", "#", '#', new ItemStack(Blocks.field_150333_U, 1, 1));
        STONECUTTER.add("quartz_block_1", new ItemStack(Blocks.field_150371_ca, 1, 1),
                "#", "#", '#', new ItemStack(Blocks.field_150333_U, 1, 7));
        STONECUTTER.add("quartz_block_2", new ItemStack(Blocks.field_150371_ca, 2, 2),
                "#", "#", '#', new ItemStack(Blocks.field_150371_ca, 1, 0));
        STONECUTTER.add("stonebrick", new ItemStack(Blocks.field_150417_aV, 4),
                "##", "##", '#', Blocks.field_150348_b);
        STONECUTTER.add("iron_bars", new ItemStack(Blocks.field_150411_aY, 16),
                "###", "###", '#', Items.field_151042_j);
        STONECUTTER.add("glass_pane", new ItemStack(Blocks.field_150410_aZ, 16),
                "###", "###", '#', Blocks.field_150359_w);
        STONECUTTER.add("redstone_lamp", new ItemStack(Blocks.field_150379_bu),
                " R ", "RGR", " R ", 'R', Items.field_151137_ax, 'G', Blocks.field_150426_aN);
        STONECUTTER.add("beacon", new ItemStack(Blocks.field_150461_bJ),
                "GGG", "GSG", "OOO", 'G', Blocks.field_150359_w, 'S', Items.field_151156_bN, 'O', Blocks.field_150343_Z);
        STONECUTTER.add("nether_brick", new ItemStack(Blocks.field_150385_bj),
                "NN", "NN", 'N', Items.field_151130_bT);
        STONECUTTER.add("cobblestone_wall", new ItemStack(Blocks.field_150463_bK, 6),
                "###", "###", '#', Blocks.field_150347_e);
        STONECUTTER.add("cobblestone_wall_1", new ItemStack(Blocks.field_150463_bK, 6, 1),
                "###", "###", '#', Blocks.field_150341_Y);
        STONECUTTER.add("nether_brick_fence", new ItemStack(Blocks.field_150386_bk, 6),
                "###", "###", '#', Blocks.field_150385_bj);
        STONECUTTER.add("brick_block", new ItemStack(Blocks.field_150336_V),
                "##", "##", '#', Items.field_151118_aC);
        STONECUTTER.add("quartz_block", new ItemStack(Blocks.field_150371_ca),
                "##", "##", '#', Items.field_151128_bU);
        // The slab recipes differ only in their input block and in the third ItemStack argument of
        // the output. Each one turns a row of three blocks into six slabs of its own variant.
        STONECUTTER.add("stone_slab_3", new ItemStack(Blocks.field_150333_U, 6, 3),
                "###", '#', Blocks.field_150347_e);
        STONECUTTER.add("stone_slab", new ItemStack(Blocks.field_150333_U, 6),
                "###", '#', Blocks.field_150348_b);
        STONECUTTER.add("stone_slab_1", new ItemStack(Blocks.field_150333_U, 6, 1),
                "###", '#', Blocks.field_150322_A);
        STONECUTTER.add("stone_slab_4", new ItemStack(Blocks.field_150333_U, 6, 4),
                "###", '#', Blocks.field_150336_V);
        STONECUTTER.add("stone_slab_5", new ItemStack(Blocks.field_150333_U, 6, 5),
                "###", '#', Blocks.field_150417_aV);
        STONECUTTER.add("stone_slab_6", new ItemStack(Blocks.field_150333_U, 6, 6),
                "###", '#', Blocks.field_150385_bj);
        STONECUTTER.add("stone_slab_7", new ItemStack(Blocks.field_150333_U, 6, 7),
                "###", '#', Blocks.field_150371_ca);
        KITCHEN.add("cake", new ItemStack(Items.field_151105_aU),
                "AAA", "BEB", "CCC", 'A', Items.field_151117_aB, 'B', Items.field_151102_aT,
                'C', ModItems.dough, 'E', Items.field_151110_aK);
        STONECUTTER.add("brewing_stand", new ItemStack(Items.field_151067_bt),
                " B ", "###", '#', Blocks.field_150347_e, 'B', Items.field_151072_bj);
        KITCHEN.add("bread", new ItemStack(Items.field_151025_P), "###", '#', ModItems.flour);
        // Every stair recipe fills the lower-left triangle of the full grid, six cells in all, and
        // gives four stairs.
        STONECUTTER.add("stone_stairs", new ItemStack(Blocks.field_150446_ar, 4),
                "#  ", "## ", "###", '#', Blocks.field_150347_e);
        STONECUTTER.add("brick_stairs", new ItemStack(Blocks.field_150389_bf, 4),
                "#  ", "## ", "###", '#', Blocks.field_150336_V);
        STONECUTTER.add("stone_brick_stairs", new ItemStack(Blocks.field_150390_bg, 4),
                "#  ", "## ", "###", '#', Blocks.field_150417_aV);
        STONECUTTER.add("nether_brick_stairs", new ItemStack(Blocks.field_150387_bl, 4),
                "#  ", "## ", "###", '#', Blocks.field_150385_bj);
        STONECUTTER.add("sandstone_stairs", new ItemStack(Blocks.field_150372_bz, 4),
                "#  ", "## ", "###", '#', Blocks.field_150322_A);
        STONECUTTER.add("quartz_stairs", new ItemStack(Blocks.field_150370_cb, 4),
                "#  ", "## ", "###", '#', Blocks.field_150371_ca);
        STONECUTTER.add("repeater", new ItemStack(Items.field_151107_aW),
                "#X#", "III", '#', Blocks.field_150429_aA, 'X', Items.field_151137_ax, 'I', Blocks.field_150348_b);
        STONECUTTER.add("comparator", new ItemStack(Items.field_151132_bS),
                " # ", "#X#", "III", '#', Blocks.field_150429_aA, 'X', Items.field_151128_bU, 'I', Blocks.field_150348_b);
        STONECUTTER.add("dispenser", new ItemStack(Blocks.field_150367_z),
                "###", "#X#", "#R#", '#', Blocks.field_150347_e, 'X', Items.field_151031_f, 'R', Items.field_151137_ax);
        STONECUTTER.add("dropper", new ItemStack(Blocks.field_150409_cd),
                "###", "# #", "#R#", '#', Blocks.field_150347_e, 'R', Items.field_151137_ax);
        STONECUTTER.add("piston", new ItemStack(Blocks.field_150331_J),
                "TTT", "#X#", "#R#", '#', Blocks.field_150347_e, 'X', Items.field_151042_j,
                'R', Items.field_151137_ax, 'T', Blocks.field_150344_f);
        STONECUTTER.add("enchanting_table", new ItemStack(Blocks.field_150381_bn),
                " B ", "D#D", "###", '#', Blocks.field_150343_Z, 'B', Items.field_151122_aG, 'D', Items.field_151045_i);
        // RBoDMod.cage is one of the hibachi's ingredients, so this recipe is added only when the
        // cage is set. Otherwise the stonecutter has no hibachi recipe.
        if (RBoDMod.cage != null) {
            STONECUTTER.add("hibachi", new ItemStack(RBoDMod.hibachi),
                    "SCS", "SNS", "SRS", 'S', Blocks.field_150347_e, 'C', RBoDMod.cage,
                    'R', Items.field_151137_ax, 'N', Blocks.field_150424_aL);
        }
        STONECUTTER.add("anvil", new ItemStack(Blocks.field_150467_bQ),
                "III", " i ", "iii", 'I', Blocks.field_150339_S, 'i', Items.field_151042_j);
        STONECUTTER.add("tile", new ItemStack(RBoDMod.tile), "S", "S", 'S', Blocks.field_150333_U);
        STONECUTTER.add("hopper", new ItemStack(Blocks.field_150438_bZ),
                "I I", "ICI", " I ", 'I', Items.field_151042_j, 'C', Blocks.field_150486_ae);
        // The blank middle row keeps the two stone rows one row apart, so the recipe spans the
        // full three-row height.
        STONECUTTER.add("millingstone", new ItemStack(RBoDMod.millstone),
                "SSS", "   ", "CCC", 'C', Blocks.field_150347_e, 'S', Blocks.field_150348_b);
        // A ring of four iron cells around an empty centre gives four gears.
        STONECUTTER.add("gear", new ItemStack(ModItems.gear, 4),
                " I ", "I I", " I ", 'I', Items.field_151042_j);
        // The sprinkler recipe is added only when RBoDMechAddon.sprinkler is set, so register
        // still finishes when it is null.
        if (RBoDMechAddon.sprinkler != null) {
            STONECUTTER.add("sprinkler", new ItemStack(RBoDMechAddon.sprinkler),
                    "X X", " X ", "XXX", 'X', Items.field_151042_j);
        }
    }
}
