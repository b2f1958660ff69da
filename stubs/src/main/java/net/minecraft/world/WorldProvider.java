// Stand-in for the host API (1.12.2): a dimension provider (sky, moon, celestial angle).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;

public abstract class WorldProvider {
    protected World field_76579_a;
    protected WorldType field_76577_b;
    protected BiomeProvider field_76578_c;
    protected boolean field_191067_d = true;
    protected boolean field_76576_e;
    protected final float[] field_76573_f = new float[16];
    private int dimensionId;
    private net.minecraftforge.client.IRenderHandler cloudRenderer;

    public final void func_76558_a(World worldIn) {
        this.field_76579_a = worldIn;
        this.field_76577_b = worldIn.func_72912_H() == null ? WorldType.field_77137_b : worldIn.func_72912_H().func_76067_t();
        this.field_76578_c = field_76577_b.getBiomeProvider(worldIn);
        func_76572_b();
        func_76556_a();
    }

    /** Brightness grows evenly with the light level, 0 at level 0 to 1 at level 15. */
    protected void func_76556_a() {
        for (int i = 0; i <= 15; i++) {
            // Unlike this linear stub, Minecraft's table is (1 - f) / (3f + 1) with f = 1 - i/15:
            // level 12 gives 0.5 there, 0.8 here.
            field_76573_f[i] = i / 15.0F;
        }
    }

    public float[] func_177497_p() {
        return field_76573_f;
    }

    protected void func_76572_b() {
    }

    public BiomeProvider func_177499_m() {
        return field_76578_c;
    }

    public abstract DimensionType func_186058_p();

    public void setDimension(int dim) {
        this.dimensionId = dim;
    }

    public int getDimension() {
        return dimensionId;
    }

    /** A fraction of the day: 0 at noon, 0.25 at sunset, 0.5 at midnight, 0.75 at sunrise. */
    public float func_76563_a(long worldTime, float partialTicks) {
        float f = ((int) (worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) {
            f += 1.0F;
        }
        if (f >= 1.0F) {
            f -= 1.0F;
        }
        // Minecraft eases f a third of the way toward 1 - (cos(fπ) + 1) / 2; this stub returns it
        // unchanged.
        return f;
    }

    public int func_76559_b(long worldTime) {
        return (int) ((worldTime / 24000L % 8L + 8L) % 8L);
    }

    public boolean func_76569_d() {
        return true;
    }

    public boolean func_76567_e() {
        return true;
    }

    public boolean func_177495_o() {
        return field_76576_e;
    }

    public boolean func_191066_m() {
        return field_191067_d;
    }

    public Vec3d getSkyColor(Entity cameraEntity, float partialTicks) {
        return field_76579_a.getSkyColorBody(cameraEntity, partialTicks);
    }

    public Vec3d getCloudColor(float partialTicks) {
        return field_76579_a.getCloudColorBody(partialTicks);
    }

    public net.minecraftforge.client.IRenderHandler getCloudRenderer() {
        return cloudRenderer;
    }

    public void setCloudRenderer(net.minecraftforge.client.IRenderHandler renderer) {
        this.cloudRenderer = renderer;
    }
}
