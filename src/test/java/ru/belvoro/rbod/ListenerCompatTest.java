package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.PlayerInteractEvent;

public class ListenerCompatTest extends ModTest {
    static PlayerInteractEvent seen;
    static int mode;

    public static final class Old {
        @SubscribeEvent
        public void on(PlayerInteractEvent e) {
            seen = e;
            if (mode == 1) e.setCanceled(true);
            if (mode == 2) e.useBlock = Event.Result.DENY;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        MinecraftForge.EVENT_BUS.register(new Old());
    }

    private static RightClickBlock click(EnumHand hand) {
        seen = null;
        RightClickBlock e = new RightClickBlock(player, hand, new BlockPos(5, 70, -7), EnumFacing.EAST, new Vec3d(6, 70.5, -6.5));
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    @Test
    public void interactionBridgeCarriesTheClickAndItsAnswerBack() {
        mode = 0;
        RightClickBlock e = click(EnumHand.MAIN_HAND);
        assertEquals(PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, seen.action);
        assertEquals(new BlockPos(5, 70, -7), seen.getPos());
        assertEquals(EnumFacing.EAST.func_176745_a(), seen.face);
        assertSame(player, seen.getEntityPlayer());
        assertFalse(e.isCanceled());
        assertEquals(Event.Result.DEFAULT, e.getUseBlock());

        mode = 1;
        assertTrue(click(EnumHand.MAIN_HAND).isCanceled());
        mode = 2;
        assertEquals(Event.Result.DENY, click(EnumHand.MAIN_HAND).getUseBlock());
        mode = 1;
        assertFalse(click(EnumHand.OFF_HAND).isCanceled());
        assertNull(seen);
    }

    private static SoundEvent vanilla(String name) {
        return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(name));
    }

    @Test
    public void soundRenamePlayerHurtBecomesTheModsDeathSound() {
        PlaySoundAtEntityEvent e = new PlaySoundAtEntityEvent(player, vanilla("entity.player.hurt"), SoundCategory.PLAYERS, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(new ResourceLocation("rbod", "death"), e.getSound().getRegistryName());
        e = new PlaySoundAtEntityEvent(player, vanilla("entity.player.attack.strong"), SoundCategory.PLAYERS, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(new ResourceLocation("entity.player.attack.strong"), e.getSound().getRegistryName());
    }

    @Test
    public void b27WitchSoundsReplaced() {
        EntityWitch witch = new EntityWitch(world);
        PlaySoundAtEntityEvent e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.hurt"), SoundCategory.HOSTILE, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertSame(SoundEvents.field_187938_hl, e.getSound());
        assertEquals(0.75F, e.getPitch(), 1e-6);
        e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.ambient"), SoundCategory.HOSTILE, 1F, 1.2F);
        MinecraftForge.EVENT_BUS.post(e);
        assertSame(SoundEvents.field_187697_dL, e.getSound());
        e = new PlaySoundAtEntityEvent(witch, vanilla("entity.witch.throw"), SoundCategory.HOSTILE, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(new ResourceLocation("entity.witch.throw"), e.getSound().getRegistryName());
        assertEquals(1F, e.getPitch(), 1e-6);
    }
}
