// Stand-in for the host API (1.12.2): a sprite of the texture atlas (its place and UV range are set when the atlas is stitched).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final String field_110984_i;
    protected boolean field_130222_e;
    protected int field_110975_c;
    protected int field_110974_d;
    protected int field_130223_c;
    protected int field_130224_d;
    private float field_110979_l;
    private float field_110980_m;
    private float field_110977_n;
    private float field_110978_o;

    protected TextureAtlasSprite(String spriteName) {
        this.field_110984_i = spriteName;
    }

    protected static TextureAtlasSprite func_176604_a(ResourceLocation spriteResourceLocation) {
        return new TextureAtlasSprite(spriteResourceLocation.toString());
    }

    public void func_110971_a(int inX, int inY, int originInX, int originInY, boolean rotatedIn) {
        this.field_110975_c = originInX;
        this.field_110974_d = originInY;
        this.field_130222_e = rotatedIn;
        this.field_110979_l = (float) originInX / (float) inX;
        this.field_110980_m = (float) (originInX + this.field_130223_c) / (float) inX;
        this.field_110977_n = (float) originInY / (float) inY;
        this.field_110978_o = (float) (originInY + this.field_130224_d) / (float) inY;
    }

    public int func_94211_a() {
        return this.field_130223_c;
    }

    public void func_110966_b(int newWidth) {
        this.field_130223_c = newWidth;
    }

    public void func_110969_c(int newHeight) {
        this.field_130224_d = newHeight;
    }

    public float func_94209_e() {
        return this.field_110979_l;
    }

    public float func_94212_f() {
        return this.field_110980_m;
    }

    public float func_94214_a(double u) {
        float width = this.field_110980_m - this.field_110979_l;
        return this.field_110979_l + width * (float) u / 16.0F;
    }

    public float func_94206_g() {
        return this.field_110977_n;
    }

    public float func_94210_h() {
        return this.field_110978_o;
    }

    public float func_94207_b(double v) {
        float height = this.field_110978_o - this.field_110977_n;
        return this.field_110977_n + height * (float) v / 16.0F;
    }

    public String func_94215_i() {
        return this.field_110984_i;
    }

    @Override
    public String toString() {
        // The game's sprite also prints its frame count and rotated flag, and puts height before
        // width; this stub prints only name, position, size and UV bounds, in the order shown.
        return "TextureAtlasSprite{name='" + this.field_110984_i + "', x=" + this.field_110975_c + ", y=" + this.field_110974_d
                + ", width=" + this.field_130223_c + ", height=" + this.field_130224_d + ", u0=" + this.field_110979_l
                + ", u1=" + this.field_110980_m + ", v0=" + this.field_110977_n + ", v1=" + this.field_110978_o + "}";
    }
}
