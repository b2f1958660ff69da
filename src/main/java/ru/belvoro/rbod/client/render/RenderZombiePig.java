/*
 * Renders zombie villagers as bipeds with ModelZombieVillagerLowered, one fixed texture for every
 * entity, a mushroom layer taken from RenderArchiveZombie and an armor layer. The body sways while
 * func_82230_o is true.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelZombieVillagerLowered;

/**
 * Рендер зомби-жителя с моделью {@link ModelZombieVillagerLowered}, слоем грибов и бронёй;
 * при излечении тело покачивается.
 */
public final class RenderZombiePig extends RenderBiped<EntityZombieVillager> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("rbod", "textures/entity/zombie/zombie_villager.png");

    public RenderZombiePig(RenderManager manager) {
        super(manager, new ModelZombieVillagerLowered(), 0.5F);

        this.func_177094_a(new RenderArchiveZombie.Mushroom<>(this));
        this.func_177094_a(new LayerBipedArmor(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieVillager entity) {
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityZombieVillager entity, float age, float yaw, float partialTicks) {
        if (entity.func_82230_o()) {
            // The offset is cos(field_70173_aa * 3.25) * π/4, so it swings between about -0.785
            // and 0.785 and is added to yaw before the superclass applies the rotation.
            yaw += (float) (Math.cos(entity.field_70173_aa * 3.25D) * Math.PI * 0.25D);
        }

        super.func_77043_a(entity, age, yaw, partialTicks);
    }
}
