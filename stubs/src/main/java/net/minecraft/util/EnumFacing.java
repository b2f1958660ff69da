// Stand-in for the host API (1.12.2): the six directions.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import java.util.Iterator;
import java.util.Random;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, new Vec3i(1, 0, 0));

    public static final EnumFacing[] field_82609_l = new EnumFacing[6];
    public static final EnumFacing[] field_176754_o = new EnumFacing[4];

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final EnumFacing.AxisDirection axisDirection;
    private final EnumFacing.Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection axisDirection,
            EnumFacing.Axis axis, Vec3i directionVec) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axisDirection = axisDirection;
        this.axis = axis;
        this.directionVec = directionVec;
    }

    static {
        for (EnumFacing facing : values()) {
            field_82609_l[facing.index] = facing;
            if (facing.horizontalIndex >= 0) {
                field_176754_o[facing.horizontalIndex] = facing;
            }
        }
    }

    public int func_176745_a() {
        return index;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return field_82609_l[opposite];
    }

    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public EnumFacing func_176735_f() {
        switch (this) {
            case NORTH: return WEST;
            case EAST: return NORTH;
            case SOUTH: return EAST;
            case WEST: return SOUTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int func_82601_c() {
        return directionVec.func_177958_n();
    }

    public int func_96559_d() {
        return directionVec.func_177956_o();
    }

    public int func_82599_e() {
        return directionVec.func_177952_p();
    }

    public EnumFacing.Axis func_176740_k() {
        return axis;
    }

    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[Math.abs(index % field_82609_l.length)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
    }

    public static EnumFacing func_176733_a(double angle) {
        return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
    }

    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing best = NORTH;
        float bestDot = Float.MIN_VALUE;
        for (EnumFacing facing : field_82609_l) {
            float dot = x * facing.directionVec.func_177958_n() + y * facing.directionVec.func_177956_o()
                    + z * facing.directionVec.func_177952_p();
            if (dot > bestDot) {
                bestDot = dot;
                best = facing;
            }
        }
        return best;
    }

    public String toString() {
        return name;
    }

    public String func_176610_l() {
        return name;
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", EnumFacing.Plane.HORIZONTAL),
        Y("y", EnumFacing.Plane.VERTICAL),
        Z("z", EnumFacing.Plane.HORIZONTAL);

        private final String name;
        private final EnumFacing.Plane plane;

        Axis(String name, EnumFacing.Plane plane) {
            this.name = name;
            this.plane = plane;
        }

        public boolean func_176722_c() {
            return plane == EnumFacing.Plane.HORIZONTAL;
        }

        public EnumFacing.Plane func_176716_d() {
            return plane;
        }

        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k() == this;
        }

        public String toString() {
            return name;
        }

        public String func_176610_l() {
            return name;
        }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int offset;
        private final String description;

        AxisDirection(int offset, String description) {
            this.offset = offset;
            this.description = description;
        }

        public String toString() {
            return description;
        }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] func_179516_a() {
            if (this == HORIZONTAL) {
                return new EnumFacing[] {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};
            }
            return new EnumFacing[] {EnumFacing.UP, EnumFacing.DOWN};
        }

        public EnumFacing func_179518_a(Random rand) {
            EnumFacing[] facings = func_179516_a();
            return facings[rand.nextInt(facings.length)];
        }

        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k().func_176716_d() == this;
        }

        public Iterator<EnumFacing> iterator() {
            return Iterators.forArray(func_179516_a());
        }
    }
}
