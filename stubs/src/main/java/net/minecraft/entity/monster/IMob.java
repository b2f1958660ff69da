// Stand-in for the host API (1.12.2): a marker for hostile mobs.
package net.minecraft.entity.monster;

import net.minecraft.entity.IAnimals;

public interface IMob extends IAnimals {
}
