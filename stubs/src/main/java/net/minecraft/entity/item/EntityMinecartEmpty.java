// Stand-in for the host API (1.12.2): a rideable minecart.
package net.minecraft.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityMinecartEmpty extends EntityMinecart {
    public EntityMinecartEmpty(World worldIn) {
        super(worldIn);
    }

    public EntityMinecartEmpty(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // When the cart already has a rider the real class still returns true; this stub returns
        // false.
        if (player.func_70093_af() || this.func_184207_aI()) {
            return false;
        }
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            player.func_184220_m(this);
        }
        return true;
    }

    @Override
    public EntityMinecart.Type func_184264_v() {
        return EntityMinecart.Type.RIDEABLE;
    }
}
