/*
 * Checks that the mod's listeners rewrite sounds played for a witch. Each case posts a
 * PlaySoundAtEntityEvent carrying a vanilla sound looked up by name, then reads back the sound and
 * pitch that the listeners left on the event.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerCompatTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Returns the registered sound object for that name, the same object vanilla code would pass.
     */
    private static SoundEvent vanilla(String name) {
        return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(name));
    }

    @Test
    public void b27WitchSoundsReplaced() {
        EntityWitch witch = new EntityWitch(world);
        // The hurt sound is replaced with another vanilla sound, and its pitch goes from 1 to
        // 0.75.
        PlaySoundAtEntityEvent e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.hurt"), SoundCategory.HOSTILE, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertSame(SoundEvents.field_187938_hl, e.getSound());
        assertEquals(0.75F, e.getPitch(), 1e-6);
        // The ambient sound is replaced too; its pitch is not checked.
        e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.ambient"), SoundCategory.HOSTILE, 1F, 1.2F);
        MinecraftForge.EVENT_BUS.post(e);
        assertSame(SoundEvents.field_187697_dL, e.getSound());
        // The throw sound is not replaced: its name and a pitch of 1 come back unchanged.
        e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.throw"), SoundCategory.HOSTILE, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(new ResourceLocation("entity.witch.throw"), e.getSound().getRegistryName());
        assertEquals(1F, e.getPitch(), 1e-6);
    }
}
