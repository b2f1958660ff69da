/*
 * Contract for data attached to an entity: saving to and loading from an NBTTagCompound, plus
 * initialisation with the entity and its world.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public interface IExtendedEntityProperties {
    void saveNBTData(NBTTagCompound compound);

    void loadNBTData(NBTTagCompound compound);

    void init(Entity entity, World world);
}
