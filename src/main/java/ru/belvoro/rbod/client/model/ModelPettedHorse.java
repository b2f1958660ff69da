/*
 * Raises and tilts the horse's head, neck, ears and mane by a per-entity pitch and vertical offset
 * from RBoDAnimalPettingClient. When the horse is saddled it also moves the bridle and reins with
 * them. The part arrays are filled by reflection once per instance. On each frame the additions
 * are made after the vanilla living-animation pass.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelHorse;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.client.RBoDAnimalPettingClient;

/**
Applies the pitch and the offset.
 */
@SideOnly(Side.CLIENT)
public final class ModelPettedHorse extends ModelHorse {
    private final ModelRenderer[] headParts = {
            part("head", "field_110709_a"), part("neck", "field_110716_h"),
            part("horseLeftEar", "field_110705_d"), part("horseRightEar", "field_110706_e"),
            part("muleLeftEar", "field_110703_f"), part("muleRightEar", "field_110704_g"),
            part("mane", "field_110714_j")};
    /** Face straps. */
    private final ModelRenderer[] bridle = {
            part("horseFaceRopes", "field_110717_i"),
            part("horseLeftFaceMetal", "field_110700_P"), part("horseRightFaceMetal", "field_110699_Q")};
    private final ModelRenderer[] reins = {
            part("horseLeftRein", "field_110702_R"), part("horseRightRein", "field_110701_S")};

    /**
     * Called from field initializers, which Java runs after the ModelHorse constructor has built
     * the parts. ReflectionHelper tries the plain name first and the SRG name second.
     */
    private ModelRenderer part(String name, String srg) {
        return ReflectionHelper.getPrivateValue(ModelHorse.class, this, name, srg);
    }

    @Override
    public void func_78086_a(EntityLivingBase animal, float swing, float amount, float partial) {
        // Super runs first, so the pitch and offset are added on top of this frame's vanilla head
        // pose.
        super.func_78086_a(animal, swing, amount, partial);
        float pitch = RBoDAnimalPettingClient.getPitch(animal),
                offset = RBoDAnimalPettingClient.getOffset(animal);
        for (ModelRenderer part : headParts) {
            part.field_78795_f += pitch;
            part.field_78797_d += offset;
        }
        // The entity must be an EntityHorse. The straps only need moving when the horse is
        // saddled.
        if (((EntityHorse)animal).func_110257_ck()) {
            for (ModelRenderer part : bridle) {
                // Copies the head's final x rotation instead of adding pitch, so the face straps
                // stay exactly in line with the head.
                part.field_78795_f = headParts[0].field_78795_f;
                part.field_78797_d += offset;
            }
            for (ModelRenderer part : reins) {
                part.field_78795_f += pitch;
                part.field_78797_d += offset;
            }
        }
    }
}
