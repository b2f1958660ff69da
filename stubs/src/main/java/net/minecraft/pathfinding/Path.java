// Stand-in for the host API (1.12.2): a walking path as a list of points.
package net.minecraft.pathfinding;

public class Path {
    private final PathPoint[] field_75884_a;
    private int field_75882_b;

    public Path(PathPoint[] pathpoints) {
        this.field_75884_a = pathpoints;
    }

    public boolean func_75879_b() {
        return this.field_75882_b >= this.field_75884_a.length;
    }

    public PathPoint func_75870_c() {
        return this.field_75884_a.length > 0 ? this.field_75884_a[this.field_75884_a.length - 1] : null;
    }

}
