/*
 * Builds the smithing content: init creates the steel blank, hammer, steel ingot, steel pickaxe
 * and anvil, registers them with their tile entity and the lava event handler, then adds their
 * recipes. Other classes read these instances through the public static fields, so init must run
 * before any of them is used, SteelArmor.init included. The remaining helpers provide a shared
 * tick clock, chat messages and particles.
 */
package ru.belvoro.rbod.smithing;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;

import ru.belvoro.rbod.block.BlockSmithingAnvil;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ItemSmithingHammer;
import ru.belvoro.rbod.item.ItemSteelBlank;
import ru.belvoro.rbod.item.ItemSteelPickaxe;
import ru.belvoro.rbod.tile.TileEntitySmithingAnvil;

public final class Smithing {
    /**
     * HEAT_TICKS is how long a heated blank stays hot, and STRIKES is how many strikes finish it.
     * SteelWork keeps stored progress between 0 and STRIKES - 1.
     */
    public static final int HEAT_TICKS = 600, STRIKES = 8, STRIKE_INTERVAL = 8;
    public static ItemSteelBlank blank;
    public static Item hammer, steelIngot, steelPickaxe;
    public static Block anvil;

    private Smithing() {}

    public static void init() {
        blank = new ItemSteelBlank();
        hammer = new ItemSmithingHammer();
        steelIngot = Legacy.texture(new Item().func_77655_b("steelIngot"), "rbod:steel_ingot").func_77637_a(CreativeTabs.field_78035_l);
        // The Forge tool material has harvest level 2, 600 uses, efficiency 7, 2 extra damage and
        // enchantability 10, and the steel ingot repairs it.
        Item.ToolMaterial steel = EnumHelper.addToolMaterial("RBOD_STEEL", 2, 600, 7F, 2F, 10);
        steel.setRepairItem(new ItemStack(steelIngot));
        steelPickaxe = new ItemSteelPickaxe(steel);
        anvil = new BlockSmithingAnvil();

        GameRegistry.registerItem(blank, "steel_blank");
        GameRegistry.registerItem(hammer, "smithing_hammer");
        GameRegistry.registerItem(steelIngot, "steel_ingot");
        GameRegistry.registerItem(steelPickaxe, "steel_pickaxe");
        GameRegistry.registerBlock(anvil, "smithing_anvil");
        GameRegistry.registerTileEntity(TileEntitySmithingAnvil.class, "rbod_smithing_anvil");
        MinecraftForge.EVENT_BUS.register(new SmithingLavaEvents());

        // One iron ingot plus one coal makes a blank. It is registered twice because the coal
        // stack is matched by metadata, 0 for coal and 1 for charcoal.
        GameRegistry.addShapelessRecipe(new ItemStack(blank), Items.field_151042_j, new ItemStack(Items.field_151044_h, 1, 0));
        GameRegistry.addShapelessRecipe(new ItemStack(blank), Items.field_151042_j, new ItemStack(Items.field_151044_h, 1, 1));
        GameRegistry.addShapedRecipe(new ItemStack(hammer), "III", " S ", " S ", 'I', Items.field_151042_j, 'S', Items.field_151055_y);
        GameRegistry.addShapedRecipe(new ItemStack(anvil), "III", " I ", "CCC", 'I', Items.field_151042_j, 'C', Blocks.field_150347_e);
        // This uses the same shape as the hammer recipe, and only the steel ingot in place of iron
        // tells the two apart.
        GameRegistry.addShapedRecipe(new ItemStack(steelPickaxe), "III", " S ", " S ", 'I', steelIngot, 'S', Items.field_151055_y);
    }

    public static long now(World world) {
        // на сервере берётся время оверворлда; если его нет или это клиент — время самого мира
        WorldServer overworld = world.field_72995_K ? null : DimensionManager.getWorld(0);
        // The result is clamped at zero so callers never get a negative tick count.
        return Math.max(0L, (overworld == null ? world : overworld).func_82737_E());
    }

    public static void tell(EntityPlayer player, String key) {
        // For example, key "hot" sends the translation key rbod.smithing.hot to that player.
        player.func_145747_a(new TextComponentTranslation("rbod.smithing." + key));
    }

    public static void sparks(World world, double x, double y, double z, boolean heating) {
        // Only a server world spawns the particles, which are sent to nearby clients, and on the
        // client nothing happens. Heating gives 5 flame particles and anything else gives 8 crit
        // particles.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(heating ? EnumParticleTypes.FLAME : EnumParticleTypes.CRIT,
                    x, y, z, heating ? 5 : 8, 0.14, 0.08, 0.14, 0.03);
        }
    }
}
