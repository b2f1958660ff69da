/*
 * Groups furnace and TNT behaviour, from event handlers and from static hooks called elsewhere.
 * snipFuse and walk handle TNT; processSpeed gives a cooking multiplier; afterSmelt ejects smelted
 * TNT. installTray depends on a machine of SIZE slots: 0 to 2 are the usual furnace slots, 3 to 11
 * the tray, with slot 2 as the output that afterSmelt reads and spends. TRAY_START is the menu
 * size that installTray expects before it adds slots.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.inventory.ContainerProcessor;
import ru.belvoro.rbod.item.ModItems;

/**
 * Furnace and TNT tweaks: shears snip the fuse of primed TNT, furnaces cook
 * faster near a sleeping player or on tallow, furnace menus get a tray row,
 * smelted TNT is thrown out primed, and burning walkers set off TNT.
 */
public final class ArchiveFurnace {

    /** Slot count of a furnace menu before the tray row is added. */
    public static final int TRAY_START = 39;
    /** Inventory size of a machine that has a tray. */
    public static final int SIZE = 12;

    /** Hitting primed TNT with shears removes it and gives the block back. */
    @SubscribeEvent
    public void snipFuse(AttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        // Needs a live primed TNT, a player for whom func_175149_v is false, and
        // Items.field_151097_aZ in the main hand.
        if (!(event.getTarget() instanceof EntityTNTPrimed) || event.getTarget().field_70128_L
                || player.func_175149_v()
                || player.func_184614_ca().func_77973_b() != Items.field_151097_aZ) return;
        // Cancelled on both sides so the hit does no normal attack; the rest is server-side only.
        event.setCanceled(true);
        if (player.field_70170_p.field_72995_K) return;
        EntityTNTPrimed tnt = (EntityTNTPrimed) event.getTarget();
        tnt.func_70106_y();
        tnt.func_184185_a(SoundEvents.field_187646_bt, 0.8F, 0.7F);
        tnt.func_184185_a(SoundEvents.field_187571_bR, 1.0F, 1.0F);
        tnt.field_70170_p.func_175718_b(2001, tnt.func_180425_c(),
                Block.func_176210_f(Blocks.field_150335_W.func_176223_P()));
        // No block comes back when field_75098_d is set on the player's field_71075_bZ, or when
        // doTileDrops is off.
        if (!player.field_71075_bZ.field_75098_d
                && tnt.field_70170_p.func_82736_K().func_82766_b("doTileDrops")) {
            tnt.func_70099_a(new ItemStack(Blocks.field_150335_W), 0.0F);
        }
    }

    /** Cooking speed multiplier: 30 while a player sleeps nearby, 10 on
     *  tallow fuel, otherwise 1. */
    public static int processSpeed(World world, BlockPos pos, ItemStack fuel) {
        if (world != null) {
            for (EntityPlayer player : world.field_73010_i) {
                // The box reaches 16 blocks sideways and 8 up or down: a furnace at (0,64,0)
                // covers x and z from -16 to 16 and y from 56 to 72. A sleeping player in range
                // gives 30, whatever the fuel.
                if (player.func_70608_bn() && player.func_174813_aQ()
                        .func_186668_a(pos.func_177958_n() - 16, pos.func_177956_o() - 8, pos.func_177952_p() - 16,
                                pos.func_177958_n() + 16, pos.func_177956_o() + 8, pos.func_177952_p() + 16)) {
                    return 30;
                }
            }
        }
        // Speed 10 only for ModItems.tallow; a null world skips the player search.
        return !fuel.func_190926_b() && fuel.func_77973_b() == ModItems.tallow ? 10 : 1;
    }

    /** Adds the tray row when a furnace menu opens. */
    @SubscribeEvent
    public void opened(PlayerContainerEvent.Open event) {
        installTray(event.getContainer());
    }

    /** Appends a row of nine tray slots to a furnace or processor menu whose
     *  machine has {@link #SIZE} slots; returns whether it did. */
    public static boolean installTray(Container container) {
        // Only exact ContainerFurnace menus, but any ContainerProcessor.
        if (!(container instanceof ContainerProcessor) && container.getClass() != ContainerFurnace.class) return false;
        // After installation the menu holds 48 slots, so this check stops a second tray from being
        // added.
        if (container.field_75151_b.size() != TRAY_START) return false;
        IInventory machine = container.func_75139_a(0).field_75224_c;
        // The machine is taken from slot 0's inventory, and only 12-slot machines get a tray.
        if (machine.func_70302_i_() != SIZE) return false;
        // Move the player inventory slots down to make room for the tray row.
        for (int i = 3; i < container.field_75151_b.size(); i++) {
            container.func_75139_a(i).field_75221_f += 20;
        }
        // Tray slots are machine slots 3 to 11.
        for (int i = 0; i < 9; i++) {
            // Tray slots sit at x 8, 26, … 152 and y 73.
            Slot slot = new Slot(machine, 3 + i, 8 + i * 18, 73);
            // Each slot's index equals its place in the list, 39 to 47.
            slot.field_75222_d = container.field_75151_b.size();
            container.field_75151_b.add(slot);
            // Keeps field_75153_a the same length as the slot list.
            container.field_75153_a.add(ItemStack.field_190927_a);
        }
        return true;
    }

    /** Smelted TNT leaves the furnace as primed TNT thrown out of its front. */
    public static void afterSmelt(TileEntityFurnace furnace) {
        ItemStack output = furnace.func_70301_a(2);
        World world = furnace.func_145831_w();
        if (world == null || world.field_72995_K
                || output.func_77973_b() != Item.func_150898_a(Blocks.field_150335_W)) return;
        BlockPos pos = furnace.func_174877_v();
        IBlockState state = world.func_180495_p(pos);
        // The facing is read from the furnace block state, so any other block at pos stops the
        // ejection.
        if (!(state.func_177230_c() instanceof BlockFurnace)) return;
        BlockPos front = pos.func_177972_a(state.func_177229_b(BlockFurnace.field_176447_a));
        EntityTNTPrimed tnt = new EntityTNTPrimed(world,
                front.func_177958_n() + 0.5, front.func_177956_o() + 1.0, front.func_177952_p() + 0.5, null);
        // Motion follows the facing: front one block east gives x 0.1 and z 0, plus 0.2 upward.
        tnt.field_70159_w = 0.1 * (front.func_177958_n() - pos.func_177958_n());
        tnt.field_70181_x = 0.2;
        tnt.field_70179_y = 0.1 * (front.func_177952_p() - pos.func_177952_p());
        tnt.func_184534_a(80);
        // One TNT is taken from the output only if the world accepted the entity; otherwise it
        // stays in slot 2.
        if (world.func_72838_d(tnt)) {
            furnace.func_70298_a(2, 1);
            world.func_184133_a(null, pos, SoundEvents.field_187904_gd,
                    SoundCategory.BLOCKS, 1.0F, 1.0F);
        }
    }

    /** A burning walker sets off the TNT block it steps on. */
    public static void walk(BlockTNT block, World world, BlockPos pos, EntityLivingBase walker) {
        // Only on the server, and only while func_70027_ad holds for the walker.
        if (world.field_72995_K || !walker.func_70027_ad()) return;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() != block) return;
        // Detonates using a state with field_176246_a set to true and the walker as igniter, then
        // clears the block.
        block.func_180692_a(world, pos, state.func_177226_a(BlockTNT.field_176246_a, true), walker);
        world.func_175698_g(pos);
    }
}
