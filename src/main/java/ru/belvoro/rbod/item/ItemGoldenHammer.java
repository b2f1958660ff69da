/*
 * Gold sword whose hit adds a push away from the attacker before the sword's own hit handling
 * runs.
 */
package ru.belvoro.rbod.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public final class ItemGoldenHammer extends ItemSword
implements LegacyItemVisual {
    public ItemGoldenHammer() {
        super(Item.ToolMaterial.GOLD);
        this.func_77655_b("goldenHammer");
        Legacy.texture(this, "minecraft:golden_hammer");
        this.func_77637_a(CreativeTabs.field_78040_i);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        double dx = target.field_70165_t - attacker.field_70165_t;
        double dz = target.field_70161_v - attacker.field_70161_v;
        // Only the horizontal distance counts, so a height difference never changes the push.
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Knock the target away horizontally from the attacker
        if (distance >= 1.0E-4) {
            double push = 0.9;
            target.func_70024_g(dx / distance * push, 0.35, dz / distance * push);
            target.field_70133_I = true;
        }
        // The superclass result is returned, so its hit handling still runs after the push.
        return super.func_77644_a(stack, target, attacker);
    }
}
