/*
 * Static lectern with an open book, made of 13 independent parts on a 128×64 texture. The
 * constructor sets each part's texture origin, box, pivot, mirroring and angles once, with angles
 * going through setRotation. renderAll draws every part at 1/16 scale. Nothing changes the angles
 * afterwards, so the pose is fixed and no entity data is read.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelLectern extends ModelBase
{
    private final ModelRenderer base;
    private final ModelRenderer gold;
    private final ModelRenderer post;
    private final ModelRenderer stand;
    private final ModelRenderer box1;
    private final ModelRenderer box2;
    private final ModelRenderer bookSide;
    private final ModelRenderer bookFront;
    private final ModelRenderer bookBase;
    private final ModelRenderer bookPagesLeft;
    private final ModelRenderer bookPagesRight;
    private final ModelRenderer bookPage1;
    private final ModelRenderer bookPage2;

    public ModelLectern()
    {
        // Set to 128×64, the same values each part is given through func_78787_b.
        this.field_78090_t = 128;
        this.field_78089_u = 64;

        // Pedestal stack, with y growing downward: base spans y 23..24 and x −7..7, gold spans
        // 22..23 and −6..6, and post spans 6..22 and −4..4, so each layer rests on the next.
        this.base = new ModelRenderer(this, 0, 17);
        this.base.func_78789_a(0.0F, 0.0F, 0.0F, 14, 1, 14);
        this.base.func_78793_a(-7.0F, 23.0F, -7.0F);
        this.base.func_78787_b(128, 64);
        this.base.field_78809_i = true;
        setRotation(this.base, 0.0F, 0.0F, 0.0F);

        this.gold = new ModelRenderer(this, 0, 0);
        this.gold.func_78789_a(0.0F, 0.0F, 0.0F, 12, 1, 12);
        this.gold.func_78793_a(-6.0F, 22.0F, -6.0F);
        this.gold.func_78787_b(128, 64);
        this.gold.field_78809_i = true;
        setRotation(this.gold, 0.0F, 0.0F, 0.0F);

        this.post = new ModelRenderer(this, 32, 13);
        this.post.func_78789_a(0.0F, 0.0F, 0.0F, 8, 16, 8);
        this.post.func_78793_a(-4.0F, 6.0F, -4.0F);
        this.post.func_78787_b(128, 64);
        this.post.field_78809_i = true;
        setRotation(this.post, 0.0F, 0.0F, 0.0F);

        this.stand = new ModelRenderer(this, 0, 15);
        this.stand.func_78789_a(0.0F, 0.0F, 0.0F, 16, 1, 16);
        this.stand.func_78793_a(-8.0F, 5.0F, -8.0F);
        this.stand.func_78787_b(128, 64);
        this.stand.field_78809_i = true;
        // stand is the 16×16 top plate at y 5..6, resting on the post's top edge at 6, tilted
        // 0.183 rad (about 10.5°) on X.
        setRotation(this.stand, 0.1832596F, 0.0F, 0.0F);

        this.box1 = new ModelRenderer(this, 0, 23);
        this.box1.func_78789_a(4.0F, 2.0F, -7.0F, 8, 2, 4);
        // box1 and box2 share pivot (−8, 2, 7) and texture origin 0,23. Adding the pivot, box1
        // spans x −4..4, y 4..6, z 0..4, and box2 spans x −4..4, y 5..6, z −4..0.
        this.box1.func_78793_a(-8.0F, 2.0F, 7.0F);
        this.box1.func_78787_b(128, 64);
        this.box1.field_78809_i = true;
        setRotation(this.box1, 0.0F, 0.0F, 0.0F);

        this.box2 = new ModelRenderer(this, 0, 23);
        this.box2.func_78789_a(4.0F, 3.0F, -11.0F, 8, 1, 4);
        this.box2.func_78793_a(-8.0F, 2.0F, 7.0F);
        this.box2.func_78787_b(128, 64);
        this.box2.field_78809_i = true;
        setRotation(this.box2, 0.0F, 0.0F, 0.0F);

        this.bookSide = new ModelRenderer(this, 70, 49);
        // A 0 in one dimension makes a flat quad; every book part except the two page blocks is
        // such a plane.
        this.bookSide.func_78789_a(0.0F, 0.0F, 0.0F, 2, 0, 10);
        this.bookSide.func_78793_a(-1.1F, 4.0F, -4.0F);
        this.bookSide.func_78787_b(128, 64);
        this.bookSide.field_78809_i = true;
        setRotation(this.bookSide, 0.1919862F, 0.0F, 0.0F);

        this.bookFront = new ModelRenderer(this, 80, 15);
        this.bookFront.func_78789_a(0.0F, 0.0F, 0.0F, 6, 0, 10);
        this.bookFront.func_78793_a(-1.0F, 4.0F, -4.0F);
        this.bookFront.func_78787_b(128, 64);
        this.bookFront.field_78809_i = true;
        // bookFront reuses bookPagesLeft's angles and bookBase reuses bookPagesRight's. Their Z
        // angles, −2.86234 (about −164°) and −0.2792527 (about −16°), add up to about −π.
        setRotation(this.bookFront, -0.1919862F, 0.0523599F, -2.86234F);

        this.bookBase = new ModelRenderer(this, 80, 27);
        this.bookBase.func_78789_a(0.0F, 0.0F, 0.0F, 6, 0, 10);
        this.bookBase.func_78793_a(0.8F, 4.0F, -4.0F);
        this.bookBase.func_78787_b(128, 64);
        this.bookBase.field_78809_i = true;
        setRotation(this.bookBase, 0.1919862F, 0.0523599F, -0.2792527F);

        this.bookPagesLeft = new ModelRenderer(this, 0, 45);
        this.bookPagesLeft.func_78789_a(0.0F, 0.0F, 0.0F, 5, 1, 8);
        this.bookPagesLeft.func_78793_a(-0.5F, 3.7F, -3.0F);
        this.bookPagesLeft.func_78787_b(128, 64);
        this.bookPagesLeft.field_78809_i = true;
        setRotation(this.bookPagesLeft, -0.1919862F, 0.0523599F, -2.86234F);

        this.bookPagesRight = new ModelRenderer(this, 26, 45);
        this.bookPagesRight.func_78789_a(0.0F, 0.0F, 0.0F, 5, 1, 8);
        this.bookPagesRight.func_78793_a(-0.2F, 2.8F, -3.2F);
        this.bookPagesRight.func_78787_b(128, 64);
        this.bookPagesRight.field_78809_i = true;
        setRotation(this.bookPagesRight, 0.1919862F, 0.0523599F, -0.2792527F);

        // bookPage1 and bookPage2 share texture 0,55 and the pivot of bookPagesRight. They differ
        // only in angles: Z is −150° versus −30°, and X is −10° versus +10°.
        this.bookPage1 = new ModelRenderer(this, 0, 55);
        this.bookPage1.func_78789_a(0.0F, 0.0F, 0.0F, 5, 0, 8);
        this.bookPage1.func_78793_a(-0.2F, 2.8F, -3.2F);
        this.bookPage1.func_78787_b(128, 64);
        this.bookPage1.field_78809_i = true;
        setRotation(this.bookPage1, -0.1745329F, 0.1047197F, -2.617994F);

        this.bookPage2 = new ModelRenderer(this, 0, 55);
        this.bookPage2.func_78789_a(0.0F, 0.0F, 0.0F, 5, 0, 8);
        this.bookPage2.func_78793_a(-0.2F, 2.8F, -3.2F);
        this.bookPage2.func_78787_b(128, 64);
        this.bookPage2.field_78809_i = true;
        setRotation(this.bookPage2, 0.1745329F, 0.1047197F, -0.5235988F);
    }

    /**
     * Writes the three angle fields directly, so calls with all zeros set explicit zero angles.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /** Рисует все 13 частей в масштабе 0.0625F. */
    public void renderAll()
    {
        // Draw order follows declaration order. No part is a child of another, so each is placed
        // only by its own pivot and angles.
        this.base.func_78785_a(0.0625F);
        this.gold.func_78785_a(0.0625F);
        this.post.func_78785_a(0.0625F);
        this.stand.func_78785_a(0.0625F);
        this.box1.func_78785_a(0.0625F);
        this.box2.func_78785_a(0.0625F);
        this.bookSide.func_78785_a(0.0625F);
        this.bookFront.func_78785_a(0.0625F);
        this.bookBase.func_78785_a(0.0625F);
        this.bookPagesLeft.func_78785_a(0.0625F);
        this.bookPagesRight.func_78785_a(0.0625F);
        this.bookPage1.func_78785_a(0.0625F);
        this.bookPage2.func_78785_a(0.0625F);
    }
}
