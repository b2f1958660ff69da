// Stand-in for the host API (1.12.2): the entity renderer (keeps the lightmap texture and colours; renders nothing).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.IResourceManager;

/**
 * The lightmap colours are never updated here, unlike the real renderer, which refills them every
 * frame.
 */
public class EntityRenderer implements net.minecraft.client.resources.IResourceManagerReloadListener {
    public static int field_78515_b;
    private final Minecraft field_78531_r;
    private final DynamicTexture field_78513_d;
    private final int[] field_78504_Q;

    public EntityRenderer(Minecraft mcIn, IResourceManager resourceManagerIn) {
        this.field_78531_r = mcIn;
        this.field_78513_d = new DynamicTexture(16, 16);
        this.field_78504_Q = this.field_78513_d.func_110565_c();
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }
}
