// Stand-in for the host API (1.12.2): one box of a model part.
package net.minecraft.client.model;

/**
 * Only the bounds grown by delta are kept. Texture offsets, the renderer and the mirror flag are
 * ignored, and no quads are built, unlike the game.
 */
public class ModelBox {
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
        this(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
    }

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
        this.field_78252_a = x - delta;
        this.field_78250_b = y - delta;
        this.field_78251_c = z - delta;
        this.field_78248_d = x + (float) dx + delta;
        this.field_78249_e = y + (float) dy + delta;
        this.field_78246_f = z + (float) dz + delta;
    }
}
