// Stand-in for the host API (1.12.2): damage caused indirectly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    public Entity func_76364_f() {
        return field_76386_o;
    }

    public Entity func_76346_g() {
        return indirectEntity;
    }
}
