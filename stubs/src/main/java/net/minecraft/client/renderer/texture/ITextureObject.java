// Stand-in for the host API (1.12.2): a texture object.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
    void func_110551_a(IResourceManager resourceManager) throws IOException;

    int func_110552_b();
}
