// Stand-in for the host API (1.12.2): a block position.
package net.minecraft.util.math;

import com.google.common.collect.AbstractIterator;
import java.util.Iterator;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177963_a(double x, double y, double z) {
        if (x == 0.0D && y == 0.0D && z == 0.0D) {
            return this;
        }
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        if (x == 0 && y == 0 && z == 0) {
            return this;
        }
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177971_a(Vec3i v) {
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177967_a(EnumFacing.UP, n);
    }

    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    public BlockPos func_177979_c(int n) {
        return func_177967_a(EnumFacing.DOWN, n);
    }

    public BlockPos func_177978_c() {
        return func_177964_d(1);
    }

    public BlockPos func_177964_d(int n) {
        return func_177967_a(EnumFacing.NORTH, n);
    }

    public BlockPos func_177968_d() {
        return func_177970_e(1);
    }

    public BlockPos func_177970_e(int n) {
        return func_177967_a(EnumFacing.SOUTH, n);
    }

    public BlockPos func_177976_e() {
        return func_177985_f(1);
    }

    public BlockPos func_177985_f(int n) {
        return func_177967_a(EnumFacing.WEST, n);
    }

    public BlockPos func_177974_f() {
        return func_177965_g(1);
    }

    public BlockPos func_177965_g(int n) {
        return func_177967_a(EnumFacing.EAST, n);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177967_a(facing, 1);
    }

    public BlockPos func_177967_a(EnumFacing facing, int n) {
        if (n == 0) {
            return this;
        }
        return new BlockPos(func_177958_n() + facing.func_82601_c() * n, func_177956_o() + facing.func_96559_d() * n,
                func_177952_p() + facing.func_82599_e() * n);
    }

    public BlockPos func_190942_a(Rotation rotation) {
        int x = func_177958_n();
        int y = func_177956_o();
        int z = func_177952_p();
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            default: return this;
        }
    }

    public BlockPos func_177955_d(Vec3i v) {
        return new BlockPos(func_177956_o() * v.func_177952_p() - func_177952_p() * v.func_177956_o(),
                func_177952_p() * v.func_177958_n() - func_177958_n() * v.func_177952_p(),
                func_177958_n() * v.func_177956_o() - func_177956_o() * v.func_177958_n());
    }

    public BlockPos func_185334_h() {
        return this;
    }

    /**
     * Minecraft 1.12.2's mutable position overrides the rotation method so that it always returns
     * an immutable copy. This stub does not override it, so rotating one by Rotation.NONE returns
     * the mutable object itself, and any later change to it shows through that result.
     */
    public static class MutableBlockPos extends BlockPos {
        protected int field_177997_b;
        protected int field_177998_c;
        protected int field_177996_d;

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(BlockPos pos) {
            this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
        }

        public BlockPos func_177963_a(double x, double y, double z) {
            return super.func_177963_a(x, y, z).func_185334_h();
        }

        public BlockPos func_177982_a(int x, int y, int z) {
            return super.func_177982_a(x, y, z).func_185334_h();
        }

        public BlockPos func_177967_a(EnumFacing facing, int n) {
            return super.func_177967_a(facing, n).func_185334_h();
        }

        public int func_177958_n() {
            return field_177997_b;
        }

        public int func_177956_o() {
            return field_177998_c;
        }

        public int func_177952_p() {
            return field_177996_d;
        }

        public BlockPos.MutableBlockPos func_181079_c(int x, int y, int z) {
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
            return this;
        }

        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
