// Stand-in for the host API (1.12.2): the filled map item.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class ItemMap extends ItemMapBase {
    protected ItemMap() {
        this.func_77627_a(true);
    }

    @Nullable
    public MapData func_77873_a(ItemStack stack, World world) {
        // Unlike the game, missing map data is never created.
        return (MapData) world.func_72943_a(MapData.class, "map_" + stack.func_77960_j());
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }
}
