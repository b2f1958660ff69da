// Stand-in for the host API (1.12.2): random target positions near a creature.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator {

    public static Vec3d func_75461_b(EntityCreature entitycreatureIn, int xz, int y, Vec3d targetVec3) {
        Vec3d direction = entitycreatureIn.func_174791_d().func_178788_d(targetVec3);
        return func_75462_c(entitycreatureIn, xz, y, direction);
    }

    private static Vec3d func_75462_c(EntityCreature entity, int xz, int y, Vec3d direction) {
        Random random = entity.func_70681_au();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -99999.0F;
        for (int i = 0; i < 10; ++i) {
            int dx = random.nextInt(2 * xz + 1) - xz;
            int dy = random.nextInt(2 * y + 1) - y;
            int dz = random.nextInt(2 * xz + 1) - xz;
            if (direction != null && (double) dx * direction.field_72450_a + (double) dz * direction.field_72449_c < 0.0D) {
                continue;
            }
            // Unlike the game, a candidate is never checked with the navigator or lifted above
            // solid blocks, and a distant home adds no pull.
            BlockPos pos = new BlockPos((double) dx + entity.field_70165_t, (double) dy + entity.field_70163_u,
                    (double) dz + entity.field_70161_v);
            if (entity.func_110175_bO() && !entity.func_180485_d(pos)) {
                continue;
            }
            float weight = entity.func_180484_a(pos);
            if (weight > bestWeight) {
                bestWeight = weight;
                bestX = dx;
                bestY = dy;
                bestZ = dz;
                found = true;
            }
        }
        if (!found) {
            return null;
        }
        return new Vec3d((double) bestX + entity.field_70165_t, (double) bestY + entity.field_70163_u,
                (double) bestZ + entity.field_70161_v);
    }
}
