/*
 * A thrown bomb. On impact, on the server, it explodes with strength 2 where it is, breaking
 * blocks, and removes itself; the explosion brings its own sound and smoke.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityBomb extends EntityThrowable {
	public EntityBomb(World world) { super(world); }
	public EntityBomb(World world, EntityLivingBase thrower) { super(world, thrower); }

	@Override
	protected void func_70184_a(RayTraceResult hit) {
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, true);
			this.func_70106_y();
		}
	}
}
