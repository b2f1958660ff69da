/*
 * Adjusts several pieces of game behaviour through independent Forge event handlers: biome water
 * colour, eating time and healing, player and mob death drops, block harvest drops, sheep hits,
 * lightning strikes, cocoa placement, farmland, placed blocks, tooltips and entity sounds. Each
 * handler edits only the event it receives. The only instance state is the pair of tooltip item
 * fields, filled once on the client. Two handlers form a pair: onBlockPlace writes meta 1 on
 * placed Blocks.field_150351_n, and onHarvestDrops reads that meta to rewrite the block's drops.
 * Every new mob or player drop goes through addDrop.
 */
package ru.belvoro.rbod;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeMesa;
import net.minecraft.world.biome.BiomeSwamp;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.terraingen.BiomeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.PlaySoundAtEntityEvent;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.item.ArchiveMeals;
import ru.belvoro.rbod.item.ItemKnowledgeBook;
import ru.belvoro.rbod.item.ModItems;

/**
 * Forge event handlers for the mod's gameplay tweaks.
 */
public final class RBoDEventHandler {

    /** Resolved lazily on the first tooltip. */
    private Item torchOffItem;
    /**
     * Assigned only together with torchOffItem in onItemTooltip, because the null test on
     * torchOffItem alone guards both fields; assigning one without the other would leave this one
     * null for good.
     */
    private Item moltenObsidianItem;

    // ---- Biome & food ---------------------------------------------------

    @SubscribeEvent
    public void onWaterColor(BiomeEvent.GetWaterColor event) {
        Biome biome = event.getBiome();
        // Because of the else-if order, the swamp colour wins over the desert and mesa colour; any
        // other biome keeps the colour the event already carries.
        if (biome instanceof BiomeSwamp) {
            event.setNewColor(16776960);
        } else if (biome instanceof BiomeDesert || biome instanceof BiomeMesa) {
            event.setNewColor(14811005);
        }
    }

    @SubscribeEvent
    public void onMealStarted(LivingEntityUseItemEvent.Start event) {
        // Only players are affected, and Math.min never lengthens use: a duration of 32 becomes 8,
        // while 5 stays 5.
        if (event.getEntityLiving() instanceof EntityPlayer
                && ArchiveMeals.contains(event.getItem())) {
            // archive meals are eaten almost instantly
            event.setDuration(Math.min(8, event.getDuration()));
        }
    }

    // ---- Player death ---------------------------------------------------

