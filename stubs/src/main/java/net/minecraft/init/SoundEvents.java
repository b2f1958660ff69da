// Stand-in for the host API (1.12.2): the vanilla sound events the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187725_r = func_187510_a("item.armor.equip_iron");
    public static final SoundEvent field_187737_v = func_187510_a("entity.arrow.shoot");
    public static final SoundEvent field_193780_J = func_187510_a("entity.bobber.retrieve");
    public static final SoundEvent field_187660_W = func_187510_a("entity.chicken.ambient");
    public static final SoundEvent field_187558_ak = func_187510_a("entity.cow.ambient");
    public static final SoundEvent field_187646_bt = func_187510_a("block.fire.extinguish");
    public static final SoundEvent field_187547_bF = func_187510_a("entity.generic.splash");
    public static final SoundEvent field_187571_bR = func_187510_a("block.grass.break");
    public static final SoundEvent field_187697_dL = func_187510_a("entity.pig.ambient");
    public static final SoundEvent field_187755_eF = func_187510_a("block.sand.step");
    public static final SoundEvent field_187757_eG = func_187510_a("entity.sheep.ambient");
    public static final SoundEvent field_187904_gd = func_187510_a("entity.tnt.primed");
    public static final SoundEvent field_187937_hk = func_187510_a("entity.zombie_pig.death");
    public static final SoundEvent field_187938_hl = func_187510_a("entity.zombie_pig.hurt");

    private static SoundEvent func_187510_a(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent event = SoundEvent.field_187505_a.func_82594_a(id);
        // Here an unknown name is created and registered on the spot, so any name, even a
        // misspelled one, yields an event. Minecraft throws IllegalStateException for a sound that
        // is not registered.
        if (event == null) {
            event = new SoundEvent(id).setRegistryName(id);
            SoundEvent.field_187505_a.func_82595_a(id, event);
        }
        return event;
    }
}
