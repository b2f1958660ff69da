/*
 * Default texture hooks for items, in the same pattern as LegacyVisual, for implementers that are
 * Item subclasses. An ItemBlock takes the side-0 icon of its block, using the damage converted by
 * func_77647_b as metadata. Any other item uses one registered texture for every damage value.
 * getIconIndex forwards the stack's func_77952_i value.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface LegacyItemVisual {
    @SideOnly(Side.CLIENT) default void registerIcons(IIconRegister register) {
        LegacyRender.registerTexture((Item)this,register);
    }
    @SideOnly(Side.CLIENT) default TextureAtlasSprite getIconFromDamage(int damage) {
        return this instanceof ItemBlock
                ? LegacyRender.icon(((ItemBlock)this).func_179223_d(),0,((ItemBlock)this).func_77647_b(damage))
                : LegacyRender.texture((Item)this);
    }
    @SideOnly(Side.CLIENT) default TextureAtlasSprite getIconIndex(ItemStack stack) {
        return getIconFromDamage(stack.func_77952_i());
    }
}
