// Stand-in for the host API (1.12.2): the spawn categories of creatures.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;

/**
 * Only the creature limit can be read here; the game's enum also exposes the class and both flags.
 */
public enum EnumCreatureType {
    MONSTER(IMob.class, 70, false, false),
    CREATURE(EntityAnimal.class, 10, true, true),
    AMBIENT(EntityAmbientCreature.class, 15, true, false),
    WATER_CREATURE(EntityWaterMob.class, 5, true, false);

    private final Class<? extends IAnimals> field_75605_d;
    private final int field_75606_e;
    private final boolean field_75604_g;
    private final boolean field_82707_i;

    private EnumCreatureType(Class<? extends IAnimals> creatureClassIn, int maxNumberOfCreatureIn,
            boolean isPeacefulCreatureIn, boolean isAnimalIn) {
        this.field_75605_d = creatureClassIn;
        this.field_75606_e = maxNumberOfCreatureIn;
        this.field_75604_g = isPeacefulCreatureIn;
        this.field_82707_i = isAnimalIn;
    }

    public int func_75601_b() {
        return this.field_75606_e;
    }

}
