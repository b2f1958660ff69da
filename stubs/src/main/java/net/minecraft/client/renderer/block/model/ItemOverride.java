// Stand-in for the host API (1.12.2): one item model override.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemOverride {
    private final ResourceLocation field_188028_a;
    private final Map<ResourceLocation, Float> field_188029_b;

    /**
     * Unlike the game's, never reads these back to match stacks.
     */
    public ItemOverride(ResourceLocation locationIn, Map<ResourceLocation, Float> propertyValuesIn) {
        this.field_188028_a = locationIn;
        this.field_188029_b = propertyValuesIn;
    }

}
