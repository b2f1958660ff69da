// Stand-in for the host API (1.12.2): a door that belongs to a village.
package net.minecraft.village;

import net.minecraft.util.math.BlockPos;

public class VillageDoorInfo {
    private final BlockPos field_179859_a;
    private final BlockPos field_179857_b;
    private int field_75475_e;

    public VillageDoorInfo(BlockPos pos, int deltaX, int deltaZ, int timestamp) {
        this.field_179859_a = pos.func_185334_h();
        this.field_179857_b = pos.func_177982_a(deltaX, 0, deltaZ);
        this.field_75475_e = timestamp;
    }

    public BlockPos func_179852_d() {
        return field_179859_a;
    }
}
