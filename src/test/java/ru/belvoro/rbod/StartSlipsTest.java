/*
 * Boots the mod on the server side and checks a farmland rule driven by the living-update event:
 * farmland stays under a sneaking player and turns to dirt under a walking one.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertSame;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartSlipsTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Test
    public void farmlandUnderAWalkingPlayerTurnsToDirtAndNotUnderASneakingOne() {
        BlockPos walked = new BlockPos(50, 63, 50);
        BlockPos crept = new BlockPos(60, 63, 60);
        world.func_175656_a(walked, Blocks.field_150458_ak.func_176223_P());
        world.func_175656_a(crept, Blocks.field_150458_ak.func_176223_P());
        player.func_70095_a(true);
        // 63.9375 is 63 plus 15/16, the height of the farmland surface, so the player stands on
        // the block at y 63. The .5 in x and z centres the player on it.
        player.func_70107_b(60.5, 63.9375, 60.5);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
        assertSame(Blocks.field_150458_ak, world.func_180495_p(crept).func_177230_c());
        player.func_70095_a(false);
        // This check uses a separate position, so the earlier sneaking update cannot have touched
        // this block.
        player.func_70107_b(50.5, 63.9375, 50.5);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
        assertSame(Blocks.field_150346_d, world.func_180495_p(walked).func_177230_c());
    }
}
