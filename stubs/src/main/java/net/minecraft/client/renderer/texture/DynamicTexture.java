// Stand-in for the host API (1.12.2): a texture drawn from an int array (uploading does nothing).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture {
    private final int[] field_110566_b;
    private final int field_94233_j;
    private final int field_94232_k;

    public DynamicTexture(int textureWidth, int textureHeight) {
        this.field_94233_j = textureWidth;
        this.field_94232_k = textureHeight;
        this.field_110566_b = new int[textureWidth * textureHeight];
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) {
    }

    public void func_110564_a() {
    }

    public int[] func_110565_c() {
        return this.field_110566_b;
    }
}
