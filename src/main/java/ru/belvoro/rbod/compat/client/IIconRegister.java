/*
 * Single-method callback that turns a texture path into an atlas sprite. registerBlockIcons and
 * registerIcons receive it.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IIconRegister {
    TextureAtlasSprite registerIcon(String path);
}
