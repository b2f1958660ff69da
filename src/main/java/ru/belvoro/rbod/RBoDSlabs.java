/*
 * Decides and performs placement of mixed slabs that share one block space, either as two
 * horizontal halves or as a vertical pair. A lowest-priority interaction handler sends client
 * right-clicks with a supported item to the proxy. On the server it cancels clicks that
 * CombinedSlabNetwork claims. plan reads the target through existing, picks the cell and half with
 * fillable and fill, and returns a Plan. commit then rechecks that Plan against the world on the
 * server, places the block under snapshot capture and fires the Forge place event. If any check
 * fails, it rolls the block and the held stack back.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.block.BlockCombinedSlab;
import ru.belvoro.rbod.compat.ForgeDirection;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.net.CombinedSlabNetwork;
import ru.belvoro.rbod.slab.SlabState;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

public final class RBoDSlabs
{
        /**
         * Runs at lowest priority so that other handlers have already had their chance to cancel
         * the event or deny item use before this reads those flags.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void onInteract(PlayerInteractEvent event)
        {
                // On the server, a right-click for which consumeNativeClick returns true is
                // cancelled here. This happens before the cancellation and config checks below, so
                // it is dropped even when combinable slabs are switched off.
                if (!event.getWorld().field_72995_K &&
                    event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK &&
                    CombinedSlabNetwork.consumeNativeClick(event.getEntityPlayer(), event.x, event.y, event.z))
                {
                        event.setCanceled(true);
                        return;
                }

                if (event.isCanceled() || event.useItem == Event.Result.DENY || !RBoDConfig.combinableSlabs)
                        return;

                // Only the client side continues past this point, and only for a right-click while
                // holding a main-hand item that SlabState.supports.
                if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK ||
                    !event.getWorld().field_72995_K ||
                    !SlabState.supports(event.getEntityPlayer().func_184614_ca()))
                        return;

                // The event is cancelled only when the proxy reports that it handled the
                // placement; otherwise normal item use goes on.
                if (RBoDMod.proxy.placeCombinedSlab(event))
                        event.setCanceled(true);
        }

        /**
         * Immutable result of plan: the block position to place at and the complete SlabState the
         * cell should hold afterwards.
         */
        public static final class Plan
        {
                public final int x;

                public final int y;

                public final int z;

                public final SlabState state;

                public Plan(int x, int y, int z, SlabState state)
                {
                        this.x = x;
                        this.y = y;
                        this.z = z;
                        this.state = state;
                }
        }

        /**
         * Reads the slab contents at a position as a SlabState. Returns null when the position is
         * outside the 0..255 height range, not loaded, or not a single slab this code can merge
         * with.
         */
        public static SlabState existing(World world, int x, int y, int z)
        {
                if (y < 0 || y > 255 || !world.func_175667_e(new BlockPos(x, y, z)))
                        return null;

                Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();

                // A combined slab already stores its own state, which is returned as is.
                if (block == RBoDMod.combinedSlab)
                        return BlockCombinedSlab.state(world, x, y, z);

                int metadata = Legacy.meta(world, x, y, z);
                Item item = Item.func_150898_a(block);

                // A plain block qualifies only if it is a BlockSlab whose default state is not an
                // opaque cube, has no tile entity for its state, and has an item form.
                if (!(block instanceof BlockSlab) ||
                    block.func_176223_P().func_185914_p() ||
                    block.hasTileEntity(Legacy.state(block, metadata)) ||
                    item == null)
                        return null;

                // The stack takes the block's dropped damage value for this state, so each variant
                // keeps its own damage when stacks are compared later.
                ItemStack stack = new ItemStack(item, 1, block.func_180651_a(Legacy.state(block, metadata)));

                if (!SlabState.supports(stack))
                        return null;

                // Metadata bit 8 marks the upper half. A plain slab becomes an axis-0 state with
                // the stack in slot 0 when the bit is clear and in slot 1 when it is set; the
                // other slot stays empty. For example, metadata 9 has bit 8 set and gives (0,
                // null, stack).
                return new SlabState(0, (metadata & 8) == 0 ? stack : null, (metadata & 8) != 0 ? stack : null);
        }

        /**
         * True when the cell holds a half-filled slab whose orientation matches the request: axis
         * 0 for horizontal placement, any non-zero axis for vertical. The comparison parses as
         * (state.axis != 0) == vertical.
         */
        private static boolean fillable(SlabState state, boolean vertical)
        {
                return state != null && !state.full() && state.axis != 0 == vertical;
        }

        /**
         * Builds the plan that fills the vacant half of an existing half slab with the held item.
         * A combined slab accepts any supported item directly.
         */
        private static Plan fill(World world, int x, int y, int z, SlabState state, ItemStack held)
        {
                if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == RBoDMod.combinedSlab)
                        return new Plan(x, y, z, state.add(held));

                int occupied = state.occupied();
                Block block = state.block(occupied);

                // A plain slab topped with the same slab is left to the vanilla double slab
                if (block == Block.func_149634_a(held.func_77973_b()) && state.damage(occupied) == held.func_77960_j())
                        return null;

                // A different block or damage value turns the plain slab into a combined one that
                // holds both.
                return new Plan(x, y, z, state.add(held));
        }

        /**
         * Works out where a click would put a slab and what that cell would then contain, or
         * returns null when this code should not handle the click. It tries the clicked cell
         * first, then the neighbour the face points to, and only then a fresh vertical slab in a
         * replaceable neighbour. A fresh horizontal slab is always left to normal placement.
         */
        public static Plan plan(World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ, boolean vertical, float yaw, ItemStack held)
        {
                if (!SlabState.supports(held) || face < 0 || face > 5 || y < 0 || y > 255 || !world.func_175667_e(new BlockPos(x, y, z)))
                        return null;

                SlabState state = existing(world, x, y, z);

                // A half slab in the clicked cell is filled only when the click lands on the face
                // its vacant half opens onto; a click on any other face moves on to the
                // neighbouring cell.
                if (fillable(state, vertical) && face == state.face(state.vacant()))
                        return fill(world, x, y, z, state, held);

                Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();

                // A Blocks.field_150431_aC block whose low three metadata bits are zero is placed
                // into directly and treated as a click on face 1. Any other non-replaceable block
                // moves the target one step along the clicked face.
                if (block == Blocks.field_150431_aC && (Legacy.meta(world, x, y, z) & 7) < 1)
                        face = 1;
                else if (!block.func_176200_f(world, new BlockPos(x, y, z)))
                {
                        ForgeDirection direction = ForgeDirection.getOrientation(face);

                        x += direction.offsetX;
                        y += direction.offsetY;
                        z += direction.offsetZ;
                }

                // Stepping can leave the height range or reach an unloaded area, so the bounds are
                // checked again.
                if (y < 0 || y > 255 || !world.func_175667_e(new BlockPos(x, y, z)))
                        return null;

                state = existing(world, x, y, z);

                // In the neighbouring cell, a matching half slab is filled whatever face was
                // clicked.
                if (fillable(state, vertical))
                        return fill(world, x, y, z, state, held);

                // All that remains is a new vertical slab, which needs vertical mode and a
                // replaceable target.
                if (!vertical || !world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_176200_f(world, new BlockPos(x, y, z)))
                        return null;

                int axis;
                int half;

                // Side faces fix the axis: faces 4 and 5 give axis 1, faces 2 and 3 give axis 2.
                // The odd face of each pair (5 or 3) puts the slab in half 0 and the even face in
                // half 1.
                if (face == 4 || face == 5)
                {
                        axis = 1;
                        half = face == 5 ? 0 : 1;
                }

                else if (face == 2 || face == 3)
                {
                        axis = 2;
                        half = face == 3 ? 0 : 1;
                }

                else
                {
                        // Clicked on top or bottom: the hit point, then the player's yaw, picks the axis
                        float horizontalX = Math.abs(hitX - 0.5F);
                        float horizontalZ = Math.abs(hitZ - 0.5F);
                        // The axis follows whichever horizontal hit offset from the centre is
                        // larger. For example, hitX 0.9 and hitZ 0.6 give offsets 0.4 and 0.1, so
                        // axis 1, and since hitX is not below 0.5 the slab goes in half 1. On an
                        // exact tie, such as a centre hit, the yaw decides: yaw 90 gives axis 1
                        // and yaw 0 gives axis 2.
                        boolean alongX = horizontalX > horizontalZ || horizontalX == horizontalZ && Math.abs(Math.sin(yaw * Math.PI / 180.0D)) > Math.abs(Math.cos(yaw * Math.PI / 180.0D));

                        axis = alongX ? 1 : 2;
                        half = alongX ? hitX < 0.5F ? 0 : 1 : hitZ < 0.5F ? 0 : 1;
                }

                // The new state holds the item in the chosen half and leaves the other half empty.
                return new Plan(x, y, z, new SlabState(axis, half == 0 ? held : null, half == 1 ? held : null));
        }

        /**
         * Places a plan on the server using the player's main-hand stack and returns true only if
         * the block, its tile state and the stack change all stick. The plan is checked anew here,
         * so a plan that no longer fits the world or the held item is refused without any change.
         */
        public static boolean commit(World world, EntityPlayer player, ItemStack held, Plan plan, int face)
        {
                if (world.field_72995_K || plan == null || RBoDMod.combinedSlab == null || world.captureBlockSnapshots ||
                    !world.func_175667_e(new BlockPos(plan.x, plan.y, plan.z)) ||
                    !world.func_175660_a(player, new BlockPos(plan.x, plan.y, plan.z)) ||
                    !player.func_175151_a(new BlockPos(plan.x, plan.y, plan.z), EnumFacing.func_82600_a(face), Legacy.stack(held)) ||
                    held != player.func_184614_ca() || !SlabState.supports(held))
                        return false;

                SlabState previous = existing(world, plan.x, plan.y, plan.z);

                // incoming is a single-item copy of the held stack. It is used for the comparisons
                // below and for the placement sound, unaffected by later changes to held.
                ItemStack incoming = held.func_77946_l();
                incoming.func_190920_e(1);

                // With no slab there, the plan must be a half, the cell replaceable, and incoming
                // equal to the plan's occupied half. With a half slab there, the plan must be full
                // on the same axis, keep the existing half unchanged, and put incoming in the
                // vacant half.
                if (previous == null)
                {
                        if (plan.state.full() || !world.func_180495_p(new BlockPos(plan.x, plan.y, plan.z)).func_177230_c().func_176200_f(world, new BlockPos(plan.x, plan.y, plan.z)) ||
                            !ItemStack.func_77989_b(Legacy.stack(incoming), Legacy.stack(plan.state.stack(plan.state.occupied()))))
                                return false;
                }

                else if (previous.full() || previous.axis != plan.state.axis || !plan.state.full() ||
                         !ItemStack.func_77989_b(Legacy.stack(previous.stack(previous.occupied())), Legacy.stack(plan.state.stack(previous.occupied()))) ||
                         !ItemStack.func_77989_b(Legacy.stack(incoming), Legacy.stack(plan.state.stack(previous.vacant()))))
                        return false;

                // newHalf is the half this placement adds; a negative value means there is no such
                // half, and the placement is refused.
                int newHalf = previous == null ? plan.state.occupied() : previous.vacant();

                if (newHalf < 0)
                        return false;

                // Only the new half's box, moved to the block position, must be free of entities;
                // an entity standing in the existing half does not block placement.
                AxisAlignedBB box = SlabState.bounds(plan.state.axis, newHalf)
                                .func_72317_d(plan.x, plan.y, plan.z);

                if (!world.func_72855_b(box))
                        return false;

                // The snapshot of the cell as it was lets a failure restore the old block, and it
                // is also passed to the place event.
                BlockSnapshot snapshot = BlockSnapshot.getBlockSnapshot(world, new BlockPos(plan.x, plan.y, plan.z), 3);
                ItemStack original = held.func_77946_l();
                // Only snapshots added after this index belong to this placement; earlier entries
                // are left alone.
                int captureStart = world.capturedBlockSnapshots.size();
                boolean success = false;

                try
                {
                        // Capture is on while the block is set, so the world records a snapshot
                        // and defers the usual notification, which is sent by hand after success.
                        // Every return false inside this try still runs the finally block, which
                        // rolls back because success is still false.
                        world.captureBlockSnapshots = true;

                        if (!world.func_180501_a(new BlockPos(plan.x, plan.y, plan.z), Legacy.state(RBoDMod.combinedSlab, plan.state.metadata()), 3))
                                return false;

                        TileEntityCombinedSlab tile = (TileEntityCombinedSlab) world.func_175625_s(new BlockPos(plan.x, plan.y, plan.z));

                        if (tile == null)
                                return false;

                        tile.set(plan.state);
                        world.captureBlockSnapshots = false;

                        BlockEvent.PlaceEvent event = ForgeEventFactory.onPlayerBlockPlace(player, snapshot, ForgeDirection.getOrientation(face).facing(), EnumHand.MAIN_HAND);

                        // Listeners may cancel the event, swap or alter the held stack, or change
                        // the block, metadata or tile state, and any of these fails the placement.
                        // tile.state() is compared by reference, so the tile must still hold the
                        // very plan.state object.
                        if (event.isCanceled() ||
                            held != player.func_184614_ca() ||
                            !ItemStack.func_77989_b(Legacy.stack(original), Legacy.stack(held)) ||
                            world.func_180495_p(new BlockPos(plan.x, plan.y, plan.z)).func_177230_c() != RBoDMod.combinedSlab ||
                            Legacy.meta(world, plan.x, plan.y, plan.z) != plan.state.metadata() ||
                            tile.state() != plan.state)
                                return false;

                        // Creative players keep their item.
                        if (!player.field_71075_bZ.field_75098_d)
                                held.func_190918_g(1);

                        success = true;
                }

                finally
                {
                        world.captureBlockSnapshots = false;

                        // Trims the capture list back to its size on entry, removing only entries
                        // added during this call.
                        while (world.capturedBlockSnapshots.size() > captureStart)
                                world.capturedBlockSnapshots.remove(world.capturedBlockSnapshots.size() - 1);

                        // On any failure, put the old block back and restore the held stack
                        if (!success)
                        {
                                // The restore runs with restoringBlockSnapshots set. The previous
                                // flag value is put back afterwards, even if restore throws.
                                boolean restoring = world.restoringBlockSnapshots;
                                world.restoringBlockSnapshots = true;

                                try
                                {
                                        snapshot.restore(true, false);
                                }

                                finally
                                {
                                        world.restoringBlockSnapshots = restoring;
                                }

                                // Count, damage and a copy of the NBT are reset from original,
                                // undoing both the shrink and any listener changes while keeping
                                // the same held object.
                                held.func_190920_e(original.func_190916_E());
                                held.func_77964_b(original.func_77960_j());
                                held.func_77982_d(original.func_77978_p() == null ? null : original.func_77978_p().func_74737_b());
                        }
                }

                // Reached only on success, since every failure returns from inside the try. Sends
                // the block update deferred during capture, from the replaced block to the
                // combined slab's default state, then updates lighting.
                world.markAndNotifyBlock(new BlockPos(plan.x, plan.y, plan.z), null, snapshot.getReplacedBlock(), RBoDMod.combinedSlab.func_176223_P(), 3);
                world.func_175664_x(new BlockPos(plan.x, plan.y, plan.z));
                Block material = Block.func_149634_a(incoming.func_77973_b());
                // The sound comes from incoming's block: its place sound at (volume + 1) / 2 and
                // pitch × 0.8, played at the block centre.
                Legacy.playSoundEffect(world, plan.x + 0.5D, plan.y + 0.5D, plan.z + 0.5D,
                                       material.func_185467_w().func_185841_e(),
                                       (material.func_185467_w().func_185843_a() + 1.0F) / 2.0F,
                                       material.func_185467_w().func_185847_b() * 0.8F);
                player.field_71071_by.func_70296_d();
                // A stack emptied by this placement is replaced in the main hand with the empty
                // stack.
                if (held.func_190916_E() == 0)
                        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);

                return true;
        }
}
