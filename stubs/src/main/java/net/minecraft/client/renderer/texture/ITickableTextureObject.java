// Stand-in for the host API (1.12.2): a texture object updated each tick.
package net.minecraft.client.renderer.texture;

public interface ITickableTextureObject extends ITextureObject, net.minecraft.util.ITickable {
}
