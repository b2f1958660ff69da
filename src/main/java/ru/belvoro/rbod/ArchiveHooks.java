/*
 * Static callbacks that patched game classes call at the points where they were rewritten. Each
 * takes the value the original code was about to use, plus the object involved, and returns the
 * adjusted value or runs a side effect. Furnace, wetness, animal, sponge and crafting behaviour is
 * handed off to ArchiveFurnace, ArchiveWetness, ArchiveAnimals, ArchiveSponge and CraftingStudy.
 * Only an exact TileEntityFurnace or ContainerFurnace is altered, so subclasses keep the values
 * they asked for.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockTNT;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.world.ArchiveSponge;

public final class ArchiveHooks {
    private ArchiveHooks() {}
    public static boolean immediate(boolean value, Block block) { return value && !(block instanceof BlockDynamicLiquid); }
    public static int furnaceSize(int requested, TileEntityFurnace furnace) { return furnace.getClass() == TileEntityFurnace.class ? 12 : requested; }
    /**
     * Only an exact TileEntityFurnace asks ArchiveFurnace for a per-tick speed, from its world,
     * its position and slot 1. Any subclass gets 1, which makes burn and cook reproduce the
     * original one-step change.
     */
    private static int speed(TileEntityFurnace f) { return f.getClass() == TileEntityFurnace.class ? ArchiveFurnace.processSpeed(f.func_145831_w(), f.func_174877_v(), f.func_70301_a(1)) : 1; }
    /**
     * The incoming value has already had 1 taken off, so adding it back and removing speed gives a
     * net step of speed, floored at 0. For example, 99 with speed 3 gives 97.
     */
    public static int burn(int burnTime, TileEntityFurnace f) { return Math.max(0, burnTime + 1 - speed(f)); }
    /**
     * This mirrors burn for cook time: the incoming value already had 1 added, so 51 with speed 3
     * gives 53, capped at 200.
     */
    public static int cook(int cookTime, TileEntityFurnace f) { return Math.min(200, cookTime - 1 + speed(f)); }
    public static int transfer(int slotIndex, Container c) { return slotIndex >= 39 && slotIndex < 48 && c.getClass() == ContainerFurnace.class ? 2 : slotIndex; }
    public static void study(Container c, InventoryPlayer inventory) { CraftingStudy.install(inventory.field_70458_d, c); }
    public static boolean wet(boolean vanilla, Entity e) { return vanilla || ArchiveWetness.remaining(e) > 0; }
    public static boolean inWater(boolean vanilla, Entity e) { if (vanilla) ArchiveWetness.soak(e, 200); return vanilla; }
    public static boolean despawn(boolean n, EntityAnimal a) { return n || ArchiveAnimals.isTemporary(a); }
    /**
     * Up to 200 ticks the value is halved and rounded up, so 150 gives 75. Above 200, 100 is
     * subtracted, so 201 gives 101. Both branches meet at 100 for 200, so the curve has no jump.
     */
    public static int sleepFade(int ticks) { return ticks <= 200 ? (ticks + 1) / 2 : ticks - 100; }

    public static void spongePlaced(Block block, World world, int x, int y, int z) {
        if (block == Blocks.field_150360_v && !world.field_72995_K && world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() != Blocks.field_150354_m)
            world.func_175684_a(new BlockPos(x, y, z), block, 1);
    }
    public static void spongeTick(Block block, World world, int x, int y, int z) { if (block == Blocks.field_150360_v) ArchiveSponge.update(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z))); }
    public static void walk(Block block, World world, int x, int y, int z, Entity stepping) {
        // ArchiveFurnace.walk primes and removes the TNT only on the server, for a stepping entity
        // for which func_70027_ad is true, and only while the block at the position is still this
        // block, so a repeat call after removal does nothing.
        if (block instanceof BlockTNT && stepping instanceof EntityLivingBase)
            ArchiveFurnace.walk((BlockTNT) block, world, new BlockPos(x, y, z), (EntityLivingBase) stepping);
    }
}
