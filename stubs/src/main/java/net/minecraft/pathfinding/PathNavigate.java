// Stand-in for the host API (1.12.2): the navigator of a mob; no path search, a path is the straight line to the point.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class PathNavigate {
    protected EntityLiving field_75515_a;
    protected World field_75513_b;
    protected Path field_75514_c;
    protected double field_75511_d;

    public PathNavigate(EntityLiving entityIn, World worldIn) {
        this.field_75515_a = entityIn;
        this.field_75513_b = worldIn;
    }

    public Path func_75488_a(double x, double y, double z) {
        return this.func_179680_a(new BlockPos(x, y, z));
    }

    public Path func_179680_a(BlockPos pos) {
        if (!this.func_75485_k()) {
            return null;
        }
        // Always a fresh one-point path; the game's navigator reuses the current path for the same
        // target and returns null when its search finds none.
        return new Path(new PathPoint[] {new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())});
    }

    public boolean func_75492_a(double x, double y, double z, double speedIn) {
        return this.func_75484_a(this.func_75488_a((double) MathHelper.func_76128_c(x), (double) ((int) y),
                (double) MathHelper.func_76128_c(z)), speedIn);
    }

    public boolean func_75484_a(Path pathentityIn, double speedIn) {
        if (pathentityIn == null) {
            this.field_75514_c = null;
            return false;
        }
        this.field_75514_c = pathentityIn;
        this.field_75511_d = speedIn;
        return true;
    }

    public Path func_75505_d() {
        return this.field_75514_c;
    }

    public boolean func_75500_f() {
        return this.field_75514_c == null || this.field_75514_c.func_75879_b();
    }

    public void func_75499_g() {
        this.field_75514_c = null;
    }

    protected abstract boolean func_75485_k();
}
