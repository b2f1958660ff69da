// Stand-in for the host API (1.12.2): the villages of a world.
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockDoor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Every 20 ticks the doors (lower door halves) within 16 blocks across and 4 up or down of each
 * villager join the nearest village whose centre is within 32 blocks plus its radius, or start a
 * new one.
 */
public class VillageCollection extends WorldSavedData {
    private World field_75556_a;
    private final List<Village> field_75552_d = new ArrayList<Village>();
    private int field_75553_e;

    public VillageCollection(String name) {
        super(name);
    }

    public VillageCollection(World worldIn) {
        super("villages");
        this.field_75556_a = worldIn;
    }

    public void func_75544_a() {
        ++field_75553_e;
        if (field_75556_a == null || field_75553_e % 20 != 0) {
            return;
        }
        // The host ticks every village on each tick and searches for doors around positions its
        // villagers report as they move; this stub scans around every living villager once per 20
        // ticks.
        for (Entity entity : new ArrayList<Entity>(field_75556_a.field_72996_f)) {
            if (entity instanceof EntityVillager && !entity.field_70128_L) {
                addDoorsAround(new BlockPos(entity));
            }
        }
        for (Village village : new ArrayList<Village>(field_75552_d)) {
            village.func_75560_a(field_75553_e);
            if (village.func_75566_g()) {
                field_75552_d.remove(village);
            }
        }
        func_76185_a();
    }

    private void addDoorsAround(BlockPos center) {
        for (int dx = -16; dx <= 16; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -16; dz <= 16; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if (!isDoor(field_75556_a, pos) || knownDoor(pos)) {
                        continue;
                    }
                    Village village = func_176056_a(pos, 32);
                    if (village == null) {
                        village = new Village(field_75556_a);
                        field_75552_d.add(village);
                    }
                    village.func_75576_a(new VillageDoorInfo(pos, 0, 0, field_75553_e));
                }
            }
        }
    }

    private boolean knownDoor(BlockPos pos) {
        for (Village village : field_75552_d) {
            if (village.hasDoor(pos)) {
                return true;
            }
        }
        return false;
    }

    static boolean isDoor(World world, BlockPos pos) {
        // Any door block counts here, iron doors too; the host accepts only doors made of wood.
        return world != null && world.func_180495_p(pos).func_177230_c() instanceof BlockDoor
                && !(world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockDoor);
    }

    public List<Village> func_75540_b() {
        return field_75552_d;
    }

    /** The village with the nearest centre, if that centre is within radius plus the village's own radius. */
    public Village func_176056_a(BlockPos doorBlock, int radius) {
        Village best = null;
        double bestSq = Double.MAX_VALUE;
        for (Village village : field_75552_d) {
            double sq = village.func_180608_a().func_177951_i(doorBlock);
            if (sq < bestSq) {
                double reach = radius + village.func_75568_b();
                if (sq <= reach * reach) {
                    best = village;
                    bestSq = sq;
                }
            }
        }
        return best;
    }

    public void func_76184_a(NBTTagCompound nbt) {
        // Only the tick is read and written here; the host also saves each village with its doors.
        this.field_75553_e = nbt.func_74762_e("Tick");
    }

    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        compound.func_74768_a("Tick", field_75553_e);
        return compound;
    }
}
