/*
 * Client-side slab rotation. A registered key binding is polled on every keyboard and mouse input
 * event. When it reports a press, the game is focused with no screen open, and the crosshair is on
 * an existing RBoD slab, a tokened request is sent through SlabRotationNetwork. The request
 * carries the targeted face, held slot and stack, in-block hit offsets and sneak state.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.play.client.CPacketHeldItemChange;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDSlabs;
import ru.belvoro.rbod.net.SlabRotationNetwork;

@SideOnly(Side.CLIENT)
public final class RBoDSlabRotationClient {
  private final KeyBinding rotate = new KeyBinding("key.rbod.rotate_slab", 19, "key.categories.rbod");
  /**
   * Per-instance counter, pre-incremented so tokens start at 1.
   */
  private long token;

  public RBoDSlabRotationClient() {
    ClientRegistry.registerKeyBinding(rotate);
  }

  @SubscribeEvent
  public void onKey(InputEvent.KeyInputEvent e) {
    rotateSlab();
  }

  /**
   * Polling from both handlers lets the binding fire whether it is bound to a key or to a mouse
   * button.
   */
  @SubscribeEvent
  public void onMouse(InputEvent.MouseInputEvent e) {
    rotateSlab();
  }

  private void rotateSlab() {
    // Returns at once when the binding reports no press, which is the usual case for unrelated
    // input.
    if (!rotate.func_151468_f()) return;

    Minecraft minecraft = Minecraft.func_71410_x();
    // Also stops while a screen is open or the window lacks focus, so keys typed into a screen
    // never rotate a slab.
    if (!RBoDConfig.combinableSlabs || minecraft.field_71439_g == null || minecraft.field_71441_e == null || minecraft.field_71462_r != null || !minecraft.field_71415_G) return;

    RayTraceResult rayTrace = minecraft.field_71476_x;
    // Needs a block hit with a hit vector, and RBoDSlabs.existing must find a slab there; misses
    // and entity hits send nothing.
    if (rayTrace == null || rayTrace.field_72313_a != RayTraceResult.Type.BLOCK || rayTrace.field_72307_f == null || RBoDSlabs.existing(minecraft.field_71441_e, rayTrace.func_178782_a().func_177958_n(), rayTrace.func_178782_a().func_177956_o(), rayTrace.func_178782_a().func_177952_p()) == null) return;

    // The held-slot sync goes out before the request, in the same order as placement.
    minecraft.func_147114_u().func_147297_a(new CPacketHeldItemChange(minecraft.field_71439_g.field_71071_by.field_70461_c));
    // The face travels as its index, and the hit offsets are relative to the block corner, in the
    // same form the placement request uses.
    SlabRotationNetwork.Request request = new SlabRotationNetwork.Request(minecraft.field_71439_g.field_71093_bK, rayTrace.func_178782_a().func_177958_n(), rayTrace.func_178782_a().func_177956_o(), rayTrace.func_178782_a().func_177952_p(), rayTrace.field_178784_b.func_176745_a(), minecraft.field_71439_g.field_71071_by.field_70461_c, minecraft.field_71439_g.func_184614_ca(), (float) (rayTrace.field_72307_f.field_72450_a - rayTrace.func_178782_a().func_177958_n()), (float) (rayTrace.field_72307_f.field_72448_b - rayTrace.func_178782_a().func_177956_o()), (float) (rayTrace.field_72307_f.field_72449_c - rayTrace.func_178782_a().func_177952_p()), minecraft.field_71439_g.func_70093_af()); request.token = ++token;
    SlabRotationNetwork.request(request);
  }
}
