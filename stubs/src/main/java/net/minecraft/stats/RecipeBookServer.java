// Stand-in for the host API (1.12.2): a server player's recipe book.
package net.minecraft.stats;

public class RecipeBookServer extends RecipeBook {
}
