/*
 * Drives the mod's server-side gameplay handlers in a server-booted world, either by posting Forge
 * events on MinecraftForge.EVENT_BUS or by calling block and entity methods directly. Each test
 * then asserts on the resulting drops, use durations, sounds or block states. Helpers build named
 * players at fixed spots, collect item entities near a position, and run harvest or mining with a
 * chosen stack. Several tests swap the world's Random for fixed(value) so chance rolls come out
 * the same on every run. Each swap is undone in finally, so later tests in the shared world get
 * the saved instance back.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

/**
 * The inherited world and player are shared by every test, so tests work at separate coordinates
 * and put back any rule, held item or Random they change.
 */
public class GameplayEventHandlerTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /** A Random whose int rolls all give the same value (clamped to the bound). */
    static Random fixed(final int value) {
        // Only nextInt(int) is overridden. For example, fixed(3) returns 1 for bound 2 and 3 for
        // bound 10; other Random methods behave normally.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(value, bound - 1);
            }
        };
    }

    /**
     * Gathers the stack of every EntityItem inside the entity's bounding box after func_72314_b(2,
     * 2, 2), so only drops landing close to the entity are counted.
     */
    private static List<ItemStack> droppedNear(Entity at) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (EntityItem item : world.func_72872_a(EntityItem.class, at.func_174813_aQ().func_72314_b(2, 2, 2))) {
            stacks.add(item.func_92059_d());
        }
        return stacks;
    }

    /**
     * Compares by item instance and returns at the first match; an empty list gives false.
     */
    private static boolean has(List<ItemStack> stacks, Item item) {
        for (ItemStack stack : stacks) {
            if (stack.func_77973_b() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * The UUID comes from the name's bytes, so a name always maps to the same profile. x is 300.5
     * plus ten per character: "Notch" stands at 350.5 and "Somebody" at 380.5, so the drops of
     * those two deaths fall in separate search boxes. The player is not added to the world here.
     */
    private static EntityPlayerMP named(String name) {
        EntityPlayerMP p = new EntityPlayerMP(Launcher.server(), world,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(world));
        p.func_70107_b(300.5 + name.length() * 10, 64, 0.5);
        return p;
    }

    /**
     * Posts Finish as if the food had just been used up, with time 0 and an empty result stack.
     * The stack is returned for callers that want it.
     */
    private static ItemStack finishEating(EntityPlayerMP p, Item food) {
        ItemStack stack = new ItemStack(food);
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, stack, 0, ItemStack.field_190927_a));
        return stack;
    }

    @Test
    public void b31ArchiveMealsEatenFastAndDietHealing() {
        // A player starting to use the item with 32 ticks must have the time cut to 8; the zombie
        // in the next test keeps 32.
        LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(player, new ItemStack(Items.field_151025_P), 32);
        MinecraftForge.EVENT_BUS.post(start);
        assertEquals(8, start.getDuration());
        EntityPlayerMP eater = named("Eater");
        // The reading starts at 1. The first apple lifts it to 5 (+4), and an immediate second
        // apple only to 7 (+2).
        eater.func_70606_j(1);
        finishEating(eater, Items.field_151034_e);
        assertEquals(5, eater.func_110143_aJ(), 0.001);
        finishEating(eater, Items.field_151034_e);
        assertEquals(7, eater.func_110143_aJ(), 0.001);
        // From 1, bread brings the reading to 20. An apple eaten after the bread, again from 1,
        // gives 9 (+8), more than the first apple did.
        eater.func_70606_j(1);
        finishEating(eater, Items.field_151025_P);
        assertEquals(20, eater.func_110143_aJ(), 0.001);
        eater.func_70606_j(1);
        finishEating(eater, Items.field_151034_e);
        assertEquals(9, eater.func_110143_aJ(), 0.001);
    }

    @Test
    public void b31HealingByEatingPlainFoodAndMelonSeeds() {
        EntityPlayerMP eater = named("Melon");
        Random saved = world.field_73012_v;
        // fixed(0) pins every roll to 0 while the foods are eaten, so the field_151081_bc drop
        // asserted below happens on every run.
        world.field_73012_v = fixed(0);
        try {
            eater.func_70606_j(1);
            finishEating(eater, ModItems.blueberry);
            // The expected reading is the starting 1 plus the blueberry's own func_150905_g value
            // for its stack.
            assertEquals(1 + ((net.minecraft.item.ItemFood) ModItems.blueberry).func_150905_g(new ItemStack(ModItems.blueberry)),
                    eater.func_110143_aJ(), 0.001);
            finishEating(eater, Items.field_151127_ba);
            assertTrue(has(droppedNear(eater), Items.field_151081_bc));
        } finally {
            world.field_73012_v = saved;
        }
        // A zombie starting the same item keeps its 32 ticks, so the shortened time applies only
        // to players.
        LivingEntityUseItemEvent.Start zombieBite = new LivingEntityUseItemEvent.Start(new EntityZombie(world), new ItemStack(Items.field_151025_P), 32);
        MinecraftForge.EVENT_BUS.post(zombieBite);
        assertEquals(32, zombieBite.getDuration());
    }

    @Test
    public void b31EasterEggDropsForNotchOnly() {
        // Only the profile named Notch leaves a field_151034_e item nearby; another name leaves
        // nothing in its search box.
        EntityPlayerMP notch = named("Notch");
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(notch, DamageSource.field_76377_j));
        assertTrue(has(droppedNear(notch), Items.field_151034_e));
        EntityPlayerMP other = named("Somebody");
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(other, DamageSource.field_76377_j));
        assertTrue(droppedNear(other).isEmpty());
    }

    @Test
    public void b31KnowledgeBookKeepsExperienceOnDeath() {
        EntityPlayerMP dying = named("Scholar");
        // Field value 10 must turn into exactly one knowledgeBook drop whose "skills" tag reads
        // 160, and the field must then be 0.
        dying.field_71068_ca = 10;
        ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
        MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(dying, DamageSource.field_76377_j, drops, false));
        assertEquals(1, drops.size());
        ItemStack book = drops.get(0).func_92059_d();
        assertSame(ModItems.knowledgeBook, book.func_77973_b());
        assertEquals(160, book.func_77978_p().func_74762_e("skills"));
        assertEquals(0, dying.field_71068_ca);

        dying.field_71068_ca = 10;
        // With keepInventory on, the same death adds no drop and leaves the 10 in place. The
        // finally block restores "false" so other tests keep the default.
        world.func_82736_K().func_82764_b("keepInventory", "true");
        try {
            drops.clear();
            MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(dying, DamageSource.field_76377_j, drops, false));
            assertTrue(drops.isEmpty());
            assertEquals(10, dying.field_71068_ca);
        } finally {
            world.func_82736_K().func_82764_b("keepInventory", "false");
        }
    }

    /**
     * Each item becomes a stack of 2 at the mob's position, so changes the handlers make to counts
     * are visible.
     */
    private static ArrayList<EntityItem> drops(Entity mob, Item... items) {
        ArrayList<EntityItem> list = new ArrayList<EntityItem>();
        for (Item item : items) {
            list.add(new EntityItem(world, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v, new ItemStack(item, 2)));
        }
        return list;
    }

    private static List<Item> items(List<EntityItem> drops) {
        List<Item> list = new ArrayList<Item>();
        for (EntityItem drop : drops) {
            list.add(drop.func_92059_d().func_77973_b());
        }
        return list;
    }

    @Test
    public void b31MobDropChanges() {
        Random saved = world.field_73012_v;
        world.field_73012_v = fixed(0);
        try {
            EntityZombie zombie = new EntityZombie(world);
            ArrayList<EntityItem> list = drops(zombie, Items.field_151078_bh);
            // The source named "explosion" is passed through func_94540_d. The field_151078_bh
            // entry must become field_151116_aA followed by field_151144_bL, and the second must
            // have func_77960_j() of 2.
            MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(zombie, new DamageSource("explosion").func_94540_d(), list, 0, false));
            assertEquals(Arrays.asList(Items.field_151116_aA, Items.field_151144_bL), items(list));
            assertEquals(2, list.get(1).func_92059_d().func_77960_j());

            EntityPigZombie pigZombie = new EntityPigZombie(world);
            list = drops(pigZombie, Items.field_151078_bh);
            // For a field_76377_j death, the field_151078_bh entry becomes a single
            // field_151157_am entry that keeps the count of 2.
            MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(pigZombie, DamageSource.field_76377_j, list, 0, false));
            assertEquals(Arrays.asList(Items.field_151157_am), items(list));
            assertEquals(2, list.get(0).func_92059_d().func_190916_E());

            // From here rolls return 2, capped at bound - 1. The pig gets func_70015_d(5) and dies
            // from field_76370_b, and its one field_151147_al entry must become two
            // field_151157_am entries.
            world.field_73012_v = fixed(2);
            EntityPig pig = new EntityPig(world);
            pig.func_70015_d(5);
            list = drops(pig, Items.field_151147_al);
            MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(pig, DamageSource.field_76370_b, list, 0, false));
            assertEquals(Arrays.asList(Items.field_151157_am, Items.field_151157_am), items(list));
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b31SheepPluckedWhenHitByALivingAttacker() {
        EntitySheep sheep = new EntitySheep(world);
        // Placed at 200.5, away from the named players at 350 and beyond, so the drop check sees
        // only this sheep's items.
        sheep.func_70107_b(200.5, 64, 0.5);
        world.func_72838_d(sheep);
        // A hit from field_76377_j leaves func_70892_o() false. The hit from func_76365_a(player)
        // turns it true and drops the block item of field_150325_L.
        sheep.func_70097_a(DamageSource.field_76377_j, 1.0F);
        assertFalse(sheep.func_70892_o());
        sheep.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        assertTrue(sheep.func_70892_o());
        assertTrue(has(droppedNear(sheep), Item.func_150898_a(Blocks.field_150325_L)));
    }

    private static List<ItemStack> harvest(BlockPos pos, IBlockState state, int fortune, ItemStack... drops) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and the handlers add to and
        // remove from this list. The event carries the given fortune, drop chance 1.0 and the
        // shared player.
        List<ItemStack> list = new ArrayList<ItemStack>(Arrays.asList(drops));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, 1.0F, list, player, false));
        return list;
    }

    /** Breaks the ore with the stack as a player would and returns what it dropped. */
    private static List<ItemStack> mine(BlockPos pos, Block ore, ItemStack tool) {
        // Sets the ore, removes it as the player, then calls func_180657_a with a null tile entity
        // and the given tool; the resulting items are read from the block's own box.
        world.func_175656_a(pos, ore.func_176223_P());
        ore.removedByPlayer(ore.func_176223_P(), world, pos, player, true);
        ore.func_180657_a(world, player, pos, ore.func_176223_P(), null, tool);
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (EntityItem item : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos))) {
            drops.add(item.func_92059_d());
            // Each collected entity is killed so a later call at the same position does not count
            // it again; b31OreChunksWithFortune mines twice at one spot.
            item.func_70106_y();
        }
        return drops;
    }

    @Test
    public void b31OreChunksWithFortune() {
        BlockPos pos = new BlockPos(10, 40, 10);
        NBTTagCompound fortune = new NBTTagCompound();
        // Builds the enchantment list by hand: the id is the registry number of
        // Enchantments.field_185308_t, and lvl is 3, stored under "ench" on the pick.
        fortune.func_74777_a("id", (short) Enchantment.field_185264_b.func_148757_b(Enchantments.field_185308_t));
        fortune.func_74777_a("lvl", (short) 3);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(fortune);
        ItemStack pick = new ItemStack(Items.field_151035_b);
        pick.func_77983_a("ench", list);
        Random saved = world.field_73012_v;
        // With rolls fixed at 3 and level 3, the first drop must be ironChunk and the second
        // ironNugget with a count of 6. field_150352_o mined with an unenchanted pick must still
        // drop its own block item.
        world.field_73012_v = fixed(3);
        try {
            List<ItemStack> drops = mine(pos, Blocks.field_150366_p, pick);
            assertSame(ModItems.ironChunk, drops.get(0).func_77973_b());
            assertSame(ModItems.ironNugget, drops.get(1).func_77973_b());
            assertEquals(6, drops.get(1).func_190916_E());
            drops = mine(pos, Blocks.field_150352_o, new ItemStack(Items.field_151035_b));
            assertSame(Item.func_150898_a(Blocks.field_150352_o), drops.get(0).func_77973_b());
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b31BlockDropChanges() {
        BlockPos pos = new BlockPos(12, 40, 10);
        Random saved = world.field_73012_v;
        world.field_73012_v = fixed(0);
        try {
            // A field_150478_aa harvest must yield exactly one stack, of torchOff. A
            // field_150474_ac harvest with no starting drops gets a cage item added.
            List<ItemStack> drops = harvest(pos, Blocks.field_150478_aa.func_176223_P(), 0, new ItemStack(Blocks.field_150478_aa));
            assertEquals(1, drops.size());
            assertSame(Item.func_150898_a(RBoDMod.torchOff), drops.get(0).func_77973_b());
            drops = harvest(pos, Blocks.field_150474_ac.func_176223_P(), 0);
            assertSame(Item.func_150898_a(RBoDMod.cage), drops.get(0).func_77973_b());
            // With rolls at 0, field_150330_I yields nothing and the two field_150338_P from
            // field_150420_aW are cleared. The field_150440_ba drop keeps its three slices and
            // gains field_151081_bc at index 1.
            drops = harvest(pos, Blocks.field_150330_I.func_176223_P(), 0);
            assertTrue(drops.isEmpty());
            drops = harvest(pos, Blocks.field_150440_ba.func_176223_P(), 0, new ItemStack(Items.field_151127_ba, 3));
            assertSame(Items.field_151081_bc, drops.get(1).func_77973_b());
            drops = harvest(pos, Blocks.field_150420_aW.func_176223_P(), 0, new ItemStack(Blocks.field_150338_P, 2));
            assertTrue(drops.isEmpty());
            // The same field_150330_I harvest with rolls at 2 gives two stacks, with
            // field_151055_y first, so the roll decides whether anything drops.
            world.field_73012_v = fixed(2);
            drops = harvest(pos, Blocks.field_150330_I.func_176223_P(), 0, new ItemStack(Blocks.field_150330_I));
            assertEquals(2, drops.size());
            assertSame(Items.field_151055_y, drops.get(0).func_77973_b());
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b31PlacedGravelMarkedAndDropsItself() {
        BlockPos pos = new BlockPos(20, 64, 20);
        world.func_175656_a(pos, Blocks.field_150351_n.func_176223_P());
        // The block is set first, then a PlaceEvent with field_150346_d as the placed-against
        // state is posted; the handler must record meta 1 at that spot.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(BlockSnapshot.getBlockSnapshot(world, pos),
                Blocks.field_150346_d.func_176223_P(), player, EnumHand.MAIN_HAND));
        assertEquals(1, Legacy.meta(world, 20, 64, 20));
        // Harvesting the marked state turns a field_151145_ak drop into the field_150351_n item,
        // while the default state of field_150351_n keeps field_151145_ak.
        List<ItemStack> drops = harvest(pos, world.func_180495_p(pos), 0, new ItemStack(Items.field_151145_ak));
        assertSame(Item.func_150898_a(Blocks.field_150351_n), drops.get(0).func_77973_b());
        drops = harvest(pos, Blocks.field_150351_n.func_176223_P(), 0, new ItemStack(Items.field_151145_ak));
        assertSame(Items.field_151145_ak, drops.get(0).func_77973_b());
    }

    @Test
    public void b31LightningTurnsTopSandToGlass() {
        // Two field_150354_m blocks are stacked at y 62 and 63 below the bolt, next to a
        // field_150346_d block. Only the upper one must become field_150359_w.
        world.func_175656_a(new BlockPos(40, 62, 40), Blocks.field_150354_m.func_176223_P());
        world.func_175656_a(new BlockPos(40, 63, 40), Blocks.field_150354_m.func_176223_P());
        world.func_175656_a(new BlockPos(41, 63, 40), Blocks.field_150346_d.func_176223_P());
        world.func_72838_d(new EntityLightningBolt(world, 40.5, 64, 40.5, true));
        assertSame(Blocks.field_150359_w, world.func_180495_p(new BlockPos(40, 63, 40)).func_177230_c());
        assertSame(Blocks.field_150354_m, world.func_180495_p(new BlockPos(40, 62, 40)).func_177230_c());
        assertSame(Blocks.field_150346_d, world.func_180495_p(new BlockPos(41, 63, 40)).func_177230_c());
    }

    @Test
    public void b31NoCocoaOnJungleLogs() {
        BlockPos log = new BlockPos(50, 64, 50);
        // With a log of Legacy meta 3 and a field_151100_aR stack of damage 3, the right click is
        // cancelled; with meta 1 it is not.
        world.func_175656_a(log, Legacy.state(Blocks.field_150364_r, 3));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 1, 3));
        try {
            PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, log, EnumFacing.NORTH, new Vec3d(50, 64, 50));
            MinecraftForge.EVENT_BUS.post(click);
            assertTrue(click.isCanceled());
            world.func_175656_a(log, Legacy.state(Blocks.field_150364_r, 1));
            click = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, log, EnumFacing.NORTH, new Vec3d(50, 64, 50));
            MinecraftForge.EVENT_BUS.post(click);
            assertFalse(click.isCanceled());
        } finally {
            // Emptying the hand in finally keeps the shared player from carrying the stack into
            // other tests.
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    private static ResourceLocation soundAfter(String path) {
        // Looks the sound up in the SoundEvent registry by name, posts it with a null entity, and
        // returns the name of whichever sound the handlers left on the event.
        SoundEvent sound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(path));
        PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(null, sound, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSound().func_187503_a();
    }

    @Test
    public void b31PigVoicedVillagersAndDeathSound() {
        // Both villager sounds and entity.player.hurt are replaced, while entity.cow.ambient comes
        // back unchanged.
        assertEquals(new ResourceLocation("entity.pig.ambient"), soundAfter("entity.villager.ambient"));
        assertEquals(new ResourceLocation("entity.zombie_pig.hurt"), soundAfter("entity.villager.death"));
        assertEquals(new ResourceLocation("rbod", "death"), soundAfter("entity.player.hurt"));
        assertEquals(new ResourceLocation("entity.cow.ambient"), soundAfter("entity.cow.ambient"));
    }
}
