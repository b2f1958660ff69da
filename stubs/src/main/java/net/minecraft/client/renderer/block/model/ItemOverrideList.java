// Stand-in for the host API (1.12.2): an item override list.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.common.collect.ImmutableList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();
    private final List<ItemOverride> field_188023_b;

    private ItemOverrideList() {
        this.field_188023_b = Collections.emptyList();
    }

    public ItemOverrideList(List<ItemOverride> overridesIn) {
        this.field_188023_b = new ArrayList<ItemOverride>(overridesIn);
        Collections.reverse(this.field_188023_b);
    }

    /** No item properties are evaluated here, so the model stays as it is. */
    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        return originalModel;
    }

    public ImmutableList<ItemOverride> getOverrides() {
        return ImmutableList.copyOf(this.field_188023_b);
    }
}
