/*
 * Static scarecrow made of a head, post, crossbar arms and foot plate on a 64x64 texture. It is
 * drawn in one fixed pose whatever animation arguments are passed.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelScarecrow extends ModelBase {

    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer arms;
    private final ModelRenderer base;

    public ModelScarecrow() {
        field_78090_t = 64;
        field_78089_u = 64;

        head = new ModelRenderer(this, 0, 0);
        head.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
        // All four parts share the pivot (0, 2, 0), so only their box offsets place them: head
        // from y -8 to 0, body 0 to 22, arms 1 to 3 across x -9 to 9, and base 22 to 23 under the
        // body's foot.
        head.func_78793_a(0.0F, 2.0F, 0.0F);

        body = new ModelRenderer(this, 0, 17);
        body.func_78789_a(-2.0F, 0.0F, -1.5F, 4, 22, 3);
        body.func_78793_a(0.0F, 2.0F, 0.0F);

        arms = new ModelRenderer(this, 16, 17);
        arms.func_78789_a(-9.0F, 1.0F, -1.0F, 18, 2, 2);
        arms.func_78793_a(0.0F, 2.0F, 0.0F);

        base = new ModelRenderer(this, 0, 43);
        base.func_78789_a(-4.0F, 22.0F, -4.0F, 8, 1, 8);
        base.func_78793_a(0.0F, 2.0F, 0.0F);
    }

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale) {
        head.func_78785_a(scale);
        body.func_78785_a(scale);
        arms.func_78785_a(scale);
        base.func_78785_a(scale);
    }
}
