/*
 * Static hook methods that cast their Object arguments to game types and either pass values
 * through, adjust them from RBoDConfig flags, or hand work to the Archive* classes,
 * RBoDHardcoreHandler and ArchiveSponge. A caller that passes the wrong type gets a
 * ClassCastException from the cast. Two pieces of state are shared between methods. The
 * thread-local throughPanes flag is set by traceBlocks and read by collideWithPane during the same
 * trace. The static retiredNaturalGravel state is stored by rememberNaturalGravel and compared by
 * currentTerrainState.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkGeneratorSettings;

import ru.belvoro.rbod.ArchiveAnimals;
import ru.belvoro.rbod.ArchiveFishing;
import ru.belvoro.rbod.ArchiveFurnace;
import ru.belvoro.rbod.ArchiveSleep;
import ru.belvoro.rbod.ArchiveWetness;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDHardcoreHandler;
import ru.belvoro.rbod.world.ArchiveSponge;

public final class ClassicRules {
    /**
     * Holds TRUE only while traceBlocks runs a trace for an EntityArrow or AbstractSkeleton.
     * Because it is per thread, traces on other threads never see it.
     */
    private static final ThreadLocal<Boolean> throughPanes = new ThreadLocal<>();

    private ClassicRules() {
    }

    public static Object traceBlocks(Object world, Object start, Object end,
                                     boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
                                     boolean returnLastUncollidableBlock, Object projectile) {
        World level = (World) world;
        Vec3d from = (Vec3d) start;
        Vec3d to = (Vec3d) end;
        if (projectile instanceof EntityArrow || projectile instanceof AbstractSkeleton) {
            // Saving the previous value lets a nested trace restore the outer trace's flag instead
            // of clearing it.
            Boolean previous = throughPanes.get();
            throughPanes.set(Boolean.TRUE);
            try {
                return level.func_147447_a(from, to, stopOnLiquid, ignoreBlockWithoutBoundingBox,
                        returnLastUncollidableBlock);
            } finally {
                // A null previous value means nothing was set before, so the entry is removed
                // rather than set to null.
                if (previous == null)
                    throughPanes.remove();
                else
                    throughPanes.set(previous);
            }
        }
        return level.func_147447_a(from, to, stopOnLiquid, ignoreBlockWithoutBoundingBox,
                returnLastUncollidableBlock);
    }

    /**
     * This can only turn a true canCollide into false, never the reverse. For example, canCollide
     * true with Blocks.field_150410_aZ inside an arrow trace gives false, while the same block
     * outside a trace gives true.
     */
    public static boolean collideWithPane(boolean canCollide, Object block) {
        return canCollide && (block != Blocks.field_150410_aZ || throughPanes.get() != Boolean.TRUE);
    }

    /**
     * One static value for the whole game, null until rememberNaturalGravel is called; each call
     * replaces the previous value.
     */
    private static IBlockState retiredNaturalGravel;

    public static void rememberNaturalGravel(IBlockState state) {
        retiredNaturalGravel = state;
    }

    public static Object currentTerrainState(Object state) {
        // The comparison is by identity, so only the exact remembered state object is swapped for
        // the default state of Blocks.field_150351_n. The null check stops a null state from
        // matching while nothing has been remembered.
        return state != null && state == retiredNaturalGravel
                ? Blocks.field_150351_n.func_176223_P()
                : state;
    }

    public static void initialAnimalAge(Object animal) {
        ArchiveAnimals.initialAge((EntityLiving) animal);
    }

    public static boolean captureFish(Object hook) {
        return ArchiveFishing.capture((EntityFishHook) hook);
    }

    public static void ordinaryBite(Object hook) {
        ArchiveFishing.ordinaryBite((EntityFishHook) hook);
    }

    public static void rodCooldown(Object hook) {
        EntityFishHook fish = (EntityFishHook) hook;
        // This runs only when field_72995_K is false and the hook has a func_190619_l() owner; it
        // puts a cooldown of 10 on Items.field_151112_aM.
        if (!fish.field_70170_p.field_72995_K && fish.func_190619_l() != null)
            fish.func_190619_l().func_184811_cZ().func_185145_a(Items.field_151112_aM, 10);
    }

    public static boolean temporaryAnimal(boolean remove, Object animal) {
        // Short-circuit OR: a remove that is already true is kept, and ArchiveAnimals.isTemporary
        // is asked only when remove is false.
        return remove || ArchiveAnimals.isTemporary((EntityAnimal) animal);
    }

    public static void keepAnimal(Object animal) {
        ArchiveAnimals.keep((EntityAnimal) animal);
    }

    public static void ambientAnimals(Object chunk, boolean spawnPeacefulMobs) {
        ArchiveAnimals.sample((Chunk) chunk, spawnPeacefulMobs);
    }

    public static void groundItem(Object stack) {
        ArchiveAnimals.dropped((EntityItem) stack);
    }

    public static void livestockChest(Object tile) {
        ArchiveAnimals.chest((TileEntityChest) tile);
    }

    public static boolean residualWetness(boolean water, Object entity) {
        // The entity counts as in water while ArchiveWetness still reports a positive remaining
        // value after it has left the water.
        return water || ArchiveWetness.remaining((Entity) entity) > 0;
    }

    public static boolean waterContact(boolean result, Object entity) {
        // The result is returned unchanged; the soak of 200 is a side effect applied only on
        // contact.
        if (result)
            ArchiveWetness.soak((Entity) entity, 200);
        return result;
    }

    public static void dryEntity(Object entity) {
        ArchiveWetness.tick((Entity) entity);
    }

    public static void extinguishEntity(Object entity) {
        ArchiveWetness.extinguishing((Entity) entity);
    }

    public static float attackStrength(float completion) {
        // With classicCombat on, attack strength is always full (1.0) regardless of the charge;
        // otherwise completion passes through.
        return RBoDConfig.classicCombat ? 1.0F : completion;
    }

    public static boolean swordSweep(boolean fullCharge) {
        // With classicCombat on, sword sweeps never happen; otherwise they follow fullCharge.
        return !RBoDConfig.classicCombat && fullCharge;
    }

    public static float fastRegenSaturation(float value) {
        return RBoDConfig.classicRegeneration ? 0.0F : value;
    }

    public static float regenerationExhaustion(float value) {
        // With classicRegeneration on, exhaustion is halved, for example 6.0 becomes 3.0.
        return RBoDConfig.classicRegeneration ? value * 0.5F : value;
    }

    public static boolean elytraUsable(boolean fallFlying) {
        return !RBoDConfig.disableElytra && fallFlying;
    }

    public static boolean immediateUpdates(boolean immediate, Object block) {
        // Immediate updates are dropped for any BlockDynamicLiquid and kept for every other block.
        return immediate && !(block instanceof BlockDynamicLiquid);
    }

    public static int furnaceSize(int size, Object tile) {
        // The class check is exact, so subclasses of TileEntityFurnace keep their own size; only
        // the plain furnace gets 12.
        return tile.getClass() == TileEntityFurnace.class ? 12 : size;
    }

    public static int furnaceSpeed(Object tile) {
        // Every tile other than a plain TileEntityFurnace runs at speed 1. A plain furnace's speed
        // comes from ArchiveFurnace using its world, its position and the stack in slot 1.
        if (tile.getClass() != TileEntityFurnace.class)
            return 1;
        TileEntityFurnace furnace = (TileEntityFurnace) tile;
        return ArchiveFurnace.processSpeed(
                furnace.func_145831_w(), furnace.func_174877_v(), furnace.func_70301_a(1));
    }

    public static void configureOres(Object settings, Object world) {
        RBoDHardcoreHandler.configureOres(
                (ChunkGeneratorSettings.Factory) settings, (World) world);
    }

    public static void sleepTick(Object player, int sleepTimer) {
        // Nightmare checks start once the timer reaches 100.
        if (sleepTimer >= 100)
            ArchiveSleep.checkNightmare((EntityPlayer) player, sleepTimer);
    }

    public static int sleepFadeTime(int sleepTimer) {
        // Up to 200 ticks this gives half the timer, rounded up, and after that the timer minus
        // 100. The two pieces meet smoothly: 99 gives 50, 200 gives 100 and 201 gives 101.
        return sleepTimer <= 200 ? (sleepTimer + 1) / 2 : sleepTimer - 100;
    }

    public static boolean absorbWater(Object block, Object world, Object pos) {
        World level = (World) world;
        BlockPos position = (BlockPos) pos;
        // The state is read fresh at the position. The method always returns false, whatever the
        // update did.
        ArchiveSponge.update(level, position, level.func_180495_p(position));
        return false;
    }

    public static void tickBlock(
            Object block, Object world, Object pos, Object state) {
        // Only the block Blocks.field_150360_v is passed on, compared by identity.
        if (block == Blocks.field_150360_v)
            ArchiveSponge.update(
                    (World) world, (BlockPos) pos, (IBlockState) state);
    }

    public static int furnaceTransferSlot(int slot, Object container) {
        // Slots 39 to 47 of an exact ContainerFurnace are redirected to slot 2, so 40 becomes 2.
        // Slot 38, slot 48 and all other containers keep their slot.
        return slot >= 39 && slot < 48 && container.getClass() == ContainerFurnace.class ? 2 : slot;
    }

    public static void afterSmelt(Object tile) {
        if (tile.getClass() == TileEntityFurnace.class)
            ArchiveFurnace.afterSmelt((TileEntityFurnace) tile);
    }

    public static void walkOnBlock(Object block, Object world, Object pos, Object entity) {
        // Only a BlockTNT walked on by a living entity is forwarded; items and other entities do
        // nothing.
        if (block instanceof BlockTNT && entity instanceof EntityLivingBase)
            ArchiveFurnace.walk(
                    (BlockTNT) block, (World) world, (BlockPos) pos, (EntityLivingBase) entity);
    }
}
