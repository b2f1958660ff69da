// Stand-in for the host API (1.12.2): a shaped crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final NonNullList<Ingredient> field_77574_d;
    private final ItemStack field_77575_e;
    private final String field_194137_e;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.field_194137_e = group;
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = ingredients;
        this.field_77575_e = result;
    }

    @Override
    public String func_193358_e() {
        return this.field_194137_e;
    }

    @Override
    public ItemStack func_77571_b() {
        return this.field_77575_e;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return this.field_77574_d;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width >= this.field_77576_b && height >= this.field_77577_c;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - this.field_77576_b; ++x) {
            for (int y = 0; y <= inv.func_174923_h() - this.field_77577_c; ++y) {
                if (this.func_77573_a(inv, x, y, true) || this.func_77573_a(inv, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean func_77573_a(InventoryCrafting inv, int startX, int startY, boolean mirrored) {
        for (int x = 0; x < inv.func_174922_i(); ++x) {
            for (int y = 0; y < inv.func_174923_h(); ++y) {
                int localX = x - startX;
                int localY = y - startY;
                Ingredient wanted = Ingredient.field_193370_a;
                if (localX >= 0 && localY >= 0 && localX < this.field_77576_b && localY < this.field_77577_c) {
                    int column = mirrored ? this.field_77576_b - localX - 1 : localX;
                    wanted = this.field_77574_d.get(column + localY * this.field_77576_b);
                }
                if (!wanted.apply(inv.func_70463_b(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return this.func_77571_b().func_77946_l();
    }

    public int getWidth() {
        return this.field_77576_b;
    }

    public int getHeight() {
        return this.field_77577_c;
    }
}
