/*
 * Sends an animal toward nearby blocks of the listed types by sampling random positions around it.
 * It starts on half of its checks, runs up to 400 ticks, and stops at once when the animal is
 * asleep.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import ru.belvoro.rbod.RBoDAnimalSleep;

public class EntityAISearchForBlock extends EntityAIBase {
    private final EntityLiving animal;
    private final Block[] blocksToFind;
    private int searchTimer;

    public EntityAISearchForBlock(EntityLiving entityLivingIn, Block[] blockList) {
        // No mutex bits are set, so this task never excludes other tasks.
        animal = entityLivingIn;
        blocksToFind = blockList;
    }

    @Override
    public boolean func_75250_a() {
        return !sleeping() && animal.func_70681_au().nextInt(2) == 0;
    }

    @Override
    public void func_75249_e() {
        searchTimer = 400;
    }

    @Override
    public boolean func_75253_b() {
        return !sleeping() && searchTimer > 0;
    }

    @Override
    public void func_75251_c() {
        searchTimer = 0;
    }

    private boolean sleeping() {
        return animal instanceof EntityAnimal
                && RBoDAnimalSleep.isAsleep((EntityAnimal) animal);
    }

    @Override
    public void func_75246_d() {
        if (sleeping()) {
            searchTimer = 0;
            return;
        }
        searchTimer = Math.max(0, searchTimer - 1);
        // Block types are tried in array order, and the first hit ends the search for this tick,
        // so a new path may be set on every update.
        for (Block block : blocksToFind)
            if (searchForBlock(block)) {
                break;
            }
    }

    private boolean searchForBlock(Block block) {
        for (int i = 0; i < 5; i++) {
            // Samples x and z from 10 below to 9 above the animal and y from 3 below to 2 above
            // its feet, five tries per block type.
            int j = MathHelper.func_76128_c(animal.field_70165_t + animal.func_70681_au().nextInt(20) - 10.0);
            int k = MathHelper.func_76128_c(animal.func_174813_aQ().field_72338_b + animal.func_70681_au().nextInt(6) - 3.0);
            int l = MathHelper.func_76128_c(animal.field_70161_v + animal.func_70681_au().nextInt(20) - 10.0);
            double offset = animal.func_70681_au().nextInt(8) * 0.1;
            if (animal.field_70170_p.func_180495_p(new BlockPos(j, k, l)).func_177230_c() == block) {
                // Paths one block below the found block, with the same 0 to 0.7 offset added to x
                // and z.
                animal.func_70661_as().func_75492_a(j + offset, k - 1, l + offset, 1.0);
                return true;
            }

        }
        return false;
    }
}
