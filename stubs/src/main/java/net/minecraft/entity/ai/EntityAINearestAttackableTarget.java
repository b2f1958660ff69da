// Stand-in for the host API (1.12.2): a task that targets the nearest entity of a class.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int field_75308_c;
    protected final EntityAINearestAttackableTarget.Sorter field_75306_g;
    protected final Predicate<? super T> field_82643_g;
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, checkSight, false);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight,
            boolean onlyNearby) {
        this(creature, classTarget, 10, checkSight, onlyNearby, null);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance,
            boolean checkSight, boolean onlyNearby, final Predicate<? super T> targetSelector) {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = classTarget;
        this.field_75308_c = chance;
        this.field_75306_g = new EntityAINearestAttackableTarget.Sorter(creature);
        this.func_75248_a(1);
        this.field_82643_g = targetSelector;
    }

    @Override
    public boolean func_75250_a() {
        if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) {
            return false;
        }
        // The game's task has no null-world check; here an entity without a world just finds no
        // target.
        if (this.field_75299_d.field_70170_p == null) {
            return false;
        }
        // Unlike the game, players are found by this same box search, so sneaking and invisibility
        // don't shrink the range and spectators aren't filtered out.
        List<T> found = this.field_75299_d.field_70170_p.func_72872_a(this.field_75307_b, this.func_188511_a(this.func_111175_f()));
        List<T> list = new ArrayList<T>();
        for (T candidate : found) {
            if ((this.field_82643_g == null || this.field_82643_g.apply(candidate)) && this.func_75296_a(candidate, false)) {
                list.add(candidate);
            }
        }
        if (list.isEmpty()) {
            return false;
        }
        Collections.sort(list, this.field_75306_g);
        this.field_75309_a = list.get(0);
        return true;
    }

    protected AxisAlignedBB func_188511_a(double targetDistance) {
        return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
    }

    @Override
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.field_75309_a);
        super.func_75249_e();
    }

    public static class Sorter implements Comparator<Entity> {
        private final Entity field_75459_b;

        public Sorter(Entity entityIn) {
            this.field_75459_b = entityIn;
        }

        @Override
        public int compare(Entity first, Entity second) {
            return Double.compare(this.field_75459_b.func_70068_e(first), this.field_75459_b.func_70068_e(second));
        }
    }
}
