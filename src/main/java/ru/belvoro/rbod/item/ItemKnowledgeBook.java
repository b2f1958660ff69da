/*
 * Single-stack item that stores experience as an int under "skills" in its tag. Right-click on the
 * server hands that amount to func_71023_q, zeroes the tag, plays a sound and then consumes the
 * book. getSkills reads the stored amount, clamped to zero or more, for both use and the tooltip.
 * func_77624_a bridges the newer tooltip signature to addInformation using the client player.
 */
package ru.belvoro.rbod.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public class ItemKnowledgeBook extends Item
implements LegacyItemVisual {
    private static final int MAX_XP = Integer.MAX_VALUE;

    public ItemKnowledgeBook() {
        func_77625_d(1);
        func_77637_a(null);
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // Empty stacks, a missing tag and negative values all read as 0; in those cases no
            // experience or sound is given, but the book is still consumed.
            int skills = ItemKnowledgeBook.getSkills(stack);
            if (skills > 0) {
                player.func_71023_q(skills);
                // The tag is non-null here because getSkills returns above zero only when a tag
                // exists.
                stack.func_77978_p().func_74768_a("skills", 0);
                Legacy.playSoundAtEntity(world, player, "random.orb", 0.4f, 1.0f + world.field_73012_v.nextFloat() * 0.2f);
            }
            // One book is consumed on every server use, whether or not it held any experience.
            stack.func_190918_g(1);
        }
        return stack;
    }

    public static int currentExperience(EntityPlayer player) {
        return ExperiencePoints.current(player);
    }

    public static int getSkills(ItemStack stack) {
        if (Legacy.empty(stack)) {
            return 0;
        }
        NBTTagCompound tag = stack.func_77978_p();
        // Math.max turns a negative stored value into 0.
        return tag == null ? 0 : Math.max(0, tag.func_74762_e("skills"));
    }

    @SideOnly(value=Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
        tooltip.add(I18n.func_74837_a("rbod.knowledgeBook.xp", new Object[]{ItemKnowledgeBook.getSkills(stack)}));
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if (handIn != EnumHand.MAIN_HAND) {
            return new ActionResult(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
        }
        return new ActionResult(EnumActionResult.SUCCESS, Legacy.stack(this.onItemRightClick(playerIn.func_184586_b(handIn), worldIn, playerIn)));
    }

    @SideOnly(value=Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        // Uses the client player from Minecraft's instance and the flag from func_194127_a.
        this.addInformation(stack, Minecraft.func_71410_x().field_71439_g, tooltip, advanced.func_194127_a());
    }
}
