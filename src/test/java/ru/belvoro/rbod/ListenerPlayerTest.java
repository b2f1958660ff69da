/*
 * Covers player-level features of the mod: the quiver slot and how it survives player cloning,
 * slower air loss for the swimmer skill, and the scarecrow that pushes animals away and breaks
 * back into its item. All tests share the player and world from ModTest, so each test sets its own
 * position and puts back any skill flag it changes. The breathe and cow helpers give short,
 * repeatable setups that the tests check with exact numbers.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.entity.EntityScarecrow;
import ru.belvoro.rbod.inventory.ContainerQuiverPlayer;
import ru.belvoro.rbod.inventory.QuiverProperties;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.skills.SkillData;

public class ListenerPlayerTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Test
    public void b20QuiverSlotInInventoryAndKeptOnClone() {
        // The first container field must hold the quiver container, and the second must point to
        // that same object.
        assertTrue(player.field_71069_bz instanceof ContainerQuiverPlayer);
        assertSame(player.field_71069_bz, player.field_71070_bA);
        // Twelve items go into quiver slot 0 before cloning.
        QuiverProperties.get(player).getInventory().func_70299_a(0, new ItemStack(Items.field_151032_g, 12));
        EntityPlayerMP clone = new EntityPlayerMP(Launcher.server(), world,
                new GameProfile(UUID.randomUUID(), "Clone"), new PlayerInteractionManager(world));
        // After the clone event, with its third argument true, the clone's quiver must hold an
        // equal stack in slot 0.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player, true));
        ItemStack kept = QuiverProperties.get(clone).getInventory().func_70301_a(0);
        assertEquals(12, kept.func_190916_E());
        assertSame(Items.field_151032_g, kept.func_77973_b());
        // assertNotSame requires a separate stack object, so the two players' quivers do not share
        // a stack.
        assertNotSame(QuiverProperties.get(player).getInventory().func_70301_a(0), kept);
    }

    /**
     * Moves the player to 520.5,64,0.5 and ticks once so the move settles. It then places a block
     * at head height 65 for six ticks, removes it and returns the player's air value.
     */
    private static int breathe() {
        player.func_70634_a(520.5, 64, 0.5);
        Launcher.tick(1);
        world.func_175656_a(new BlockPos(520, 65, 0), Blocks.field_150355_j.func_176223_P());
        Launcher.tick(6);
        world.func_175698_g(new BlockPos(520, 65, 0));
        return player.func_70086_ai();
    }

    @Test
    public void b26SwimmerLosesAirAtAThirdOfTheRate() {
        // The swimmer must lose air at a third of the normal rate: counted down from a full 300,
        // 294 is a loss of 6 and 298 a loss of 2.
        assertEquals(294, breathe());
        SkillData.get(player).swimmer = true;
        // The finally block clears the flag even if the assertion fails, so the shared player is
        // not left a swimmer for later tests.
        try {
            assertEquals(298, breathe());
        } finally {
            SkillData.get(player).swimmer = false;
        }
    }

    @Test
    public void b29ScarecrowPlacedRepelsAnimalsWithinItsRadiusAndBreaksToItsItem() {
        world.func_180501_a(new BlockPos(500, 63, 0), Blocks.field_150348_b.func_176223_P(), 2);
        player.func_70012_b(500.5, 64, 2.5, 0F, 0F);
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.func_70299_a(0, new ItemStack(ModItems.scarecrow, 2));
        // Using the item on the top face of the block at 500,63,0 must create exactly one
        // scarecrow and use one of the two held items.
        ModItems.scarecrow.func_180614_a(player, world, new BlockPos(500, 63, 0), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
        // The search box is the player's box grown by 5 on each side.
        List<EntityScarecrow> placed = world.func_72872_a(EntityScarecrow.class, player.func_174813_aQ().func_72314_b(5, 5, 5));
        assertEquals(1, placed.size());
        assertEquals(1, player.func_184614_ca().func_190916_E());
        EntityScarecrow scarecrow = placed.get(0);

        // One cow is put half a block inside the radius along x, the other half a block outside it
        // along z. Each gets one living update.
        double r = EntityScarecrow.REPEL_RADIUS;
        EntityCow near = cow(scarecrow.field_70165_t + r - 0.5, scarecrow.field_70161_v);
        EntityCow far = cow(scarecrow.field_70165_t, scarecrow.field_70161_v - r - 0.5);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(near));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(far));
        // Only the near cow may move, along +x and away from the scarecrow. Its z speed stays 0
        // because it shares the scarecrow's z.
        assertTrue(near.field_70159_w > 0);
        assertEquals(0, near.field_70179_y, 1e-9);
        assertEquals(0, far.field_70159_w, 1e-9);
        assertEquals(0, far.field_70179_y, 1e-9);

        // A player hit returns false but still sets the scarecrow's flag that the next line
        // checks. Exactly one item of the scarecrow's own kind must then lie within one block of
        // it.
        assertFalse(scarecrow.func_70097_a(DamageSource.func_76365_a(player), 1F));
        assertTrue(scarecrow.field_70128_L);
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, scarecrow.func_174813_aQ().func_72314_b(1, 1, 1));
        assertEquals(1, drops.size());
        assertSame(ModItems.scarecrow, drops.get(0).func_92059_d().func_77973_b());
    }

    /**
     * Spawns a cow at height 64 at the given x and z, with zero yaw and pitch.
     */
    private static EntityCow cow(double x, double z) {
        EntityCow cow = new EntityCow(world);
        cow.func_70012_b(x, 64, z, 0F, 0F);
        world.func_72838_d(cow);
        return cow;
    }
}
