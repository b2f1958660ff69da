// Stand-in for the host API (1.12.2): where a mob wants to look; the head turns at once.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/**
 * Only stores the look target and turn rates; unlike the game's helper, it has no update step that
 * turns the head.
 */
public class EntityLookHelper {
    private final EntityLiving field_75659_a;
    private float field_75657_b;
    private float field_75658_c;
    private boolean field_75655_d;
    private double field_75656_e;
    private double field_75653_f;
    private double field_75654_g;

    public EntityLookHelper(EntityLiving entitylivingIn) {
        this.field_75659_a = entitylivingIn;
    }

    public void func_75651_a(Entity entityIn, float deltaYaw, float deltaPitch) {
        this.field_75656_e = entityIn.field_70165_t;
        if (entityIn instanceof EntityLivingBase) {
            this.field_75653_f = entityIn.field_70163_u + (double) entityIn.func_70047_e();
        } else {
            this.field_75653_f = (entityIn.func_174813_aQ().field_72338_b + entityIn.func_174813_aQ().field_72337_e) / 2.0D;
        }
        this.field_75654_g = entityIn.field_70161_v;
        this.field_75657_b = deltaYaw;
        this.field_75658_c = deltaPitch;
        this.field_75655_d = true;
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.field_75656_e = x;
        this.field_75653_f = y;
        this.field_75654_g = z;
        this.field_75657_b = deltaYaw;
        this.field_75658_c = deltaPitch;
        this.field_75655_d = true;
    }

}
