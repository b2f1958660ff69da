// Stand-in for the host API (1.12.2): the hoe item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Unlike the game's hoe, never tills.
 */
public class ItemHoe extends Item {
    protected Item.ToolMaterial field_77843_a;

    public ItemHoe(Item.ToolMaterial material) {
        this.field_77843_a = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.func_77637_a(CreativeTabs.field_78040_i);
    }

}
