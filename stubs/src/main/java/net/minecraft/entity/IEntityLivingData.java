// Stand-in for the host API (1.12.2): data handed between mobs spawned together.
package net.minecraft.entity;

public interface IEntityLivingData {
}
