/*
 * Re-runs the pick-block key while the player's container is a ContainerQuiverPlayer, and only in
 * creative, then sends the stack in the selected hotbar slot to the server. Both input handlers
 * call pickBlock, so any mouse or key event can trigger it. pickBlock drains every queued press of
 * the pick-block binding, handling each press once.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Slot;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.inventory.ContainerQuiverPlayer;

@SideOnly(Side.CLIENT)
public final class RBoDCreativePickClient {
    @SubscribeEvent
    public void onMouse(InputEvent.MouseInputEvent event) {
        pickBlock();
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent event) {
        pickBlock();
    }

    private void pickBlock() {
        Minecraft mc = Minecraft.func_71410_x();
        // Returns early until the player, world and controller all exist, because every later step
        // dereferences them.
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71442_b == null) return;
        // Only acts with no screen open and the game focused; then only in creative mode and while
        // no hand is active.
        if (mc.field_71462_r != null || !mc.field_71415_G) return;
        if (!mc.field_71439_g.field_71075_bZ.field_75098_d || mc.field_71439_g.func_184587_cr()) return;
        if (!(mc.field_71439_g.field_71069_bz instanceof ContainerQuiverPlayer)) return;

        // Each call consumes one queued press. The continue statements drop a press that cannot be
        // handled while still draining the rest.
        while (mc.field_71474_y.field_74322_I.func_151468_f()) {
            if (mc.field_71476_x == null) continue;
            // ForgeHooks.onPickBlock places the picked stack in the inventory and returns false
            // when nothing was picked, so there is nothing to send.
            if (!ForgeHooks.onPickBlock(mc.field_71476_x, mc.field_71439_g, mc.field_71441_e)) continue;
            Slot slot = mc.field_71439_g.field_71069_bz.func_75147_a(
                    mc.field_71439_g.field_71071_by,
                    mc.field_71439_g.field_71071_by.field_70461_c);
            if (slot == null) continue;
            // Pushes the updated slot's stack and container slot number through the controller so
            // the server sees the same inventory.
            mc.field_71442_b.func_78761_a(slot.func_75211_c(), slot.field_75222_d);
        }
    }
}
