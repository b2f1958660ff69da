/*
 * Keeps named per-player property objects in one Forge capability so they can be looked up by
 * string id. data() takes a player's Data from the capability or, while CAPABILITY is unset or not
 * yet attached, from the weak PENDING map keyed by entity; attach() later moves that same Data
 * into the capability, so nothing set early is lost. Saving and loading walk every stored property
 * in insertion order against one shared compound. init() must run before entities are built, since
 * it registers both the capability and the attach handler.
 */
package ru.belvoro.rbod.compat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.inventory.QuiverProperties;
import ru.belvoro.rbod.skills.SkillData;

public final class LegacyProperties {
    @CapabilityInject(Data.class)
    public static Capability<Data> CAPABILITY = null;
    // Data created before the capability was attached; handed over in attach().
    private static final Map<Entity, Data> PENDING = Collections.synchronizedMap(new WeakHashMap<>());
    private static boolean initialized;

    public static final class Data {
        /**
         * Insertion-ordered so save and load visit properties in the same order; put() with an
         * existing id replaces the value in place.
         */
        final Map<String, IExtendedEntityProperties> values = new LinkedHashMap<>();
        Data(Entity owner) {
            values.put("rbod_skills", new SkillData());
            values.put("rbod_quiver", new QuiverProperties());
            // A null owner, as from the capability factory, skips init on the default properties.
            if (owner != null) for (IExtendedEntityProperties value : values.values()) value.init(owner, owner.field_70170_p);
        }
        NBTTagCompound save() {
            NBTTagCompound nbt = new NBTTagCompound();
            // Every property writes into the same compound, so each needs its own keys or later
            // ones overwrite earlier ones.
            for (IExtendedEntityProperties value : values.values()) value.saveNBTData(nbt);
            return nbt;
        }
        void load(NBTTagCompound nbt) {
            // A null tag loads as empty, so every property still gets a load call.
            NBTTagCompound snapshot = nbt == null ? new NBTTagCompound() : nbt;
            for (IExtendedEntityProperties value : values.values()) value.loadNBTData(snapshot);
        }
    }

    public static void init() {
        // Guards against registering the capability and the handler twice.
        if (initialized) return;
        initialized = true;
        CapabilityManager.INSTANCE.register(Data.class, new Capability.IStorage<Data>() {
            @Override public NBTBase writeNBT(Capability<Data> capability, Data instance, EnumFacing side) { return instance.save(); }
            @Override public void readNBT(Capability<Data> capability, Data instance, EnumFacing side, NBTBase nbt) {
                instance.load(nbt instanceof NBTTagCompound ? (NBTTagCompound)nbt : new NBTTagCompound());
            }
        }, () -> new Data(null));
        MinecraftForge.EVENT_BUS.register(new LegacyProperties());
    }

    /**
     * Non-player entities get null; a player without the capability gets one Data created on first
     * request and kept until attach() claims it or the entity is collected.
     */
    private static Data data(Entity entity) {
        if (!(entity instanceof EntityPlayer)) return null;
        Data data = CAPABILITY == null ? null : entity.getCapability(CAPABILITY, null);
        if (data != null) return data;
        synchronized (PENDING) { return PENDING.computeIfAbsent(entity, Data::new); }
    }

    public static IExtendedEntityProperties get(Entity entity, String id) {
        Data data = data(entity);
        return data == null ? null : data.values.get(id);
    }

    public static String put(Entity entity, String id, IExtendedEntityProperties properties) {
        Data data = data(entity);
        // Unlike get(), a non-player is an error here.
        if (data == null) throw new IllegalArgumentException("Player properties on non-player");
        data.values.put(id, properties);
        // The new property is initialised at once with the entity and its field_70170_p.
        properties.init(entity, entity.field_70170_p);
        return id;
    }

    @SubscribeEvent public void attach(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        if (!(entity instanceof EntityPlayer)) return;
        // Reuses Data made early by data(), so properties added before the capability existed are
        // kept.
        Data existing = PENDING.remove(entity);
        Data data = existing == null ? new Data(entity) : existing;
        event.addCapability(new ResourceLocation("rbod", "player_data"), new ICapabilitySerializable<NBTTagCompound>() {
            @Override public boolean hasCapability(Capability<?> capability, EnumFacing side) { return capability == CAPABILITY; }
            @SuppressWarnings("unchecked") @Override public <T> T getCapability(Capability<T> capability, EnumFacing side) {
                // Every query for this capability returns the same Data object captured here.
                return capability == CAPABILITY ? (T)CAPABILITY.cast(data) : null;
            }
            @Override public NBTTagCompound serializeNBT() { return data.save(); }
            @Override public void deserializeNBT(NBTTagCompound nbt) { data.load(nbt); }
        });
    }
}
