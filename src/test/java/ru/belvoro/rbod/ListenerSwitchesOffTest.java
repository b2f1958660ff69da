/*
 * Boots a server with the gathering storm, presence, still night, witch sound and morning fog
 * options switched off. It then checks that the matching effects stay away: no thunder or presence
 * sound, no change to the monster cap, undead burning at dawn, and witch sounds left as they are.
 * It reuses ListenerWeatherTest's sound recorder, its static sound list and its time helpers.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerSwitchesOffTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // Each string starts with a category name, followed by lines of type letter, key and
        // value.
        boot(Side.SERVER, "gameplay:B:gatheringStorm=false\n    B:presence=false\n    I:presenceRarity=1\n"
                + "    B:stillNight=false\n    B:witchPigSounds=false", "world:B:morningFog=false");
        // The new recorder writes into ListenerWeatherTest.heard, which this class clears itself.
        MinecraftForge.EVENT_BUS.register(new ListenerWeatherTest.Ear());
        world.func_82736_K().func_82764_b("doWeatherCycle", "false");
    }

    @Test
    public void switchedOffWeatherListenersStaySilent() {
        // Makes sure the boot options reached RBoDConfig before any behaviour is tested.
        assertFalse(RBoDConfig.gatheringStorm || RBoDConfig.presence || RBoDConfig.stillNight || RBoDConfig.morningFog);
        player.func_70107_b(0.5, 64, 0.5);
        world.func_180501_a(new BlockPos(0, 70, 0), Blocks.field_150348_b.func_176223_P(), 2);
        // The same weather setup as the gathering-storm test, with the weather cycle already off.
        world.func_72912_H().func_76080_g(300);
        ListenerWeatherTest.heard.clear();
        // 18000 ticks into a phase 0 day is the time at which ListenerWeatherTest expects the
        // lower monster cap.
        ListenerWeatherTest.timeTo(ListenerWeatherTest.dayWithPhase(0, 0) + 18000);
        int cap = EnumCreatureType.MONSTER.func_75601_b();
        Launcher.tick(400);
        assertFalse(ListenerWeatherTest.heardAny("thunder"));
        assertFalse(ListenerWeatherTest.heardAny("presence"));
        // The cap read before the 400 ticks must still hold afterwards.
        assertEquals(cap, EnumCreatureType.MONSTER.func_75601_b());
    }

    @Test
    public void morningFogOffLetsUndeadBurn() {
        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70015_d(8);
        // The same foggy-morning time at which ListenerWeatherTest expects the fire to go out;
        // here the zombie must still be burning.
        ListenerWeatherTest.timeTo(ListenerWeatherTest.dayWithPhase(0, 1) + 500);
        Launcher.tick(1);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        assertTrue(zombie.func_70027_ad());
    }

    @Test
    public void witchSoundsKeptWhenSwitchedOff() {
        ResourceLocation id = new ResourceLocation("entity.witch.hurt");
        SoundEvent hurt = SoundEvent.field_187505_a.func_82594_a(id);
        // With a null entity and witch sounds off, the hurt sound's name and its pitch of 1 come
        // back unchanged.
        PlaySoundAtEntityEvent e = new PlaySoundAtEntityEvent(null, hurt, SoundCategory.HOSTILE, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(id, e.getSound().getRegistryName());
        assertEquals(1F, e.getPitch(), 1e-6);
    }
}
