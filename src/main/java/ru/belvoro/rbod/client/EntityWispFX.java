package ru.belvoro.rbod.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class EntityWispFX extends Particle {

    private static final double FLEE_DIST = 4.0;

    private double driftX;
    private double driftZ;
    private boolean fleeing;
    private final double baseY;

    public EntityWispFX(World world, double x, double y, double z) {
        super(world, x, y, z, 0, 0, 0);
        baseY = y;
        field_187129_i = field_187130_j = field_187131_k = 0;
        field_70552_h = 0.6f;
        field_70553_i = 0.8f;
        field_70551_j = 1f;
        field_70544_f = 2f + field_187136_p.nextFloat();
        field_70547_e = 200 + field_187136_p.nextInt(200);
        field_190017_n = false;
        func_70536_a(3 * 32 + 2);
    }

    @Override
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;

        // The age is compared before it is incremented, so a particle with lifetime 200 runs 200
        // ticks and is removed on the 201st.
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }

        // The height is set absolutely, not added to, so it stays within 0.12 of baseY, with a
        // period of about 52 ticks (2π/0.12).
        field_187127_g = baseY + Math.sin(field_70546_d * 0.12) * 0.12;

        field_187126_f += driftX;
        field_187128_h += driftZ;
        // Both drift values start at 0, so the wisp does not move sideways before tick 20; after
        // that each component lies in [-0.01,0.01).
        if (field_70546_d % 20 == 0) {
            driftX = (field_187136_p.nextDouble() - 0.5) * 0.02;
            driftZ = (field_187136_p.nextDouble() - 0.5) * 0.02;
        }

        if (!fleeing) {
            EntityPlayer nearby = field_187122_b.func_184137_a(field_187126_f, field_187127_g, field_187128_h, FLEE_DIST, false);
            if (nearby != null) {
                fleeing = true;
            }
        }
        // The size is multiplied by 0.72 per tick, so a size of 2.5 drops below 0.05 after 12
        // ticks, since 0.72^12 is about 0.019.
        if (fleeing) {
            field_70544_f *= 0.72f;
            if (field_70544_f < 0.05f) {
                func_187112_i();
            }
        }
    }

    @Override
    public int func_189214_a(float partialTicks) {
        // Packs 240 into both the block half (low byte) and the sky half (bits 16 and up), the
        // same layout used by EntityFireflyFX, whatever the surrounding light.
        return 0xF000F0;
    }

}
