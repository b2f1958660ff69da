/*
 * Blank map that turns into an ItemCaveMap on right-click, on the server only. It takes a fresh
 * map id, registers MapData named "map_<id>" at scale 0 and fills in its centre and dimension.
 * Sneaking where func_175678_i is false also records the player's height. The filled map either
 * replaces the used stack or goes into the inventory. func_77659_a adapts the hand-based callback,
 * main hand only.
 */
package ru.belvoro.rbod.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemMapBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public class ItemEmptyCaveMap extends ItemMapBase
implements LegacyItemVisual {
    /**
     * The item given to each new map, with the map id as its damage.
     */
    private final ItemCaveMap filled;

    public ItemEmptyCaveMap(ItemCaveMap filled) {
        this.filled = filled;
        func_77637_a(CreativeTabs.field_78026_f);
        func_77625_d(1);
    }

    public ItemStack onItemRightClick(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // On the client the stack comes back unchanged, so all map data is made only on the
        // server.
        if (worldIn.field_72995_K) {
            return stack;
        }
        ItemStack result = new ItemStack(this.filled, 1, worldIn.func_72841_b("map"));
        // Sneaking under cover records the current height for the survey
        if (playerIn.func_70093_af() && !worldIn.func_175678_i(playerIn.func_180425_c())) {
            // The survey height is the block y of the player's position, stored as an int under
            // rbodSurveyY.
            result.func_77983_a("rbodSurveyY", new NBTTagInt(playerIn.func_180425_c().func_177956_o()));
        }
        // The MapData name is built from the same id set as the result's damage, which links the
        // stack to its data.
        String name = "map_" + result.func_77960_j();
        Legacy.playSoundAtEntity(worldIn, playerIn, "random.orb", 0.6f, 0.8f);
        MapData mapData = new MapData(name);
        worldIn.func_72823_a(name, mapData);
        mapData.field_76197_d = 0;
        // At scale 0, size is 128, and the centre snaps to the nearest multiple of 128. For
        // example, x = 200 gives round(1.5625) = 2, so 256, and x = -70 gives round(-0.547) = -1,
        // so -128.
        int size = 128 * (1 << mapData.field_76197_d);
        mapData.field_76201_a = (int)(Math.round(playerIn.field_70165_t / (double)size) * (long)size);
        mapData.field_76199_b = (int)(Math.round(playerIn.field_70161_v / (double)size) * (long)size);
        mapData.field_76200_c = worldIn.field_73011_w.getDimension();
        mapData.func_76185_a();
        stack.func_190918_g(1);
        // If the blank stack is now empty, the filled map takes its place. Otherwise a copy is
        // offered to the inventory, and if it is refused, func_71019_a is called with the result.
        if (stack.func_190916_E() <= 0) {
            return result;
        }
        if (!playerIn.field_71071_by.func_70441_a(result.func_77946_l())) {
            playerIn.func_71019_a(result, false);
        }
        return stack;
    }

    @Override
    @SideOnly(value=Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        super.func_77624_a(stack, world, tooltip, advanced);
        // The hint line is added after whatever the superclass adds.
        tooltip.add(I18n.func_135052_a("rbod.caveMap.surveyHint", new Object[0]));
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if (handIn != EnumHand.MAIN_HAND) {
            return new ActionResult(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
        }
        return new ActionResult(EnumActionResult.SUCCESS, Legacy.stack(this.onItemRightClick(playerIn.func_184586_b(handIn), worldIn, playerIn)));
    }
}
