/*
 * Checks that the skill screen syncs with the server when opened and that clicking a skill's node
 * buys it. A click before the sync arrives buys nothing. Afterwards the client checks its own
 * copy's experience and the skill's parent before sending, and the server takes the price and
 * syncs the result back to the client player. Launcher.tick(1) after each click gives the messages
 * time to travel.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.skills.Skill;
import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.client.GuiRBoDSkills;
import ru.belvoro.rbod.skills.client.SkillTreeView;

/** The skill screen: its sync on opening and a click on a node buying the skill through its message. */
public class ClientMoreSkillsTest extends ModTest {
    static Minecraft mc;
    static EntityPlayerSP me;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        ClientMoreReceiversTest.join();
        mc = ClientEffectsTest.mc;
        me = ClientEffectsTest.me;
    }

    /** Presses and releases the mouse over the skill's node, at the screen's first view. */
    private static void clickNode(GuiScreen screen, Skill skill) throws Exception {
        // A fresh SkillTreeView gives node positions for the screen's first view, before any
        // scrolling. The 256 by 202 panel is centred, and the tree starts 16,17 inside it: on a
        // 456 by 302 screen the base point is 116,67, before the node's own offset.
        SkillTreeView view = new SkillTreeView();
        int x = (screen.field_146294_l - 256) / 2 + 16 + (int) Math.round(view.screenX(skill.x));
        int y = (screen.field_146295_m - 202) / 2 + 17 + (int) Math.round(view.screenY(skill.y));
        Method press = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        Method release = GuiScreen.class.getDeclaredMethod("func_146286_b", int.class, int.class, int.class);
        press.setAccessible(true);
        release.setAccessible(true);
        // Press then release at the same point, as a real click would send.
        press.invoke(screen, x, y, 0);
        release.invoke(screen, x, y, 0);
    }

    @Test
    public void h18ClickingANodeBuysTheSkillOnceTheScreenHasSynced() throws Exception {
        player.func_71023_q(300);
        mc.func_147108_a(new GuiRBoDSkills());
        GuiScreen screen = mc.field_71462_r;
        assertFalse(SkillData.get(me).clientReady);
        clickNode(screen, Skill.MINER);
        Launcher.tick(1);
        assertTrue("the opening sync came back", SkillData.get(me).clientReady);
        assertFalse(SkillData.get(player).miner);

        clickNode(screen, Skill.MINER);
        Launcher.tick(1);
        assertFalse("the client sees too little experience and sends nothing", SkillData.get(player).miner);
        assertEquals(300, ExperiencePoints.current(player));

        me.func_71023_q(300);
        clickNode(screen, Skill.ORE_EXPERT);
        Launcher.tick(1);
        assertEquals("its parent is missing", 300, ExperiencePoints.current(player));
        clickNode(screen, Skill.MINER);
        Launcher.tick(1);
        assertTrue(SkillData.get(player).miner);
        assertEquals(50, ExperiencePoints.current(player));
        assertTrue("the sync reaches the client's copy", SkillData.get(me).miner);
        mc.func_147108_a(null);
    }
}
