// Stand-in for the host API (1.12.2): the set of capability providers attached to one object.

package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public final class CapabilityDispatcher implements INBTSerializable<NBTTagCompound>, ICapabilityProvider {
    private final List<ICapabilityProvider> caps = new ArrayList<ICapabilityProvider>();
    private final List<String> names = new ArrayList<String>();

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list) {
        this(list, null);
    }

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, ICapabilityProvider parent) {
        if (parent != null) {
            caps.add(parent);
            // A parent is never written to or read from NBT here; the loader's dispatcher saves a
            // serializable parent under the key forge:parent.
            names.add(null);
        }
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet()) {
            caps.add(entry.getValue());
            names.add(entry.getKey().toString());
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider cap : caps) {
            if (cap.hasCapability(capability, facing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider cap : caps) {
            T ret = cap.getCapability(capability, facing);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        for (int i = 0; i < caps.size(); i++) {
            if (names.get(i) != null && caps.get(i) instanceof INBTSerializable) {
                nbt.func_74782_a(names.get(i), ((INBTSerializable<NBTBase>) caps.get(i)).serializeNBT());
            }
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        for (int i = 0; i < caps.size(); i++) {
            if (names.get(i) != null && caps.get(i) instanceof INBTSerializable && nbt.func_74764_b(names.get(i))) {
                ((INBTSerializable<NBTBase>) caps.get(i)).deserializeNBT(nbt.func_74781_a(names.get(i)));
            }
        }
    }
}
