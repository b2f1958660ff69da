// Stand-in for the host API (1.12.2): the game's model baking, base of the loader's ModelLoader.

package net.minecraft.client.renderer.block.model;

public class ModelBakery {
}
