// Stand-in for the host API (1.12.2): the table of model loaders.

package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
    private static final Set<ICustomModelLoader> loaders = new LinkedHashSet<ICustomModelLoader>();
    private static final Map<ResourceLocation, IModel> cache = new HashMap<ResourceLocation, IModel>();

    public static void registerLoader(ICustomModelLoader loader) {
        loaders.add(loader);
    }

    /** Asks the registered loaders; the stand-in has no game model files, so other locations fail. */
    public static IModel getModel(ResourceLocation location) throws Exception {
        IModel model = cache.get(location);
        if (model != null) {
            return model;
        }
        for (ICustomModelLoader loader : loaders) {
            // The first accepting loader wins here; the loader's registry asks every loader and
            // throws when two accept one location.
            if (loader.accepts(location)) {
                model = loader.loadModel(location);
                cache.put(location, model);
                return model;
            }
        }
        throw new java.io.FileNotFoundException("No model loader accepts " + location);
    }

    public static void clearModelCache(net.minecraft.client.resources.IResourceManager manager) {
        cache.clear();
        for (ICustomModelLoader loader : loaders) {
            loader.func_110549_a(manager);
        }
    }
}
