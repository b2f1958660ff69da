/*
 * Lets an animal eat a crop it stands in or a listed block beneath it. func_75250_a rolls a chance
 * unless the animal stands in a crop or is always hungry, and starting arms a 40-tick timer, sends
 * entity status 10 and clears the path. For cows and pigs on the server it also records
 * visualEndTick and sends an eating packet. When the countdown reaches 4, the block is removed or
 * turned to dirt if mobGriefing allows, and onAte clears the RBoDHungry flag.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.net.AnimalSleepNetwork;

public class EntityAIEatBlocks extends EntityAIBase {
    private final EntityLiving animal;
    private final World world;
    private final Block[] blocksBelow;
    private final Block[] crops;
    private final boolean alwaysHungry;
    private int eatingGrassTimer;
    private transient long visualEndTick;

    /**
     * Exact class match, so subclasses of cow or pig are not included.
     */
    public static boolean supportsEating(Entity entity) {
        return entity != null && (entity.getClass() == EntityCow.class || entity.getClass() == EntityPig.class);
    }

    /**
     * Returns the remaining visual ticks of the first EatBlocks task, clamped to 0..40:
     * visualEndTick 1040 at time 1010 gives 30. A task that never started gives 0.
     */
    public static int getVisualTicks(EntityAnimal animal) {
        if (!supportsEating(animal))
            return 0;
        for (EntityAITasks.EntityAITaskEntry entry : animal.field_70714_bg.field_75782_a) {
            if (entry.field_75733_a instanceof EntityAIEatBlocks) {
                EntityAIEatBlocks task = (EntityAIEatBlocks) entry.field_75733_a;
                return (int) Math.max(0, Math.min(40, task.visualEndTick - animal.field_70170_p.func_82737_E()));
            }
        }
        return 0;
    }

    public EntityAIEatBlocks(EntityLiving entityLivingIn, Block[] blocksBelow, Block[] cropsIn, boolean alwaysHungry) {
        animal = entityLivingIn;
        world = entityLivingIn.field_70170_p;
        this.blocksBelow = blocksBelow;
        crops = cropsIn;
        this.alwaysHungry = alwaysHungry;
        // Mutex 7 keeps movement, look and jump tasks from running while the animal eats.
        func_75248_a(7); //MUX_BITS
    }

    public int getEatingTimer()
    {
        return eatingGrassTimer;
    }

    @Override
    public boolean func_75250_a() {
        int i = MathHelper.func_76128_c(animal.field_70165_t);
        int j = MathHelper.func_76128_c(animal.field_70163_u);
        int k = MathHelper.func_76128_c(animal.field_70161_v);
        boolean standingInCrop = matches(world.func_180495_p(new BlockPos(i, j, k)).func_177230_c(), crops);
        // The random roll passes 1 time in 25 for babies and 1 in 100 for adults; standing in a
        // crop or alwaysHungry skips it.
        if (animal.func_70681_au().nextInt(animal.func_70631_g_() ? 25 : 100) != 0 && !standingInCrop && !alwaysHungry) {
            return false;
        }
        return matches(world.func_180495_p(new BlockPos(i, j - 1, k)).func_177230_c(), blocksBelow)
                || standingInCrop;
    }

    @Override
    public void func_75249_e() {
        eatingGrassTimer = 40;
        world.func_72960_a(animal, (byte) 10);
        animal.func_70661_as().func_75499_g();
        if (!world.field_72995_K && supportsEating(animal)) {
            visualEndTick = world.func_82737_E() + 40;
            AnimalSleepNetwork.sendEatingChange((EntityAnimal) animal);
        }
    }

    @Override
    public void func_75251_c() {
        eatingGrassTimer = 0;
    }

    @Override
    public boolean func_75253_b() {
        return eatingGrassTimer > 0;
    }

    @Override
    public void func_75246_d() {
        // The countdown starts at 40, so the block is eaten once, on the 36th update, when the
        // timer hits 4.
        eatingGrassTimer = Math.max(0, eatingGrassTimer - 1);
        if (eatingGrassTimer != 4) {
            return;
        } else {
            int i = MathHelper.func_76128_c(animal.field_70165_t);
            int j = MathHelper.func_76128_c(animal.field_70163_u);
            int k = MathHelper.func_76128_c(animal.field_70161_v);
            Block block = world.func_180495_p(new BlockPos(i, j - 1, k)).func_177230_c();
            Block cropBlock = world.func_180495_p(new BlockPos(i, j, k)).func_177230_c();
            boolean mobGriefing = world.func_82736_K().func_82766_b("mobGriefing");
            // A crop at the feet takes priority over the block below.
            if (matches(cropBlock, crops)) {
                if (mobGriefing) {
                    world.func_175718_b(2001, new BlockPos(i, j, k),
                            Block.func_149682_b(cropBlock));
                    world.func_180501_a(new BlockPos(i, j, k),
                            Legacy.state(Blocks.field_150350_a, 0), 2);
                }
                // onAte still runs when mobGriefing is off, so the animal is fed while the block
                // stays.
                onAte();
            } else if (block == Blocks.field_150349_c
                    && matches(block, blocksBelow)) {
                if (mobGriefing) {
                    world.func_175718_b(2001, new BlockPos(i, j - 1, k),
                            Block.func_149682_b(Blocks.field_150349_c));
                    world.func_180501_a(new BlockPos(i, j - 1, k),
                            Legacy.state(Blocks.field_150346_d, 0), 2);
                }
                onAte();
            } else if (
                    (block
                            == Blocks.field_150362_t
                            || block
                            == Blocks.field_150361_u
                            || block == Blocks.field_150407_cf
                    ) && matches(block, blocksBelow)
            ) {
                if (mobGriefing) {
                    world.func_175718_b(2001, new BlockPos(i, j - 1, k),
                            Block.func_149682_b(block));
                    world.func_180501_a(new BlockPos(i, j - 1, k),
                            Legacy.state(Blocks.field_150350_a, 0), 2);
                }
                onAte();
            }
        }
    }

    /**
     * Calls the animal's func_70615_aA hook and sets RBoDHungry to false in its entity data.
     */
    private void onAte() {
        animal.func_70615_aA();
        animal.getEntityData().func_74757_a("RBoDHungry", false);
    }

    /**
     * Compares by identity; an empty list never matches.
     */
    private static boolean matches(Block block, Block[] list) {
        for (Block candidate : list)
            if (block == candidate)
                return true;
        return false;
    }
}
