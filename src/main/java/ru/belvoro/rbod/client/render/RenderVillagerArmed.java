/*
 * Renders villagers with ModelVillagerArmed in place of the superclass model, moves the custom
 * head layer onto that model's head part, and gives nitwits a texture from the rbod domain while
 * every other profession keeps the superclass texture.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderVillager;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelVillagerArmed;

/**
 * Рендер жителя с моделью {@link ModelVillagerArmed}; у нитвита своя текстура.
 */
public final class RenderVillagerArmed extends RenderVillager {

    private static final ResourceLocation NITWIT = new ResourceLocation("minecraft:nitwit");

    public RenderVillagerArmed(RenderManager manager) {
        super(manager);
        this.field_77045_g = new ModelVillagerArmed(0.0F);

        // Слой головы, созданный суперклассом, привязан к старой модели —
        // заменяем его слоем на голове новой модели.
        this.field_177097_h.removeIf(layer -> LayerCustomHead.class.isInstance(layer));

        // The cast holds because the model was assigned just above, and the new layer is built on
        // that model's field_78191_a.
        this.func_177094_a(new LayerCustomHead(((ModelVillagerArmed) this.field_77045_g).field_78191_a));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityVillager entity) {
        // Matches on the profession's registry name, and a new ResourceLocation is built on each
        // such call.
        if (NITWIT.equals(entity.getProfessionForge().getRegistryName())) {
            return new ResourceLocation("rbod", "textures/entity/villager/nitwit.png");
        }
        return super.func_110775_a(entity);
    }
}
