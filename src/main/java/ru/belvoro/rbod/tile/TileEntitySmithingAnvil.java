/*
 * Holds one smithing workpiece on an anvil and handles server-side player use: interact checks the
 * player and block, cools a blank that needs it, then takes, places or hammers depending on the
 * held item and sneaking. hammer throttles strikes with lastStrike, wears the hammer, and swaps
 * the blank for a steel ingot when SteelWork.strike reports it done. All notices share one
 * lastNotice throttle. Every change goes through changed() and syncPlayer(), and the state reaches
 * clients through the NBT update tag and packet built from the same writer.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.smithing.Smithing;
import ru.belvoro.rbod.smithing.SteelWork;

public final class TileEntitySmithingAnvil extends TileEntity implements ITickable {
    private ItemStack workpiece;
    /**
     * A value of -1 means no strike yet; this value is saved in NBT, while lastNotice is only kept
     * in memory.
     */
    private long lastStrike = -1;
    private long lastNotice = -1;

    public ItemStack getWorkpiece() { return workpiece; }

    public void interact(EntityPlayer player) {
        // Acts only on the server, for a player in the same world, while this entity still sits at
        // its own position on the anvil block, and within a squared distance of 64 (8 blocks) from
        // the block center.
        if (field_145850_b == null || field_145850_b.field_72995_K || player.field_70170_p != field_145850_b || field_145850_b.func_175625_s(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())) != this
                || field_145850_b.func_180495_p(new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())).func_177230_c() != Smithing.anvil
                || player.func_70092_e(func_174877_v().func_177958_n()+0.5, func_174877_v().func_177956_o()+0.5, func_174877_v().func_177952_p()+0.5) > 64) return;
        ItemStack held = player.func_184614_ca();
        long now = Smithing.now(field_145850_b);
        // Cools first, so the take and hammer paths below see the current heat, and syncs if
        // cooling changed the stack.
        if (!Legacy.empty(workpiece) && workpiece.func_77973_b() == Smithing.blank && SteelWork.coolIfNeeded(workpiece, now)) changed();
        // An empty hand or sneaking always means take, so sneaking with a hammer or blank never
        // strikes or places.
        if (Legacy.empty(held) || player.func_70093_af()) { take(player); return; }
        if (held.func_77973_b() == Smithing.blank) {
            if (!Legacy.empty(workpiece)) { notice(player, "occupied", now); return; }
            if (held.func_190916_E() <= 0) return;
            // Moves exactly one item. For example, a held stack of 3 leaves 1 on the anvil and 2
            // in the hand.
            workpiece = held.func_77946_l(); workpiece.func_190920_e(1); held.func_190918_g(1);
            // When the last item was moved, the selected slot is overwritten with
            // Legacy.stack(null).
            if (held.func_190926_b()) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(null));
            SteelWork.coolIfNeeded(workpiece, now);
            Legacy.playSoundEffect(field_145850_b, func_174877_v().func_177958_n()+0.5, func_174877_v().func_177956_o()+1.0, func_174877_v().func_177952_p()+0.5, "random.anvil_land", 0.3f, 1.4f);
            changed(); syncPlayer(player); return;
        }
        if (held.func_77973_b() == Smithing.hammer) { hammer(player, held, now); return; }
        notice(player, "use", now);
    }

    private void hammer(EntityPlayer player, ItemStack held, long now) {
        if (Legacy.empty(workpiece)) { notice(player, "empty", now); return; }
        if (workpiece.func_77973_b() != Smithing.blank || workpiece.func_190916_E() != 1) { notice(player, "take", now); return; }
        if (!SteelWork.isHot(workpiece, now)) { notice(player, "cold", now); return; }
        // Strikes less than STRIKE_INTERVAL (8) time units after the previous one are dropped silently. For example,
        // with lastStrike 100, now 105 is ignored and 108 strikes. If the clock reads earlier than
        // lastStrike, the strike goes through.
        if (lastStrike >= 0 && now >= lastStrike && now - lastStrike < Smithing.STRIKE_INTERVAL) return;
        lastStrike = now;
        boolean finished = SteelWork.strike(workpiece);
        // A finished blank is replaced by a new one-item steel ingot stack, not by a changed
        // blank.
        if (finished) workpiece = new ItemStack(Smithing.steelIngot);
        // Creative players never wear the hammer. When damage breaks it, the selected slot is
        // cleared.
        if (!player.field_71075_bZ.field_75098_d) {
            held.func_77972_a(1, player);
            if (held.func_190916_E() <= 0) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(null));
        }
        Legacy.playSoundEffect(field_145850_b, func_174877_v().func_177958_n()+0.5, func_174877_v().func_177956_o()+1.0, func_174877_v().func_177952_p()+0.5, "random.anvil_use", 0.55f, finished ? 1.2f : 0.9f);
        Smithing.sparks(field_145850_b, func_174877_v().func_177958_n()+0.5, func_174877_v().func_177956_o()+1.06, func_174877_v().func_177952_p()+0.5, false);
        changed(); syncPlayer(player);
    }

    private void take(EntityPlayer player) {
        if (Legacy.empty(workpiece)) return;
        // Goes straight into the hand only when the hand is empty and the count fits one stack.
        // Otherwise SteelWork.store is tried, and on failure the workpiece stays put and only a
        // "space" notice is sent.
        if (Legacy.empty(player.func_184614_ca()) && workpiece.func_190916_E() <= workpiece.func_77976_d()) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(workpiece.func_77946_l()));
        else if (!SteelWork.store(player.field_71071_by, workpiece, -1)) { notice(player, "space", Smithing.now(field_145850_b)); return; }
        workpiece = null; changed(); syncPlayer(player);
    }

    /**
     * Clears the workpiece without notifying clients and returns what was held, which may be null.
     */
    public ItemStack removeForDrop() { ItemStack r = workpiece; workpiece = null; func_70296_d(); return r; }
    /**
     * The server tick re-cools only a blank whose metadata is 1, and syncs only when coolIfNeeded
     * reports a change.
     */
    @Override public void func_73660_a() { if (field_145850_b != null && !field_145850_b.field_72995_K && !Legacy.empty(workpiece) && workpiece.func_77973_b() == Smithing.blank && workpiece.func_77960_j() == 1 && SteelWork.coolIfNeeded(workpiece, Smithing.now(field_145850_b))) changed(); }
    private void changed() { func_70296_d(); if (field_145850_b != null) Legacy.notifyBlock(field_145850_b, new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())); }
    private void syncPlayer(EntityPlayer player) { player.field_71071_by.func_70296_d(); if (player.field_71070_bA != null) player.field_71070_bA.func_75142_b(); }
    /**
     * All keys share one throttle of 20 time units. For example, after a notice at 100, one at 110
     * is dropped and one at 120 is sent. A clock that moved backwards resets it.
     */
    private void notice(EntityPlayer player, String key, long now) { if (lastNotice < 0 || now < lastNotice || now - lastNotice >= 20) { lastNotice = now; Smithing.tell(player, key); } }
    /**
     * The key is removed when the anvil is empty, so the reader's missing-key branch yields null.
     */
    @Override public NBTTagCompound func_189515_b(NBTTagCompound tag) { super.func_189515_b(tag); if (!Legacy.empty(workpiece)) tag.func_74782_a("Workpiece", workpiece.func_77955_b(new NBTTagCompound())); else tag.func_82580_o("Workpiece"); tag.func_74772_a("LastStrike", lastStrike); return tag; }
    /**
     * The type 10 check requires a compound tag. A stack with a count of 0 or less is treated as
     * no workpiece, and a missing LastStrike falls back to -1.
     */
    @Override public void func_145839_a(NBTTagCompound tag) { super.func_145839_a(tag); workpiece = tag.func_150297_b("Workpiece", 10) ? new ItemStack(tag.func_74775_l("Workpiece")) : null; if (!Legacy.empty(workpiece) && workpiece.func_190916_E() <= 0) workpiece = null; lastStrike = tag.func_74764_b("LastStrike") ? tag.func_74763_f("LastStrike") : -1; }
    /**
     * The packet carries the full saved state, so onDataPacket can reuse the normal NBT reader.
     */
    @Override public SPacketUpdateTileEntity func_189518_D_() { NBTTagCompound tag = new NBTTagCompound(); func_189515_b(tag); return new SPacketUpdateTileEntity(func_174877_v(), 1, tag); }
    /**
     * After loading the packet on the client, Legacy.notifyBlock is called so the block reacts to
     * the new workpiece.
     */
    @SideOnly(Side.CLIENT) @Override public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) { func_145839_a(packet.func_148857_g()); if (field_145850_b != null) Legacy.notifyBlock(field_145850_b, new BlockPos(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p())); }
    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
}
