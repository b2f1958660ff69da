// Stand-in for the host API (1.12.2): a village.
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A group of doors with a centre, a radius and the villagers counted around it.
 */
public class Village {
    private World field_75586_a;
    private final List<VillageDoorInfo> field_75584_b = new ArrayList<VillageDoorInfo>();
    private BlockPos field_75582_d = BlockPos.field_177992_a;
    private int field_75583_e;
    private int field_75581_g;
    private int field_75588_h;

    public Village() {
    }

    public Village(World worldIn) {
        this.field_75586_a = worldIn;
    }

    /** Drops the doors that are gone and counts the villagers within the radius. */
    public void func_75560_a(int tickCounterIn) {
        // Unlike the game's Village tick, this one never spawns iron golems, recounts villagers on
        // every call rather than only periodically, and drops a door only when its block is no
        // longer a door, not also when the door has gone unused too long.
        this.field_75581_g = tickCounterIn;
        List<VillageDoorInfo> gone = new ArrayList<VillageDoorInfo>();
        for (VillageDoorInfo door : field_75584_b) {
            if (!VillageCollection.isDoor(field_75586_a, door.func_179852_d())) {
                gone.add(door);
            }
        }
        if (!gone.isEmpty()) {
            field_75584_b.removeAll(gone);
            updateCenterAndRadius();
        }
        AxisAlignedBB box = new AxisAlignedBB(field_75582_d.func_177958_n() - field_75583_e, field_75582_d.func_177956_o() - 4,
                field_75582_d.func_177952_p() - field_75583_e, field_75582_d.func_177958_n() + field_75583_e,
                field_75582_d.func_177956_o() + 4, field_75582_d.func_177952_p() + field_75583_e);
        this.field_75588_h = field_75586_a == null ? 0 : field_75586_a.func_72872_a(EntityVillager.class, box).size();
    }

    public BlockPos func_180608_a() {
        return field_75582_d;
    }

    public int func_75568_b() {
        return field_75583_e;
    }

    public int func_75562_e() {
        return field_75588_h;
    }

    public boolean func_75566_g() {
        return field_75584_b.isEmpty();
    }

    boolean hasDoor(BlockPos doorBlock) {
        for (VillageDoorInfo door : field_75584_b) {
            if (door.func_179852_d().equals(doorBlock)) {
                return true;
            }
        }
        return false;
    }

    public void func_75576_a(VillageDoorInfo doorInfo) {
        field_75584_b.add(doorInfo);
        updateCenterAndRadius();
    }

    /** The centre is the mean of the doors; the radius reaches the farthest door, and at least 32. */
    private void updateCenterAndRadius() {
        if (field_75584_b.isEmpty()) {
            field_75582_d = BlockPos.field_177992_a;
            field_75583_e = 0;
            return;
        }
        long x = 0;
        long y = 0;
        long z = 0;
        for (VillageDoorInfo door : field_75584_b) {
            x += door.func_179852_d().func_177958_n();
            y += door.func_179852_d().func_177956_o();
            z += door.func_179852_d().func_177952_p();
        }
        int n = field_75584_b.size();
        field_75582_d = new BlockPos((int) (x / n), (int) (y / n), (int) (z / n));
        double far = 0.0D;
        for (VillageDoorInfo door : field_75584_b) {
            far = Math.max(far, door.func_179852_d().func_177951_i(field_75582_d));
        }
        field_75583_e = Math.max(32, (int) Math.sqrt(far) + 1);
    }
}
