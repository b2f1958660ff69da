// Stand-in for the host API (1.12.2): the world border, a square around its centre.
package net.minecraft.world.border;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double diameter = 6.0E7D;

    public boolean func_177746_a(BlockPos pos) {
        return pos.func_177958_n() + 1 > func_177726_b() && pos.func_177958_n() < func_177728_d()
                && pos.func_177952_p() + 1 > func_177736_c() && pos.func_177952_p() < func_177733_e();
    }

    public boolean func_177743_a(AxisAlignedBB bb) {
        return bb.field_72336_d > func_177726_b() && bb.field_72340_a < func_177728_d()
                && bb.field_72334_f > func_177736_c() && bb.field_72339_c < func_177733_e();
    }

    /**
     * These edges are not clamped to the world size limit, so at the default diameter this gives
     * -3.0E7, where Minecraft clamps to -29999984.
     */
    public double func_177726_b() {
        return centerX - diameter / 2.0D;
    }

    public double func_177736_c() {
        return centerZ - diameter / 2.0D;
    }

    public double func_177728_d() {
        return centerX + diameter / 2.0D;
    }

    public double func_177733_e() {
        return centerZ + diameter / 2.0D;
    }

}
