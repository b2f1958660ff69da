// Stand-in for the host API (1.12.2): a model part, holding its boxes, rotation point, angles and offsets (draws nothing).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's class, rendering and the post-render transform are empty, so nothing is drawn,
 * compiled or moved. There is also no overload that adds a box by part name. Box building,
 * rotation points, texture offset and size, and child lists act as they do in the game.
 */
public class ModelRenderer {
    public float field_78801_a;
    public float field_78799_b;
    private int field_78803_o;
    private int field_78813_p;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j;
    public boolean field_78807_k;
    public List<ModelBox> field_78804_l;
    public List<ModelRenderer> field_78805_m;
    public final String field_78802_n;
    private final ModelBase field_78810_s;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public ModelRenderer(ModelBase model, String boxNameIn) {
        this.field_78801_a = 64.0F;
        this.field_78799_b = 32.0F;
        this.field_78806_j = true;
        this.field_78804_l = new ArrayList<ModelBox>();
        this.field_78810_s = model;
        model.field_78092_r.add(this);
        this.field_78802_n = boxNameIn;
        this.func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model) {
        this(model, null);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        this.func_78784_a(texOffX, texOffY);
    }

    public void func_78792_a(ModelRenderer renderer) {
        if (this.field_78805_m == null) {
            this.field_78805_m = new ArrayList<ModelRenderer>();
        }
        this.field_78805_m.add(renderer);
    }

    public ModelRenderer func_78784_a(int x, int y) {
        this.field_78803_o = x;
        this.field_78813_p = y;
        return this;
    }

    public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
        this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, 0.0F, this.field_78809_i));
        return this;
    }

    public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
        this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, scaleFactor, this.field_78809_i));
    }

    public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
        this.field_78800_c = rotationPointXIn;
        this.field_78797_d = rotationPointYIn;
        this.field_78798_e = rotationPointZIn;
    }

    public void func_78785_a(float scale) {
    }

    public void func_78794_c(float scale) {
    }

    public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn) {
        this.field_78801_a = (float) textureWidthIn;
        this.field_78799_b = (float) textureHeightIn;
        return this;
    }
}
