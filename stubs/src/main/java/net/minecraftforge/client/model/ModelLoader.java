// Stand-in for the host API (1.12.2): the loader's model loading, with the custom model locations mods set.

package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public final class ModelLoader extends ModelBakery {
    private static final Map<String, ModelResourceLocation> customModels = new HashMap<String, ModelResourceLocation>();
    private static final Map<Block, IStateMapper> customStateMappers = new HashMap<Block, IStateMapper>();
    private static final Map<Item, ItemMeshDefinition> customMeshDefinitions = new HashMap<Item, ItemMeshDefinition>();

    private ModelLoader() {
    }

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        // Stored under a name#metadata string and never read here; the loader uses these locations
        // when it loads item models.
        customModels.put(item.getRegistryName() + "#" + metadata, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        customStateMappers.put(block, mapper);
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
        customMeshDefinitions.put(item, meshDefinition);
    }
}
