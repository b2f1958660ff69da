// Stand-in for the host API (1.12.2): the texture manager (keeps the loaded textures and the last bound location).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements net.minecraft.util.ITickable, net.minecraft.client.resources.IResourceManagerReloadListener {
    private final Map<ResourceLocation, ITextureObject> field_110585_a = new HashMap<ResourceLocation, ITextureObject>();
    private final List<net.minecraft.util.ITickable> field_110583_b = new ArrayList<net.minecraft.util.ITickable>();
    private final IResourceManager field_110582_d;
    private ResourceLocation boundTexture;

    public TextureManager(IResourceManager resourceManager) {
        this.field_110582_d = resourceManager;
    }

    public void func_110577_a(ResourceLocation resource) {
        // Only records the location; the game loads an unknown location into the table and binds
        // its GL texture.
        this.boundTexture = resource;
    }

    public boolean func_110580_a(ResourceLocation textureLocation, ITickableTextureObject textureObj) {
        if (this.func_110579_a(textureLocation, textureObj)) {
            this.field_110583_b.add(textureObj);
            return true;
        }
        return false;
    }

    public boolean func_110579_a(ResourceLocation textureLocation, ITextureObject textureObj) {
        boolean loaded = true;
        try {
            textureObj.func_110551_a(this.field_110582_d);
        } catch (IOException e) {
            // The game stores its missing texture for a failed load; here the failed object stays
            // under the location.
            loaded = false;
        }
        this.field_110585_a.put(textureLocation, textureObj);
        return loaded;
    }

    public ITextureObject func_110581_b(ResourceLocation textureLocation) {
        return this.field_110585_a.get(textureLocation);
    }

    @Override
    public void func_73660_a() {
        for (net.minecraft.util.ITickable tickable : this.field_110583_b) {
            tickable.func_73660_a();
        }
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        for (Map.Entry<ResourceLocation, ITextureObject> entry : new ArrayList<Map.Entry<ResourceLocation, ITextureObject>>(this.field_110585_a.entrySet())) {
            this.func_110579_a(entry.getKey(), entry.getValue());
        }
    }
}
