// Stand-in for the host API (1.12.2): asks a mob to jump at its next update.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper {
    private final EntityLiving field_75663_a;
    protected boolean field_75662_b;

    public EntityJumpHelper(EntityLiving entityIn) {
        this.field_75663_a = entityIn;
    }

    public void func_75660_a() {
        this.field_75662_b = true;
    }

}
