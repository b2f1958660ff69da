// Stand-in for the host API (1.12.2): the texture atlas (stitching places every registered 16x16 sprite on a grid; nothing is uploaded).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class TextureMap extends AbstractTexture implements ITickableTextureObject {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<String, TextureAtlasSprite>();
    private final Map<String, TextureAtlasSprite> field_94252_e = new HashMap<String, TextureAtlasSprite>();
    private final String field_94254_c;
    private final TextureAtlasSprite field_94249_f = new TextureAtlasSprite("missingno");

    public TextureMap(String basePathIn) {
        this.field_94254_c = basePathIn;
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) {
        this.field_110574_e.clear();
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(this));
        List<TextureAtlasSprite> sprites = new ArrayList<TextureAtlasSprite>(this.field_110574_e.values());
        sprites.add(this.field_94249_f);
        int columns = 1;
        while (columns * columns < sprites.size()) {
            columns *= 2;
        }
        int size = columns * 16;
        this.field_94252_e.clear();
        for (int i = 0; i < sprites.size(); ++i) {
            TextureAtlasSprite sprite = sprites.get(i);
            // The game sizes sprites from their images and packs them by size; here an unsized
            // sprite just becomes 16 by 16.
            if (sprite.func_94211_a() == 0) {
                sprite.func_110966_b(16);
                sprite.func_110969_c(16);
            }
            sprite.func_110971_a(size, size, (i % columns) * 16, (i / columns) * 16, false);
            if (sprite != this.field_94249_f) {
                this.field_94252_e.put(sprite.func_94215_i(), sprite);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(this));
    }

    public TextureAtlasSprite func_110572_b(String iconName) {
        TextureAtlasSprite sprite = this.field_94252_e.get(iconName);
        return sprite == null ? this.field_94249_f : sprite;
    }

    public TextureAtlasSprite func_174944_f() {
        return this.field_94249_f;
    }

    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        if (location == null) {
            throw new IllegalArgumentException("Location cannot be null!");
        }
        TextureAtlasSprite sprite = this.field_110574_e.get(location.toString());
        if (sprite == null) {
            sprite = TextureAtlasSprite.func_176604_a(location);
            this.field_110574_e.put(location.toString(), sprite);
        }
        return sprite;
    }

    /**
     * Empty here; the game advances animated sprites on each tick.
     */
    @Override
    public void func_73660_a() {
    }
}
