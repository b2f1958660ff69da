/*
 * Calls the client proxy's receivers directly, as the mod's message handlers would, against the
 * client world that ClientEffectsTest.openClientWorld sets up. Each test sends messages to a
 * target that does not match and then to the one that does, and checks that only the matching
 * message changes state.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntityPig;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** The client proxy's packet receivers, as the mod's message handlers call them. */
public class ClientPacketsTest extends ModTest {
    static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        ClientEffectsTest.openClientWorld();
        mc = ClientEffectsTest.mc;
    }

    @Test
    public void h1WetnessReachesTheMatchingClientEntityOnly() {
        EntityPig pig = new EntityPig(mc.field_71441_e);
        mc.field_71441_e.func_72838_d(pig);
        // With the first argument 1 the pig stays dry, and so it does with the right id but a
        // random UUID. Only 0 with the pig's own id and UUID sets 50 remaining, so the id and the
        // UUID must both match.
        RBoDMod.proxy.receiveWetness(1, pig.func_145782_y(), pig.func_110124_au(), 50);
        assertEquals(0, ArchiveWetness.remaining(pig));
        RBoDMod.proxy.receiveWetness(0, pig.func_145782_y(), java.util.UUID.randomUUID(), 50);
        assertEquals(0, ArchiveWetness.remaining(pig));
        RBoDMod.proxy.receiveWetness(0, pig.func_145782_y(), pig.func_110124_au(), 50);
        assertEquals(50, ArchiveWetness.remaining(pig));
    }

    @Test
    public void h1StaminaReachesTheLocalPlayerOnly() {
        int before = ArchivePlayerRules.stamina(mc.field_71439_g);
        // An entity id one past the local player's is ignored; only the player's own id moves its
        // stamina to 7 below the earlier value.
        RBoDMod.proxy.receiveStamina(mc.field_71439_g.func_145782_y() + 1, 0, before - 7);
        assertEquals(before, ArchivePlayerRules.stamina(mc.field_71439_g));
        RBoDMod.proxy.receiveStamina(mc.field_71439_g.func_145782_y(), 0, before - 7);
        assertEquals(before - 7, ArchivePlayerRules.stamina(mc.field_71439_g));
    }
}
