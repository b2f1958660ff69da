// Stand-in for the host API (1.12.2): a particle (moves by its motion without collisions; draws nothing).
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Spawn speed, lifetime, gravity, drag and texture index use the real particle's formulas; only
 * moving and drawing are cut down.
 */
public class Particle {
    private static final AxisAlignedBB field_187121_a = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    protected World field_187122_b;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    private AxisAlignedBB field_187120_G;
    protected boolean field_187132_l;
    protected boolean field_190017_n;
    protected boolean field_187133_m;
    protected float field_187134_n;
    protected float field_187135_o;
    protected Random field_187136_p;
    protected int field_94054_b;
    protected int field_94055_c;
    protected float field_70548_b;
    protected float field_70549_c;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70545_g;
    protected float field_70552_h;
    protected float field_70553_i;
    protected float field_70551_j;
    protected float field_82339_as;

    protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
        this.field_187120_G = field_187121_a;
        this.field_187134_n = 0.6F;
        this.field_187135_o = 1.8F;
        this.field_187136_p = new Random();
        this.field_82339_as = 1.0F;
        this.field_187122_b = worldIn;
        this.func_187115_a(0.2F, 0.2F);
        this.func_187109_b(posXIn, posYIn, posZIn);
        this.field_187123_c = posXIn;
        this.field_187124_d = posYIn;
        this.field_187125_e = posZIn;
        this.field_70552_h = 1.0F;
        this.field_70553_i = 1.0F;
        this.field_70551_j = 1.0F;
        this.field_70548_b = this.field_187136_p.nextFloat() * 3.0F;
        this.field_70549_c = this.field_187136_p.nextFloat() * 3.0F;
        this.field_70544_f = (this.field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
        this.field_70546_d = 0;
        this.field_190017_n = true;
    }

    public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        this(worldIn, xCoordIn, yCoordIn, zCoordIn);
        this.field_187129_i = xSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.field_187130_j = ySpeedIn + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.field_187131_k = zSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double length = Math.sqrt(this.field_187129_i * this.field_187129_i + this.field_187130_j * this.field_187130_j + this.field_187131_k * this.field_187131_k);
        this.field_187129_i = this.field_187129_i / length * speed * 0.4D;
        this.field_187130_j = this.field_187130_j / length * speed * 0.4D + 0.1D;
        this.field_187131_k = this.field_187131_k / length * speed * 0.4D;
    }

    public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn) {
        this.field_70552_h = particleRedIn;
        this.field_70553_i = particleGreenIn;
        this.field_70551_j = particleBlueIn;
    }

    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.field_187130_j -= 0.04D * (double) this.field_70545_g;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.9800000190734863D;
        this.field_187130_j *= 0.9800000190734863D;
        this.field_187131_k *= 0.9800000190734863D;
        if (this.field_187132_l) {
            this.field_187129_i *= 0.699999988079071D;
            this.field_187131_k *= 0.699999988079071D;
        }
    }

    /**
     * The real particle writes a camera-facing textured quad into the buffer here.
     */
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    public int func_70537_b() {
        return 0;
    }

    public void func_70536_a(int particleTextureIndex) {
        this.field_94054_b = particleTextureIndex % 16;
        this.field_94055_c = particleTextureIndex / 16;
    }

    public void func_187112_i() {
        this.field_187133_m = true;
    }

    protected void func_187115_a(float particleWidth, float particleHeight) {
        if (particleWidth != this.field_187134_n || particleHeight != this.field_187135_o) {
            this.field_187134_n = particleWidth;
            this.field_187135_o = particleHeight;
            AxisAlignedBB box = this.func_187116_l();
            this.func_187108_a(new AxisAlignedBB(box.field_72340_a, box.field_72338_b, box.field_72339_c,
                    box.field_72340_a + (double) this.field_187134_n, box.field_72338_b + (double) this.field_187135_o, box.field_72339_c + (double) this.field_187134_n));
        }
    }

    public void func_187109_b(double x, double y, double z) {
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        float halfWidth = this.field_187134_n / 2.0F;
        this.func_187108_a(new AxisAlignedBB(x - (double) halfWidth, y, z - (double) halfWidth, x + (double) halfWidth, y + (double) this.field_187135_o, z + (double) halfWidth));
    }

    public void func_187110_a(double x, double y, double z) {
        this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
        this.func_187118_j();
        // The ground flag is cleared on every move, so the 0.7 ground damping in the tick never
        // applies here. The real move sets this flag when a downward move is stopped by a block.
        this.field_187132_l = false;
    }

    protected void func_187118_j() {
        AxisAlignedBB box = this.func_187116_l();
        this.field_187126_f = (box.field_72340_a + box.field_72336_d) / 2.0D;
        this.field_187127_g = box.field_72338_b;
        this.field_187128_h = (box.field_72339_c + box.field_72334_f) / 2.0D;
    }

    public int func_189214_a(float partialTick) {
        BlockPos pos = new BlockPos(this.field_187126_f, this.field_187127_g, this.field_187128_h);
        return this.field_187122_b.func_175667_e(pos) ? this.field_187122_b.func_175626_b(pos, 0) : 0;
    }

    public boolean func_187113_k() {
        return !this.field_187133_m;
    }

    public AxisAlignedBB func_187116_l() {
        return this.field_187120_G;
    }

    public void func_187108_a(AxisAlignedBB bb) {
        this.field_187120_G = bb;
    }
}
