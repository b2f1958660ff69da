/*
 * Client-side half of slab placement. When the local player interacts with the block under the
 * crosshair, the hit point inside that block is worked out and RBoDSlabs is asked for a placement
 * plan. If there is a plan, or the player is sneaking, a held-slot sync and a tokened request are
 * sent through CombinedSlabNetwork. The boolean result tells the caller whether the interaction
 * was taken over.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketHeldItemChange;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDSlabs;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.net.CombinedSlabNetwork;

@SideOnly(Side.CLIENT)
public final class RBoDSlabPlacementClient {
  private RBoDSlabPlacementClient() {}

  /**
   * Pre-incremented before each request, so the first token sent is 1; shared by every call on
   * this client.
   */
  private static long nextToken;

  public static boolean place(PlayerInteractEvent e) {
    Minecraft minecraft = Minecraft.func_71410_x();
    RayTraceResult rayTrace = minecraft.field_71476_x;
    // Bails out unless the event belongs to the local player and targets exactly the block the
    // crosshair ray hit, because the hit offsets below come from that ray.
    if (minecraft.field_71439_g != e.getEntityPlayer() || rayTrace == null || rayTrace.field_72307_f == null || rayTrace.func_178782_a().func_177958_n() != e.getPos().func_177958_n() || rayTrace.func_178782_a().func_177956_o() != e.getPos().func_177956_o() || rayTrace.func_178782_a().func_177952_p() != e.getPos().func_177952_p()) return false;
    ItemStack item = e.getEntityPlayer().func_184614_ca();

    // Hit point relative to the block corner, e.g. a hit at x 10.25 on block x 10 gives 0.25.
    float hitX = (float) (rayTrace.field_72307_f.field_72450_a - e.getPos().func_177958_n());
    float hitY = (float) (rayTrace.field_72307_f.field_72448_b - e.getPos().func_177956_o());
    float hitZ = (float) (rayTrace.field_72307_f.field_72449_c - e.getPos().func_177952_p());
    boolean sneaking = e.getEntityPlayer().func_70093_af();
    RBoDSlabs.Plan plan = RBoDSlabs.plan(e.getWorld(), e.getPos().func_177958_n(), e.getPos().func_177956_o(), e.getPos().func_177952_p(), e.face, hitX, hitY, hitZ, sneaking, e.getEntityPlayer().field_70177_z, item);
    // Sneaking forwards the request even without a plan; otherwise no plan means the event is not
    // handled.
    if (!sneaking && plan == null) return false;

    // The selected hotbar slot is sent ahead of the request, so the server-side slot matches the
    // slot index carried in it.
    minecraft.func_147114_u().func_147297_a(new CPacketHeldItemChange(e.getEntityPlayer().field_71071_by.field_70461_c));
    CombinedSlabNetwork.Request request = new CombinedSlabNetwork.Request(e.getEntityPlayer().field_71093_bK, e.getPos().func_177958_n(), e.getPos().func_177956_o(), e.getPos().func_177952_p(), e.face, e.getEntityPlayer().field_71071_by.field_70461_c, item, hitX, hitY, hitZ, sneaking); request.token = ++nextToken;
    CombinedSlabNetwork.request(request);
    // The arm swing plays only when a plan exists, so a sneaking request without a plan gives no
    // swing.
    if (plan != null) e.getEntityPlayer().func_184609_a(EnumHand.MAIN_HAND);

    return true;
  }
}
