/*
 * A thrown projectile that, on impact, deals 1 damage to any entity it strikes and shows eight
 * item-crack particles of ModItems.goldenEgg. On the server it then removes itself, dropping a
 * golden egg item only when it struck no entity.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

public class EntityGoldenEgg extends EntityThrowable {

	public EntityGoldenEgg(World world) { super(world); }
	public EntityGoldenEgg(World world, EntityLivingBase shooter) { super(world, shooter); }
	public EntityGoldenEgg(World world, double x, double y, double z) { super(world, x, y, z); }

	@Override
	protected void func_70184_a(RayTraceResult mop) {
		// The damage source names this egg as the direct cause and the value of func_85052_h as
		// its source.
		if (mop.field_72308_g != null) mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 1.0F);
		// Particles are spawned on both sides, each velocity component lying in [-0.04, 0.04).
		for (int i = 0; i < 8; ++i) Legacy.spawnParticle(this.field_70170_p, "iconcrack_" + Item.func_150891_b(ModItems.goldenEgg), this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5D) * 0.08D, (this.field_70146_Z.nextFloat() - 0.5D) * 0.08D, (this.field_70146_Z.nextFloat() - 0.5D) * 0.08D);
		// Only an impact with no entity returns the egg as an item, with a pickup delay of 10 set
		// by func_174867_a; a struck entity uses the egg up. Removal happens only on the server.
		if (!this.field_70170_p.field_72995_K) { if (mop.field_72308_g == null) { EntityItem drop = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ModItems.goldenEgg)); drop.func_174867_a(10); this.field_70170_p.func_72838_d(drop); } this.func_70106_y(); }
	}
}
