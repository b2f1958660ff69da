/*
 * Checks the mod's entities and the items that spawn them in one shared server world: a thrown
 * bomb, the golden egg, the geared minecart and its brake message, the armor stand, the fish and a
 * figure that vanishes. Each test works at coordinates far from the others, so blocks and entities
 * left behind by one test fall outside the search boxes of another. Before each test the creative
 * flag is cleared, health is restored to the maximum and the world time is set to 6000. The
 * helpers build floors, find entities in a cube, throw an item and return the single entity it
 * spawned, and advance server ticks with Launcher.tick until a projectile dies.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRailBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.entity.EntityArmorStand;
import ru.belvoro.rbod.entity.EntityBomb;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.entity.EntityGoldenEgg;
import ru.belvoro.rbod.entity.EntityHuman;
import ru.belvoro.rbod.entity.EntityMinecartGeared;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.net.CartBrakeNetwork;

public class ItemEntitiesTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Before
    public void reset() {
        player.field_71075_bZ.field_75098_d = false;
        player.func_70606_j(player.func_110138_aP());
        world.func_72877_b(6000L);
    }

    /**
     * Lays one square layer of side 2r + 1 at height y; r = 2 covers x − 2 to x + 2 and z − 2 to z
     * + 2.
     */
    private static void floor(int x, int y, int z, int r, Block block) {
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                world.func_175656_a(new BlockPos(x + dx, y, z + dz), block.func_176223_P());
    }

    /**
     * Searches a cube with half-side r around the point, so r = 2 gives a 4-block-wide box.
     */
    private static <T extends Entity> List<T> near(Class<T> type, double x, double y, double z, double r) {
        return world.func_72872_a(type, new AxisAlignedBB(x - r, y - r, z - r, x + r, y + r, z + r));
    }

    /**
     * Places the player at y 64 with yaw 0 and the given pitch, then uses a stack of two items. It
     * asserts SUCCESS, that exactly one item was used up, and that exactly one entity of the type
     * is within 2 blocks of head height. The player is then moved 40 blocks along x and z, away
     * from where the entity flies and lands.
     */
    private static <T extends Entity> T thrown(Item item, Class<T> type, double x, double z, float pitch) {
        player.func_70012_b(x, 64, z, 0F, pitch);
        ItemStack stack = new ItemStack(item, 2);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        assertEquals(EnumActionResult.SUCCESS, item.func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
        assertEquals(1, stack.func_190916_E());
        List<T> found = near(type, x, 65, z, 2);
        assertEquals(1, found.size());
        player.func_70107_b(x + 40, 64, z + 40);
        return found.get(0);
    }

    private static void tickUntilDead(Entity entity) {
        // Advances at most 40 ticks, stopping as soon as the entity is dead; the assertion fails
        // with "still flying" if it outlives them.
        for (int i = 0; i < 40 && !entity.field_70128_L; i++) Launcher.tick(1);
        assertTrue("still flying", entity.field_70128_L);
    }

    @Test
    public void e10ThrownBombExplodesOnImpactBreakingBlocks() {
        floor(100, 63, 100, 2, Blocks.field_150346_d);
        // Pitch 90 throws the bomb straight down onto the 5×5 dirt floor, and its starting
        // vertical motion must be below −1.
        EntityBomb bomb = thrown(ModItems.bomb, EntityBomb.class, 100.5, 100.5, 90F);
        assertTrue(bomb.field_70181_x < -1.0D);
        tickUntilDead(bomb);
        // The block under the impact point is gone, but the floor corner two blocks away along
        // both axes survives, which bounds the blast.
        assertTrue(world.func_175623_d(new BlockPos(100, 63, 100)));
        assertFalse(world.func_175623_d(new BlockPos(102, 63, 102)));
    }

    @Test
    public void e8ThrownGoldenEggDropsAnEggOnTheGround() {
        floor(150, 63, 150, 2, Blocks.field_150348_b);
        EntityGoldenEgg egg = thrown(ModItems.goldenEgg, EntityGoldenEgg.class, 150.5, 150.5, 90F);
        tickUntilDead(egg);
        // The egg lands on stone and leaves exactly one item entity, which is a golden egg.
        List<EntityItem> drops = near(EntityItem.class, 150.5, 64, 150.5, 2);
        assertEquals(1, drops.size());
        assertSame(ModItems.goldenEgg, drops.get(0).func_92059_d().func_77973_b());
    }

    @Test
    public void e8GoldenEggThatStrikesAnAnimalHurtsItAndIsUsedUp() {
        floor(200, 63, 200, 3, Blocks.field_150348_b);
        EntityPig pig = new EntityPig(world);
        // The pig stands 2.5 blocks along +z from the throw point; yaw 0 with pitch 20 aims the
        // egg slightly downward toward it.
        pig.func_70107_b(200.5, 64, 203.0);
        world.func_72838_d(pig);
        float health = pig.func_110143_aJ();
        EntityGoldenEgg egg = thrown(ModItems.goldenEgg, EntityGoldenEgg.class, 200.5, 200.5, 20F);
        tickUntilDead(egg);
        // The hit costs the pig exactly 1 health, and no item is left near the pig, so the egg is
        // used up.
        assertEquals(health - 1F, pig.func_110143_aJ(), 1e-4);
        assertTrue(near(EntityItem.class, 200.5, 64, 202, 4).isEmpty());
    }

    /**
     * An anonymous subclass of the vanilla rail base, used only to set a rail state in the world.
     */
    private static final Block RAIL = new BlockRailBase(false) { };

    @Test
    public void e9GearedMinecartIsPlacedOnARailOnly() {
        BlockPos rail = new BlockPos(250, 64, 250);
        world.func_175656_a(rail, RAIL.func_176223_P());
        world.func_175656_a(rail.func_177978_c(), Blocks.field_150348_b.func_176223_P());
        ItemStack stack = new ItemStack(ModItems.gearedMinecart, 1);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        Item item = ModItems.gearedMinecart;
        // Using the minecart on the stone beside the rail fails and leaves the stack untouched.
        assertEquals(EnumActionResult.FAIL, item.func_180614_a(player, world, rail.func_177978_c(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        assertEquals(1, stack.func_190916_E());
        assertEquals(EnumActionResult.SUCCESS, item.func_180614_a(player, world, rail, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.1F, 0.5F));
        assertTrue(stack.func_190926_b());
        List<EntityMinecartGeared> carts = near(EntityMinecartGeared.class, 250.5, 64, 250.5, 1);
        assertEquals(1, carts.size());
        // The cart spawns inside the 1-block search cube, at 64.0625, that is 1/16 of a block
        // above the rail block's base.
        assertEquals(64.0625D, carts.get(0).field_70163_u, 1e-9);
    }

    @Test
    public void e9BrakeMessageBrakesTheRiddenCartOnlyForItsRider() {
        EntityMinecartGeared cart = new EntityMinecartGeared(world, 260.5, 64.0625, 260.5);
        world.func_72838_d(cart);
        EntityMinecartGeared other = new EntityMinecartGeared(world, 264.5, 64.0625, 260.5);
        world.func_72838_d(other);
        // The player rides cart; the try block ends with a dismount, so a failed assertion does
        // not leave the player mounted for later tests.
        assertTrue(player.func_184220_m(cart));
        try {
            // A brake request for a cart the player is not riding changes neither cart.
            CartBrakeNetwork.request(0, other.func_145782_y(), true);
            Launcher.tick(1);
            assertFalse(cart.isBraking());
            assertFalse(other.isBraking());

            CartBrakeNetwork.request(0, cart.func_145782_y(), true);
            // The request is only queued, and the brake state changes after the next tick.
            assertFalse("applied at the end of the server tick", cart.isBraking());
            Launcher.tick(1);
            assertTrue(cart.isBraking());
            player.field_191988_bg = 1F;
            cart.field_70159_w = 1.0D;
            // While braking, one update with forward input 1 and x motion 1.0 brings the motion
            // below 0.25, and the rider's input is 1 again afterwards.
            cart.func_70071_h_();
            assertTrue(cart.field_70159_w < 0.25D);
            assertEquals("rider input restored", 1F, player.field_191988_bg, 0F);

            CartBrakeNetwork.request(0, cart.func_145782_y(), false);
            Launcher.tick(1);
            assertFalse(cart.isBraking());
            cart.field_70159_w = 0D;
            cart.field_70179_y = 0D;
            player.field_70177_z = 0F;
            player.field_191988_bg = 1F;
            // After the release, with motion cleared, yaw 0 and forward input, one update gives
            // the cart positive z motion.
            cart.func_70071_h_();
            assertTrue("the rider pushes the cart", cart.field_70179_y > 0D);
        } finally {
            player.func_184210_p();
        }
    }

    @Test
    public void e3ArmorStandTakesArmourGivesItBackAndBreaksToItsItem() {
        EntityArmorStand stand = new EntityArmorStand(world);
        stand.func_70107_b(300.5, 64, 300.5);
        stand.setFixedYaw(90F);
        world.func_72838_d(stand);
        ItemStack helmet = new ItemStack(Items.field_151028_Y);
        player.func_184611_a(EnumHand.MAIN_HAND, helmet);
        // Using the stand while holding a helmet moves the helmet to the head slot and empties the
        // player's hand.
        assertTrue(stand.func_184645_a(player, EnumHand.MAIN_HAND));
        assertSame(Items.field_151028_Y, stand.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b());
        assertTrue(player.func_184614_ca().func_190926_b());
        Launcher.tick(1);
        assertEquals("it never turns", 90F, stand.field_70177_z, 0F);

        assertFalse(stand.func_70097_a(DamageSource.func_76365_a(player), 5F));
        assertTrue(stand.field_70128_L);
        List<EntityItem> drops = near(EntityItem.class, 300.5, 64, 300.5, 2);
        assertEquals(2, drops.size());

        EntityArmorStand blown = new EntityArmorStand(world);
        blown.func_70107_b(310.5, 64, 310.5);
        world.func_72838_d(blown);
        blown.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151028_Y));
        // Explosion damage drops only the helmet and not the stand item.
        blown.func_70097_a(new DamageSource("explosion").func_94540_d(), 5F);
        drops = near(EntityItem.class, 310.5, 64, 310.5, 2);
        assertEquals("contents only, no stand item", 1, drops.size());
        assertSame(Items.field_151028_Y, drops.get(0).func_92059_d().func_77973_b());

        EntityArmorStand kept = new EntityArmorStand(world);
        // This stand was never spawned; 50 damage from this source neither kills it nor lowers its
        // health.
        kept.func_70097_a(DamageSource.field_76379_h, 50F);
        assertFalse(kept.field_70128_L);
        assertEquals(kept.func_110138_aP(), kept.func_110143_aJ(), 0F);
    }

    @Test
    public void e4FishFallsOutOfWaterAndSwimsInIt() {
        EntityFish fish = new EntityFish(world);
        fish.func_70107_b(350.5, 70, 350.5);
        world.func_72838_d(fish);
        fish.func_70071_h_();
        // In open air, a single update from rest already gives the fish a downward motion of
        // −0.0784.
        assertEquals(-0.0784D, fish.field_70181_x, 1e-4);

        // Fills a 5×5×5 block of water around (400, 60, 400) so the swimmer starts at its centre.
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -2; dy <= 2; dy++)
                for (int dz = -2; dz <= 2; dz++)
                    world.func_175656_a(new BlockPos(400 + dx, 60 + dy, 400 + dz), Blocks.field_150355_j.func_176223_P());
        EntityFish swimmer = new EntityFish(world);
        swimmer.func_70107_b(400.5, 60, 400.5);
        world.func_72838_d(swimmer);
        double speed = 0D;
        // Updates up to 80 times until the horizontal speed, measured as x² + z² of the motion,
        // becomes nonzero, and then checks the fish is still in water.
        for (int i = 0; i < 80 && speed == 0D; i++) {
            swimmer.func_70071_h_();
            speed = swimmer.field_70159_w * swimmer.field_70159_w + swimmer.field_70179_y * swimmer.field_70179_y;
        }
        assertTrue(speed > 0D);
        assertTrue(swimmer.func_70090_H());
    }

    @Test
    public void b13HerobrineFigureVanishesWhenApproachedOrWhenTheFogLifts() {
        // At time 0 the player is 10 blocks from close and 40 blocks from far along x.
        world.func_72877_b(0L);
        player.func_70107_b(500.5, 64, 500.5);
        EntityHuman far = new EntityHuman(world);
        far.func_70107_b(540.5, 64, 500.5);
        world.func_72838_d(far);
        EntityHuman close = new EntityHuman(world);
        close.func_70107_b(510.5, 64, 500.5);
        world.func_72838_d(close);
        Launcher.tick(1);
        // A single tick removes the nearer figure and keeps the farther one.
        assertTrue(close.field_70128_L);
        assertFalse(far.field_70128_L);
        // The call with a fresh compound returns false for the surviving figure.
        assertFalse(far.func_70039_c(new net.minecraft.nbt.NBTTagCompound()));
        // Setting the time to 6000 removes the far figure on the next tick.
        world.func_72877_b(6000L);
        Launcher.tick(1);
        assertTrue(far.field_70128_L);
    }
}
