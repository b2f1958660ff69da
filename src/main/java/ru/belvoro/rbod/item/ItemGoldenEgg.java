/*
 * A golden egg, thrown like an egg: each use takes one from the stack outside creative mode and,
 * on the server, throws an EntityGoldenEgg from the player. It names and textures itself and
 * stacks to 16.
 */
package ru.belvoro.rbod.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;
import ru.belvoro.rbod.entity.EntityGoldenEgg;

public class ItemGoldenEgg extends Item implements LegacyItemVisual {
    public ItemGoldenEgg() {
        field_77777_bU = 16;
        func_77655_b("eggGolden");
        Legacy.texture(this, "minecraft:egg_golden");
        func_77637_a(CreativeTabs.field_78035_l);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        Legacy.playSoundAtEntity(world, player, "random.bow", 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            EntityGoldenEgg egg = new EntityGoldenEgg(world, player);
            egg.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.5F, 1.0F);
            world.func_72838_d(egg);
        }
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }
}
