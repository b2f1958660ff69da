/*
 * The bomb, thrown like a snowball: each use takes one from the stack outside creative mode and,
 * on the server, throws an EntityBomb from the player, which explodes where it lands. It names and
 * textures itself and stacks to 16.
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
import ru.belvoro.rbod.entity.EntityBomb;

public class ItemBomb extends Item implements LegacyItemVisual {
    public ItemBomb() {
        field_77777_bU = 16;
        func_77655_b("bomb");
        Legacy.texture(this, "minecraft:bomb");
        func_77637_a(CreativeTabs.field_78037_j);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        Legacy.playSoundAtEntity(world, player, "random.bow", 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            EntityBomb bomb = new EntityBomb(world, player);
            bomb.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.5F, 1.0F);
            world.func_72838_d(bomb);
        }
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }
}
