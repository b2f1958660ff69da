// Stand-in for the host API (1.12.2): a list of AI tasks with priorities.
package net.minecraft.entity.ai;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.profiler.Profiler;

public class EntityAITasks {
    public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
    private final Set<EntityAITasks.EntityAITaskEntry> field_75780_b = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
    /**
     * The profiler is kept but never called, unlike the game, which profiles task selection and
     * ticking.
     */
    private final Profiler field_75781_c;
    private int field_75778_d;
    private int field_75779_e = 3;
    /**
     * No method here sets these disabled control flags, so they stay 0 and the check in
     * func_75775_b never blocks, unlike the game, which has methods to disable them.
     */
    private int field_188529_g;

    public EntityAITasks(Profiler profilerIn) {
        this.field_75781_c = profilerIn;
    }

    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITasks.EntityAITaskEntry> iterator = this.field_75782_a.iterator();
        while (iterator.hasNext()) {
            EntityAITasks.EntityAITaskEntry entry = iterator.next();
            if (entry.field_75733_a == task) {
                if (entry.field_188524_c) {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                    this.field_75780_b.remove(entry);
                }
                iterator.remove();
                return;
            }
        }
    }

    public void func_75774_a() {
        if (this.field_75778_d++ % this.field_75779_e == 0) {
            for (EntityAITasks.EntityAITaskEntry entry : this.field_75782_a) {
                if (entry.field_188524_c) {
                    if (!this.func_75773_a(entry) || !this.func_75775_b(entry)) {
                        entry.field_188524_c = false;
                        entry.field_75733_a.func_75251_c();
                        this.field_75780_b.remove(entry);
                    }
                } else if (this.func_75775_b(entry) && entry.field_75733_a.func_75250_a()) {
                    entry.field_188524_c = true;
                    entry.field_75733_a.func_75249_e();
                    this.field_75780_b.add(entry);
                }
            }
        } else {
            Iterator<EntityAITasks.EntityAITaskEntry> iterator = this.field_75780_b.iterator();
            while (iterator.hasNext()) {
                EntityAITasks.EntityAITaskEntry entry = iterator.next();
                if (!entry.field_75733_a.func_75253_b()) {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                    iterator.remove();
                }
            }
        }
        for (EntityAITasks.EntityAITaskEntry entry : this.field_75780_b) {
            entry.field_75733_a.func_75246_d();
        }
    }

    private boolean func_75773_a(EntityAITasks.EntityAITaskEntry taskEntry) {
        return taskEntry.field_75733_a.func_75253_b();
    }

    private boolean func_75775_b(EntityAITasks.EntityAITaskEntry taskEntry) {
        if (this.field_75780_b.isEmpty()) {
            return true;
        }
        if ((this.field_188529_g & taskEntry.field_75733_a.func_75247_h()) > 0) {
            return false;
        }
        for (EntityAITasks.EntityAITaskEntry other : this.field_75780_b) {
            if (other != taskEntry) {
                if (taskEntry.field_75731_b >= other.field_75731_b) {
                    if ((taskEntry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) {
                        return false;
                    }
                } else if (!other.field_75733_a.func_75252_g()) {
                    return false;
                }
            }
        }
        return true;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priorityIn, EntityAIBase task) {
            this.field_75731_b = priorityIn;
            this.field_75733_a = task;
        }

        @Override
        public boolean equals(Object other) {
            return other != null && this.getClass() == other.getClass()
                    && this.field_75733_a.equals(((EntityAITasks.EntityAITaskEntry) other).field_75733_a);
        }

        @Override
        public int hashCode() {
            return this.field_75733_a.hashCode();
        }
    }
}
