// Stand-in for the host API (1.12.2): an axis-aligned box.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1,
                pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
        this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(),
                pos2.func_177956_o(), pos2.func_177952_p());
    }

    public AxisAlignedBB(Vec3d min, Vec3d max) {
        this(min.field_72450_a, min.field_72448_b, min.field_72449_c, max.field_72450_a, max.field_72448_b,
                max.field_72449_c);
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double x1 = field_72340_a;
        double y1 = field_72338_b;
        double z1 = field_72339_c;
        double x2 = field_72336_d;
        double y2 = field_72337_e;
        double z2 = field_72334_f;
        if (x < 0.0D) {
            x1 += x;
        } else if (x > 0.0D) {
            x2 += x;
        }
        if (y < 0.0D) {
            y1 += y;
        } else if (y > 0.0D) {
            y2 += y;
        }
        if (z < 0.0D) {
            z1 += z;
        } else if (z > 0.0D) {
            z2 += z;
        }
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x,
                field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value) {
        return func_72314_b(value, value, value);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x,
                field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186670_a(BlockPos pos) {
        return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public boolean func_72326_a(AxisAlignedBB other) {
        return func_186668_a(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d,
                other.field_72337_e, other.field_72334_f);
    }

    public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return field_72340_a < x2 && field_72336_d > x1 && field_72338_b < y2 && field_72337_e > y1
                && field_72339_c < z2 && field_72334_f > z1;
    }

    public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
        Vec3d best = null;
        EnumFacing side = null;
        double[][] planes = {
            {0, field_72340_a}, {0, field_72336_d}, {1, field_72338_b}, {1, field_72337_e}, {2, field_72339_c}, {2, field_72334_f}};
        EnumFacing[] sides = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH,
            EnumFacing.SOUTH};
        for (int i = 0; i < planes.length; i++) {
            Vec3d hit = intersect(start, end, (int) planes[i][0], planes[i][1]);
            if (hit != null && (best == null || start.func_72436_e(hit) < start.func_72436_e(best))) {
                best = hit;
                side = sides[i];
            }
        }
        return best == null ? null : new RayTraceResult(best, side);
    }

    private Vec3d intersect(Vec3d start, Vec3d end, int axis, double plane) {
        double s = axis == 0 ? start.field_72450_a : axis == 1 ? start.field_72448_b : start.field_72449_c;
        double e = axis == 0 ? end.field_72450_a : axis == 1 ? end.field_72448_b : end.field_72449_c;
        double d = e - s;
        // The cutoff here is exactly 1.0E-7, where the host uses 1.0E-7 as a float widened to
        // double, which is a hair larger.
        if (d * d < 1.0E-7D) {
            return null;
        }
        double t = (plane - s) / d;
        if (t < 0.0D || t > 1.0D) {
            return null;
        }
        Vec3d p = new Vec3d(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t,
                start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
                start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
        boolean inX = axis == 0 || p.field_72450_a >= field_72340_a && p.field_72450_a <= field_72336_d;
        boolean inY = axis == 1 || p.field_72448_b >= field_72338_b && p.field_72448_b <= field_72337_e;
        boolean inZ = axis == 2 || p.field_72449_c >= field_72339_c && p.field_72449_c <= field_72334_f;
        return inX && inY && inZ ? p : null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB b = (AxisAlignedBB) other;
        return Double.compare(b.field_72340_a, field_72340_a) == 0 && Double.compare(b.field_72338_b, field_72338_b) == 0
                && Double.compare(b.field_72339_c, field_72339_c) == 0 && Double.compare(b.field_72336_d, field_72336_d) == 0
                && Double.compare(b.field_72337_e, field_72337_e) == 0 && Double.compare(b.field_72334_f, field_72334_f) == 0;
    }

    public int hashCode() {
        // This gives other values than the host, which folds each coordinate's bits to an int
        // before combining them, but equal boxes still hash alike.
        long h = Double.doubleToLongBits(field_72340_a);
        h = 31 * h + Double.doubleToLongBits(field_72338_b);
        h = 31 * h + Double.doubleToLongBits(field_72339_c);
        h = 31 * h + Double.doubleToLongBits(field_72336_d);
        h = 31 * h + Double.doubleToLongBits(field_72337_e);
        h = 31 * h + Double.doubleToLongBits(field_72334_f);
        return (int) (h ^ h >>> 32);
    }

    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", "
                + field_72337_e + ", " + field_72334_f + "]";
    }
}
