/*
 * The filled cave map: its damage is the map id, and its MapData is "map_<id>". While it is held
 * in an inventory underground (out of the sky and below y 60), the map sketches the cells within
 * RADIUS pixels of the holder at the holder's height, or at the height stored in the
 * rbodSurveyY tag when the map was surveyed: a solid cell is drawn as a wall, an open cell over
 * solid ground as floor, and open cells over open ground stay blank.
 */
package ru.belvoro.rbod.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

import ru.belvoro.rbod.compat.client.LegacyItemVisual;

public class ItemCaveMap extends ItemMap implements LegacyItemVisual {
    private static final int RADIUS = 16;
    /** Map colours: stone grey for walls and dirt brown for floors, at their middle shades. */
    private static final byte WALL = 11 * 4 + 1, FLOOR = 10 * 4 + 1;

    @Override
    public MapData func_77873_a(ItemStack stack, World world) {
        return (MapData) world.func_72943_a(MapData.class, "map_" + stack.func_77960_j());
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected) {
        if (world.field_72995_K || !(holder instanceof EntityPlayer)) return;
        MapData data = func_77873_a(stack, world);
        BlockPos at = holder.func_180425_c();
        if (data == null || data.field_76200_c != world.field_73011_w.getDimension() || world.func_175678_i(at) || at.func_177956_o() >= 60) return;
        int y = stack.func_77942_o() && stack.func_77978_p().func_74764_b("rbodSurveyY") ? stack.func_77978_p().func_74762_e("rbodSurveyY") : at.func_177956_o();
        int scale = 1 << data.field_76197_d;
        int centreX = (MathHelper.func_76128_c(holder.field_70165_t) - data.field_76201_a) / scale + 64;
        int centreZ = (MathHelper.func_76128_c(holder.field_70161_v) - data.field_76199_b) / scale + 64;
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                int px = centreX + dx, pz = centreZ + dz;
                if (px < 0 || pz < 0 || px >= 128 || pz >= 128 || dx * dx + dz * dz > RADIUS * RADIUS) continue;
                BlockPos cell = new BlockPos(data.field_76201_a + (px - 64) * scale, y, data.field_76199_b + (pz - 64) * scale);
                byte colour = !world.func_175623_d(cell) ? WALL : world.func_175623_d(cell.func_177977_b()) ? 0 : FLOOR;
                if (data.field_76198_e[px + pz * 128] != colour) {
                    data.field_76198_e[px + pz * 128] = colour;
                    data.func_176053_a(px, pz);
                }
            }
        }
    }
}