    /** Easter egg: certain player names drop an extra item on death. */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // The extra item is spawned only when the world's field_72995_K is false, so a death
        // yields it at most once across the two sides.
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        String name = player.func_70005_c_();
        // The comparison is exact and case-sensitive, and it is called on the constant, so a null
        // name just fails to match.
        if ("Notch".equals(name)) {
            player.func_70099_a(new ItemStack(Items.field_151034_e), 0.0F);
        }
        if ("ExamplePlayer".equals(name)) {
            player.func_70099_a(new ItemStack(ModItems.appleGreen), 0.0F);
        }
    }

    // ---- Knowledge book --------------------------------------------------

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerDrops(PlayerDropsEvent event) {
        // This runs at LOWEST priority, so it sees the drop list after handlers of higher priority
        // have run.
        EntityPlayer player = event.getEntityPlayer();
        // Nothing happens when field_72995_K is set, when the config flag is off, when the book
        // item was never registered, or when the keepInventory game rule is on.
        if (player.field_70170_p.field_72995_K || !RBoDConfig.knowledgeBook
                || ModItems.knowledgeBook == null
                || player.field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
            return;
        }
        int skills = ItemKnowledgeBook.currentExperience(player);
        // A total of zero or less returns before the reset below, so the player's experience
        // fields stay as they were.
        if (skills <= 0) {
            return;
        }
        ItemStack book = new ItemStack(ModItems.knowledgeBook);
        // The total is stored as an int tag under "skills". addDrop accepts the PlayerDropsEvent
        // because that event extends LivingDropsEvent.
        book.func_77983_a("skills", new NBTTagInt(skills));
        addDrop(event, player, book);
        // The three experience fields are cleared only after the total has been read and written
        // into the book. This moves the amount into the book instead of copying it.
        player.field_71068_ca = 0;
        player.field_71067_cb = 0;
        player.field_71106_cc = 0;
    }

    // ---- Living drops ----------------------------------------------------

    /** Mob drop tweaks: mushrooms, explosion skulls, zombie and pig drops, burnt drops. */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        // Every random roll in this handler draws from the world's shared generator, so counts and
        // chances vary from one death to the next.
        Random rand = entity.field_70170_p.field_73012_v;

        // Only this branch tests field_72995_K; the skull, replacement and cooking passes below
        // run whatever that flag holds.
        if (entity instanceof EntityZombie && !entity.field_70170_p.field_72995_K
                && ArchiveMobVariants.hasMushroom(entity)) {
            addDrop(event, entity, new ItemStack(ModItems.redMushroom));
        }
        boolean explosion = event.getSource().func_94541_c();
        // The skull roll happens only when the source's func_94541_c holds, and then succeeds 1
        // time in 64. skullMeta stays -1 for any mob not listed, which means no skull.
        if (explosion && rand.nextInt(64) == 0) {
            int skullMeta = -1;
            if (entity instanceof EntityWitherSkeleton) {
                skullMeta = 1;
            } else if (entity instanceof EntitySkeleton) {
                skullMeta = 0;
            } else if (entity instanceof EntityZombie && !(entity instanceof EntityPigZombie)) {
                skullMeta = 2;
            } else if (entity instanceof EntityCreeper) {
                skullMeta = 4;
            }
            if (skullMeta >= 0) {
                // The damage value picks the skull variant from the values set above: 0, 1, 2 or
                // 4. Value 3 is never produced here.
                addDrop(event, entity, new ItemStack(Items.field_151144_bL, 1, skullMeta));
            }
        }

        // EntityPigZombie must be tested before EntityZombie because it extends it. Swapped, pig
        // zombies would fall into the 1-in-8 replacement below.
        if (entity instanceof EntityPigZombie) {
            for (EntityItem drop : event.getDrops()) {
                ItemStack stack = drop.func_92059_d();
                if (stack.func_77973_b() == Items.field_151078_bh) {
                    // func_92058_a swaps the stack on the existing item entity and keeps the
                    // count. The list size never changes, so the for-each loop is safe to use.
                    drop.func_92058_a(new ItemStack(Items.field_151157_am, stack.func_190916_E()));
                }
            }
        } else if (entity instanceof EntityZombie) {
            for (EntityItem drop : event.getDrops()) {
                ItemStack stack = drop.func_92059_d();
                if (stack.func_77973_b() == Items.field_151078_bh) {
                    // One roll per matching drop: 1 time in 8 it becomes Items.field_151116_aA,
                    // otherwise Items.field_151008_G, with the original count either way.
                    Item replacement = rand.nextInt(8) == 0
                            ? Items.field_151116_aA : Items.field_151008_G;
                    drop.func_92058_a(new ItemStack(replacement, stack.func_190916_E()));
                }
            }
        } else if (entity instanceof EntityPig) {
            // Both item kinds are removed first, so the 0–2 count set here replaces whatever
            // amount was already planned instead of adding to it.
            removeDrops(event, Items.field_151147_al, Items.field_151157_am);
            Item porkchop = entity.func_70027_ad() ? Items.field_151157_am : Items.field_151147_al;
            // nextInt(3) yields 0, 1 or 2, so a pig drops at most two single-item stacks and may
            // drop none.
            int count = rand.nextInt(3);
            for (int i = 0; i < count; i++) {
                addDrop(event, entity, new ItemStack(porkchop));
            }
        }

        // This pass runs after the additions and swaps above, so their results are converted too
        // when the source's func_76347_k or the entity's func_70027_ad holds. For example, a
        // zombie pig's swapped stack is checked again here.
        if (event.getSource().func_76347_k() || entity.func_70027_ad()) {
            for (EntityItem drop : event.getDrops()) {
                ItemStack stack = drop.func_92059_d();
                // cookedForm returns null for unmapped items, and such a drop is left untouched.
                Item cooked = cookedForm(stack.func_77973_b());
                if (cooked != null) {
                    drop.func_92058_a(new ItemStack(cooked, stack.func_190916_E()));
                }
            }
        }
    }

    /** Raw → cooked mappings for the burning-drop pass. */
    private static Item cookedForm(Item raw) {
        // Three fixed pairs are compared by identity. Anything else, including the cooked results
        // themselves, maps to null, so running the pass twice over the same drops changes nothing
        // more.
        if (raw == Items.field_151147_al) {
            return Items.field_151157_am;
        }
        if (raw == Items.field_151082_bd) {
            return Items.field_151083_be;
        }
        if (raw == Items.field_151076_bf) {
            return Items.field_151077_bg;
        }
        return null;
    }

    // ---- Sheep -----------------------------------------------------------

    /** Hitting an unsheared adult sheep knocks a piece of wool off it. */
    @SubscribeEvent
    public void onSheepHit(LivingAttackEvent event) {
        if (!(event.getEntityLiving() instanceof EntitySheep)) {
            return;
        }
        EntitySheep sheep = (EntitySheep) event.getEntityLiving();
        // The handler returns for func_70631_g_ or func_70892_o sheep and when field_72995_K is
        // set.
        if (sheep.field_70170_p.field_72995_K || sheep.func_70631_g_() || sheep.func_70892_o()) {
            return;
        }
        // Only attacks whose func_76346_g is an EntityLivingBase count; damage with no living
        // source leaves the sheep alone.
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }
        sheep.func_70893_e(true);
        // func_70893_e(true) runs first. The block stack takes its damage value from the sheep's
        // func_175509_cj().func_176765_a() and is dropped with a 1.0F vertical offset.
        EntityItem drop = sheep.func_70099_a(
                new ItemStack(Blocks.field_150325_L, 1, sheep.func_175509_cj().func_176765_a()), 1.0F);
        // The null check covers the case where no item entity came back. Otherwise a random value
        // between 0 and 0.05 is added to the item's field_70181_x.
        if (drop != null) {
            drop.field_70181_x += sheep.field_70170_p.field_73012_v.nextFloat() * 0.05F;
        }
    }

    // ---- Eating ----------------------------------------------------------

    @SubscribeEvent
    public void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        ItemStack stack = event.getItem();
        // Empty stacks and items that are not ItemFood end here, so the cast below cannot fail.
        if (Legacy.empty(stack) || !(stack.func_77973_b() instanceof ItemFood)) {
            return;
        }
        ItemFood food = (ItemFood) stack.func_77973_b();

        // When ArchiveMeals.eat returns false, the food's own func_150905_g value goes to
        // func_70691_i. A value of zero or less gives nothing.
        if (!ArchiveMeals.eat(player, stack)) {
            int healing = food.func_150905_g(stack);
            if (healing > 0) {
                player.func_70691_i(healing);
            }
        }

        // This is independent of the branch above: eating Items.field_151127_ba also drops one
        // Items.field_151081_bc at the player 1 time in 4.
        if (food == Items.field_151127_ba
                && player.field_70170_p.field_73012_v.nextInt(4) == 0) {
            player.func_70099_a(new ItemStack(Items.field_151081_bc), 0.0F);
        }
    }

    // ---- Block drops -----------------------------------------------------

    /** Block drop tweaks: fortune ore chunks and special drops for several blocks. */
    @SubscribeEvent
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        Block ore = event.getState().func_177230_c();
        // The two ore blocks enter this branch only with fortune above zero and no silk touch, a
        // non-null harvester whose func_184812_l_ is false, and a world whose field_72995_K is
        // false.
        if (ore == Blocks.field_150366_p || ore == Blocks.field_150352_o) {
            if (event.getFortuneLevel() > 0 && !event.isSilkTouching()
                    && event.getHarvester() != null && !event.getHarvester().func_184812_l_()
                    && !event.getWorld().field_72995_K) {
                for (int i = 0; i < event.getDrops().size(); i++) {
                    ItemStack drop = event.getDrops().get(i);
                    // Only a plain stack of the ore's own item form qualifies. Empty stacks, other
                    // items and stacks with NBT (func_77942_o) are skipped.
                    if (drop.func_190926_b() || drop.func_77973_b() != Item.func_150898_a(ore)
                            || drop.func_77942_o()) {
                        continue;
                    }
                    boolean iron = ore == Blocks.field_150366_p;
                    ItemStack chunk = new ItemStack(iron ? ModItems.ironChunk : ModItems.goldChunk);
                    // One ore item becomes a chunk. A single-item stack is replaced in place;
                    // otherwise the stack shrinks by one and the chunk is appended. Appending
                    // while looping by index does no harm because the loop breaks right after.
                    if (drop.func_190916_E() == 1) {
                        event.getDrops().set(i, chunk);
                    } else {
                        drop.func_190918_g(1);
                        event.getDrops().add(chunk);
                    }
                    // extra nuggets scale with fortune
                    int fortune = Math.min(event.getFortuneLevel(), Short.MAX_VALUE);
                    // nextInt(fortune + 2) gives 0 to fortune+1, and Math.max raises 0 to 1, so
                    // the count is even, from 2 to 2*(fortune+1). For example, fortune 3 rolls 0–4
                    // and gives 2, 2, 4, 6 or 8 nuggets. The Short.MAX_VALUE cap keeps fortune + 2
                    // from overflowing.
                    int count = 2 * Math.max(1,
                            event.getWorld().field_73012_v.nextInt(fortune + 2));
                    Item nugget = iron ? ModItems.ironNugget : Items.field_151074_bl;
                    while (count > 0) {
                        // The nuggets are split into stacks no larger than func_77639_j. For
                        // example, a count of 8 with a limit of 64 gives one stack of 8.
                        int stackSize = Math.min(count, nugget.func_77639_j());
                        event.getDrops().add(new ItemStack(nugget, stackSize));
                        count -= stackSize;
                    }
                    break; // one ore stack per harvest
                }
            }
        }

        // All planned drops of Blocks.field_150330_I are discarded and replaced by 0 to 2 single
        // Items.field_151055_y stacks. Unlike the ore branch, this runs whatever field_72995_K
        // holds.
        if (event.getState().func_177230_c() == Blocks.field_150330_I) {
            event.getDrops().clear();
            int count = event.getWorld().field_73012_v.nextInt(3);
            for (int i = 0; i < count; i++) {
                event.getDrops().add(new ItemStack(Items.field_151055_y));
            }
        }

        // player-placed gravel (meta 1) drops gravel instead of flint
        if (event.getState().func_177230_c() == Blocks.field_150351_n
                && event.getState().func_177230_c().func_176201_c(event.getState()) == 1) {
            // This reads the meta written by onBlockPlace. Every Items.field_151145_ak entry,
            // whatever its count, becomes one Blocks.field_150351_n item, while blocks with other
            // meta keep their drops.
            for (int i = 0; i < event.getDrops().size(); i++) {
                if (event.getDrops().get(i).func_77973_b() == Items.field_151145_ak) {
                    event.getDrops().set(i, new ItemStack(Blocks.field_150351_n));
                }
            }
        }

        // a torch always drops its unlit form
        if (event.getState().func_177230_c() == Blocks.field_150478_aa) {
            // Clearing first drops whatever was planned, so exactly one RBoDMod.torchOff stack
            // remains whatever the harvest conditions.
            event.getDrops().clear();
            event.getDrops().add(new ItemStack(RBoDMod.torchOff));
        }

        if (event.getState().func_177230_c() == Blocks.field_150474_ac) {
            event.getDrops().clear();
            // The list is always cleared. The cage item is added only when RBoDConfig.blockCage is
            // on and RBoDMod.cage exists; otherwise the block drops nothing.
            if (RBoDConfig.blockCage && RBoDMod.cage != null) {
                event.getDrops().add(new ItemStack(RBoDMod.cage));
            }
        }

        // This adds to the normal drops instead of replacing them: 1 time in 3, one extra
        // Items.field_151081_bc is appended.
        if (event.getState().func_177230_c() == Blocks.field_150440_ba
                && event.getWorld().field_73012_v.nextInt(3) == 0) {
            event.getDrops().add(new ItemStack(Items.field_151081_bc));
        }

        if (event.getState().func_177230_c() == Blocks.field_150420_aW
                || event.getState().func_177230_c() == Blocks.field_150419_aX) {
            // Removal goes through it.remove(), which lets entries be dropped while the list is
            // being walked. Every matching entry is removed, not just the first.
            Iterator<ItemStack> it = event.getDrops().iterator();
            while (it.hasNext()) {
                Item drop = it.next().func_77973_b();
                if (drop == Item.func_150898_a(Blocks.field_150338_P)
                        || drop == Item.func_150898_a(Blocks.field_150337_Q)) {
                    it.remove();
                }
            }
        }
    }

    // ---- Lightning -------------------------------------------------------

    /** A strike turns the topmost sand in a 3×3 patch into glass. */
    @SubscribeEvent
    public void onLightning(EntityJoinWorldEvent event) {
        if (event.getWorld().field_72995_K) {
            return;
        }
        // Only a lightning bolt entity joining a world whose field_72995_K is false goes on; every
        // other entity joins unchanged.
        if (!(event.getEntity() instanceof EntityLightningBolt)) {
            return;
        }
        Entity bolt = event.getEntity();
        // The floors of the bolt's coordinates give the centre column, and the loops visit it and
        // its eight neighbours.
        int bx = MathHelper.func_76128_c(bolt.field_70165_t);
        int bz = MathHelper.func_76128_c(bolt.field_70161_v);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int x = bx + dx;
                int z = bz + dz;
                // The scan starts one below the height that func_189649_b returns for the column.
                int y = event.getWorld().func_189649_b(x, z) - 1;
                // Up to three blocks are checked downward, stopping above y 0. The scan passes
                // through Blocks.field_150350_a, converts the first Blocks.field_150354_m it finds
                // and stops at any other block. For example, a height of 64 checks y 63, 62 and
                // 61.
                for (int i = 0; i < 3 && y > 0; i++, y--) {
                    Block block = event.getWorld().func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block == Blocks.field_150354_m) {
                        // The block is set with flag 2, and at most one block per column changes.
                        event.getWorld().func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150359_w, 0), 2);
                        break;
                    }
                    if (block != Blocks.field_150350_a) {
                        break;
                    }
                }
            }
        }
    }

    // ---- Cocoa planting --------------------------------------------------

    /** Cocoa beans (dye meta 3) can't be planted on jungle logs. */
    @SubscribeEvent
    public void onCocoaPlant(PlayerInteractEvent event) {
        if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        ItemStack held = event.getEntityPlayer().func_184614_ca();
        // Only a non-empty held Items.field_151100_aR stack with damage value 3 goes on; other
        // items and damage values are never cancelled.
        if (Legacy.empty(held) || held.func_77973_b() != Items.field_151100_aR
                || held.func_77960_j() != 3) {
            return;
        }
        // The clicked block must be Blocks.field_150364_r with its low two meta bits equal to 3.
        // For example, meta 7 gives 7 & 3 = 3 and is blocked, while meta 1 is not.
        if (event.getWorld().func_180495_p(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p())).func_177230_c() == Blocks.field_150364_r
                && (Legacy.meta(event.getWorld(), event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()) & 3) == 3) {
            // The event is cancelled only for this combination; every other interaction passes
            // through unchanged.
            event.setCanceled(true);
        }
    }

    // ---- Farmland trampling ----------------------------------------------

    /** Players walking on farmland without sneaking turn it back into dirt. */
    @SubscribeEvent
    public void onFarmlandTrample(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // The handler returns when field_72995_K is set or while func_70093_af holds.
        if (player.field_70170_p.field_72995_K || player.func_70093_af()) {
            return;
        }
        int x = MathHelper.func_76128_c(player.field_70165_t);
        // This is the floor of the bounding box's field_72338_b less 0.2, the block the feet
        // stand on: 64.0 on a full block and 63.9375 on farmland both check y 63.
        int y = MathHelper.func_76128_c(player.func_174813_aQ().field_72338_b - 0.2D);
        int z = MathHelper.func_76128_c(player.field_70161_v);
        if (player.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150458_ak) {
            // The check runs on every update of every player, so the swap to Blocks.field_150346_d
            // at meta 0 happens on the first update spent above the block.
            player.field_70170_p.func_175656_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150346_d, 0));
        }
    }

    // ---- Placed gravel ---------------------------------------------------

    /** Marks player-placed gravel with meta 1. */
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        // Every placement of Blocks.field_150351_n is overwritten with meta 1 using flag 2,
        // whoever placed it; onHarvestDrops relies on this meta.
        if (event.getState().func_177230_c() == Blocks.field_150351_n) {
            Legacy.setMeta(event.getWorld(), event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), 1, 2);
        }
    }

    // ---- Tooltips ---------------------------------------------------------

    /** Short hints on the mod's items and blocks. */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        if (event.getItemStack() == null) {
            return;
        }
        // Resolved once, on the first call with a non-null stack; torchOffItem serves as the guard
        // for both fields.
        if (torchOffItem == null) {
            torchOffItem = Item.func_150898_a(RBoDMod.torchOff);
            moltenObsidianItem = Item.func_150898_a(RBoDMod.moltenObsidian);
        }
        Item item = event.getItemStack().func_77973_b();
        if (item == torchOffItem) {
            event.getToolTip().add("\u00A77Light it with flint and steel.");
        } else if (item == ModItems.flintLighter) {
            event.getToolTip().add("\u00A77Relights burnt-out torches.");
        } else if (item == ModItems.goldenEgg) {
            event.getToolTip().add("\u00A7eToo precious to break.");
        } else if (item == ModItems.quiver) {
            event.getToolTip().add("\u00A7aWear it in the quiver slot for endless arrows.");
        } else if (item == moltenObsidianItem) {
            event.getToolTip().add("\u00A7cScalding hot \u2014 burns anything that touches it.");
        }
    }

    // ---- Sound transforms -------------------------------------------------

    /** Villagers sound like pigs. */
    @SubscribeEvent
    public void onVillagerSound(PlaySoundAtEntityEvent event) {
        // The config check comes first, so turning it off leaves every name alone. Names
        // containing "hit" or "death" map to one sound and the rest under the prefix to another;
        // for example, mob.villager.idle becomes mob.pig.say.
        if (!RBoDConfig.villagerPigSounds) {
            return;
        }
        if (event.name != null && event.name.startsWith("mob.villager")) {
            if (event.name.contains("hit") || event.name.contains("death")) {
                event.name = "mob.zombiepig.zpighurt";
            } else {
                event.name = "mob.pig.say";
            }
        }
    }

    /** Replaces the player hurt/death sound. */
    @SubscribeEvent
    public void onPlayerHurtSound(PlaySoundAtEntityEvent event) {
        // This shares the event with onVillagerSound, but the prefixes matched never overlap, so
        // the order of the two does not matter. Only the two exact names are replaced.
        if (event.name == null) {
            return;
        }
        if (event.name.equals("game.player.hurt") || event.name.equals("game.player.die")) {
            event.name = "rbod:death";
        }
    }

    // ---- Helpers ----------------------------------------------------------

    /** Creates an item entity for {@code stack} at {@code entity} and adds it to the drops. */
    private static void addDrop(LivingDropsEvent event, EntityLivingBase entity, ItemStack stack) {
        // The item entity is built at the entity's position in its world and only queued in the
        // drop list; nothing is spawned here. It is called with func_174867_a(10) before queuing.
        EntityItem item = new EntityItem(entity.field_70170_p, entity.field_70165_t,
                entity.field_70163_u, entity.field_70161_v, stack);
        item.func_174867_a(10);
        event.getDrops().add(item);
    }

    /** Removes every planned drop whose item is one of {@code items}. */
    private static void removeDrops(LivingDropsEvent event, Item... items) {
        // break ends the inner loop once an item matches, so each planned entity is removed at
        // most once; with no items given, nothing is removed.
        Iterator<EntityItem> it = event.getDrops().iterator();
        while (it.hasNext()) {
            ItemStack stack = it.next().func_92059_d();
            for (Item item : items) {
                if (stack.func_77973_b() == item) {
                    it.remove();
                    break;
                }
            }
        }
    }
}
