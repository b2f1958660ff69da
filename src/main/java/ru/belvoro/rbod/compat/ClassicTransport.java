/*
 * Hooks that change how pistons, falling blocks and boats move entities and blocks. A block on a
 * falling-block base can be kept in place by a neighbouring Blocks.field_150320_F, with the check
 * deferred while neighbours are unloaded. Entities moved by a non-sticky piston are pushed once
 * per piston tile, tracked by the launched map. A falling-type block finished by such a piston can
 * become an EntityFallingBlock with velocity instead of being placed. Boats that would count as
 * submerged are treated as floating and given upward motion.
 */
package ru.belvoro.rbod.compat;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ClassicTransport {
    /**
     * Maps each piston tile to the entity ids it has already launched, so an entity is launched at
     * most once per piston tile. Weak keys let an entry go once nothing else holds the piston
     * tile.
     */
    private static final Map<TileEntityPiston, Set<Integer>> launched = new WeakHashMap<>();

    private ClassicTransport() {
    }

    public static boolean heldByStickyPiston(Object world, Object target) {
        World level = (World) world;
        BlockPos position = (BlockPos) target;
        // Nothing holds the block unless the block below passes BlockFalling.func_185759_i.
        if (!BlockFalling.func_185759_i(level.func_180495_p(position.func_177977_b())))
            return false;

        boolean unloaded = false;
        // Returns true at the first loaded neighbour whose block is Blocks.field_150320_F.
        // Unloaded neighbours are only noted, so a sticky block beside them cannot be ruled out.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos neighbor = position.func_177972_a(facing);
            if (!level.func_175667_e(neighbor)) {
                unloaded = true;
                continue;
            }
            if (level.func_180495_p(neighbor).func_177230_c() == Blocks.field_150320_F)
                return true;
        }

        // If the answer is uncertain, the block is rescheduled with a delay of 20 and held for now
        // by returning true; a fully loaded neighbourhood without a match gives false.
        if (unloaded)
            level.func_175684_a(position, level.func_180495_p(position).func_177230_c(), 20);
        return unloaded;
    }

    public static Object boatStatus(Object status, Object boat) {
        if (status != EntityBoat.Status.UNDER_FLOWING_WATER
                && status != EntityBoat.Status.UNDER_WATER)
            return status;
        EntityBoat target = (EntityBoat) boat;
        // The extra 0.04 upward motion is applied only when func_184186_bw() is true; the status
        // still becomes IN_WATER either way.
        if (target.func_184186_bw())
            target.field_70181_x += 0.04;
        return EntityBoat.Status.IN_WATER;
    }

    public static void moveEntity(
            Object entity, Object type, double x, double y, double z, Object tile) {
        Entity target = (Entity) entity;
        TileEntityPiston piston = (TileEntityPiston) tile;
        // The move always happens; the launch below is only added on top of it.
        target.func_70091_d((MoverType) type, x, y, z);
        if (!target.field_70170_p.field_72995_K && piston.func_145868_b()) {
            IBlockState state = piston.func_174927_b();
            if (state.func_177230_c().isStickyBlock(state))
                return;
            // Set.add returns false for an id already present, so repeated calls for the same
            // piston tile and entity return here without another push.
            if (!launched
                    .computeIfAbsent(piston, value -> new HashSet<>())
                    .add(target.func_145782_y()))
                return;
            EnumFacing facing = piston.func_174930_e();
            // The velocity is the piston facing's unit offsets, with 0.1 extra upward; a facing of
            // up, for example, adds (0, 1.1, 0).
            target.func_70024_g(
                    facing.func_82601_c(),
                    facing.func_96559_d() + 0.1,
                    facing.func_82599_e());
            target.field_70133_I = true;
            if (target instanceof EntityPlayer)
                target.field_70170_p.func_184148_a(null,
                        target.field_70165_t, target.field_70163_u, target.field_70161_v,
                        Legacy.sound("rbod:random.boing"), SoundCategory.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * Falls back to plain placement unless a non-sticky-check piston tile (func_145868_b true)
     * finishes a BlockFalling without a tile entity and the next block along the facing is loaded
     * and passes BlockFalling.func_185759_i.
     */
    public static boolean finishBlock(
            Object world, Object target, Object stateObject, int flags, Object tile) {
        World level = (World) world;
        BlockPos position = (BlockPos) target;
        IBlockState state = (IBlockState) stateObject;
        TileEntityPiston piston = (TileEntityPiston) tile;
        Block block = state.func_177230_c();
        if (!piston.func_145868_b()
                || !(block instanceof BlockFalling)
                || block.hasTileEntity(state)) {
            return level.func_180501_a(position, state, flags);
        }

        EnumFacing facing = piston.func_174930_e();
        BlockPos support = position.func_177972_a(facing);
        if (!level.func_175667_e(support)
                || !BlockFalling.func_185759_i(level.func_180495_p(support)))
            return level.func_180501_a(position, state, flags);

        // The position is cleared to Blocks.field_150350_a first; if that set fails, nothing is
        // spawned and false is returned.
        if (!level.func_180501_a(position, Blocks.field_150350_a.func_176223_P(), flags))
            return false;
        // When field_72995_K is true, the cleared position is left as is and no entity is spawned.
        if (level.field_72995_K)
            return true;

        EntityFallingBlock falling = new EntityFallingBlock(
                level,
                position.func_177958_n() + 0.5,
                position.func_177956_o(),
                position.func_177952_p() + 0.5,
                state);
        falling.field_145812_b = 1;
        falling.field_70159_w = facing.func_82601_c();
        falling.field_70181_x = facing.func_96559_d() + 0.1;
        falling.field_70179_y = facing.func_82599_e();
        falling.field_70133_I = true;
        if (block == Blocks.field_150467_bQ)
            falling.func_145806_a(true);
        // If spawning fails, the original state is placed back so the block is not lost.
        if (level.func_72838_d(falling))
            return true;
        return level.func_180501_a(position, state, flags);
    }
}
