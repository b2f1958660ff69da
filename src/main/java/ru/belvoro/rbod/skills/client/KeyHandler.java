/*
 * Each client tick end, advances the proxy and then polls the skill key binding directly, reading
 * either the keyboard or a mouse button. The raw press state and whether a screen may open go to
 * an Edge detector, so the skill GUI opens only on the tick the key first goes down.
 */
package ru.belvoro.rbod.skills.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import ru.belvoro.rbod.skills.RBoDSkillsAddon;

/**
 * Opens the skill screen from the skill key binding.
 * <p>
 * A held key opens one screen.
 */
@SideOnly(Side.CLIENT)
public class KeyHandler {
    private final ClientProxyS proxy;
    private final SkillKeyBindings.Edge edge = new SkillKeyBindings.Edge();

    public KeyHandler() {
        this((ClientProxyS) RBoDSkillsAddon.proxy);
    }

    public KeyHandler(ClientProxyS proxy) {
        this.proxy = proxy;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps proxy.tick and the key poll to once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        proxy.tick();

        Minecraft mc = Minecraft.func_71410_x();
        // Positive codes are keyboard keys; mouse buttons are stored as button - 100.
        int code = ClientProxyS.keyOpenSkills == null ? 0 : ClientProxyS.keyOpenSkills.func_151463_i();
        boolean down = code > 0 && code < 256 && Keyboard.isCreated() && Keyboard.isKeyDown(code);
        // A code of -100 reads mouse button 0 and -99 reads button 1; a code of 0 or any other
        // out-of-range value leaves down false.
        if (code < 0 && code + 100 >= 0 && Mouse.isCreated() && code + 100 < Mouse.getButtonCount()) {
            down = Mouse.isButtonDown(code + 100);
        }

        boolean canOpen = mc.field_71439_g != null && mc.field_71441_e != null && mc.field_71462_r == null && mc.field_71415_G;
        if (edge.open(down, canOpen)) {
            mc.func_147108_a(new GuiRBoDSkills());
        }
    }
}
