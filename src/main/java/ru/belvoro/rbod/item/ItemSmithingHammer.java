/*
 * Hammer for the smithing feature, set up with a single-item stack and 256 uses, and repairable
 * with one vanilla item. Its two sneak-bypass hooks return true only when the targeted block is
 * Smithing.anvil. Tooltips come from two fixed translation keys, and func_77624_a routes the newer
 * tooltip callback into addInformation.
 */
package ru.belvoro.rbod.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.smithing.Smithing;

public final class ItemSmithingHammer extends Item implements LegacyItemVisual {
    public ItemSmithingHammer() {
        func_77655_b("smithingHammer");
        Legacy.texture(this, "rbod:smithing_hammer");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(256);
        func_77664_n();
    }

    public boolean func_82789_a(ItemStack tool, ItemStack material) {
        // Items.field_151042_j counts as repair material in addition to whatever the superclass
        // accepts.
        return material.func_77973_b() == Items.field_151042_j || super.func_82789_a(tool, material);
    }

    /**
     * This is the coordinate form of the anvil check; the BlockPos overload below gives the same
     * answer.
     */
    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Smithing.anvil;
    }

    @SideOnly(Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        lines.add(I18n.func_74838_a("rbod.smithing.tip.hammer"));
        lines.add(I18n.func_74838_a("rbod.smithing.tip.take"));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> lines, ITooltipFlag flags) {
        // The current client player is passed in, and the flag's func_194127_a result fills the
        // advanced argument.
        addInformation(stack, Minecraft.func_71410_x().field_71439_g, lines, flags.func_194127_a());
    }

    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return world.func_180495_p(pos).func_177230_c() == Smithing.anvil;
    }
}
