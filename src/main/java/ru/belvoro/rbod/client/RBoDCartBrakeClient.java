/*
 * Reports the brake key state to the server while the player rides an EntityMinecartGeared. It
 * sends a request when the cart or key state changes, and otherwise every fifth tick. When the
 * player is not riding such a cart, its state resets and nothing is sent.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.entity.EntityMinecartGeared;
import ru.belvoro.rbod.net.CartBrakeNetwork;

@SideOnly(Side.CLIENT)
public final class RBoDCartBrakeClient {
	private EntityMinecartGeared last;
	private boolean pressed;
	/**
	 * Ticks since the last request; it advances only while cart and key state are unchanged.
	 */
	private int heartbeat;

	@SubscribeEvent
	public void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		EntityMinecartGeared cart = mc.field_71439_g != null && mc.field_71439_g.func_184187_bx() instanceof EntityMinecartGeared
				? (EntityMinecartGeared) mc.field_71439_g.func_184187_bx() : null;
		// The brake key only counts while no screen is open and the game has focus.
		boolean down = cart != null && mc.field_71462_r == null && mc.field_71415_G
				&& mc.field_71474_y.field_74314_A.func_151470_d();
		if (cart == null) {
			// Not riding a geared cart: reset and send nothing.
			last = null;
			pressed = false;
			heartbeat = 0;
			return;
		}
		// Send on cart or key changes, otherwise every fifth tick as a heartbeat.
		if (cart != last || down != pressed || ++heartbeat >= 5) {
			// The rider's field_71093_bK is sent with the cart id.
			CartBrakeNetwork.request(mc.field_71439_g.field_71093_bK, cart.func_145782_y(), down);
			last = cart;
			pressed = down;
			heartbeat = 0;
		}
	}
}
