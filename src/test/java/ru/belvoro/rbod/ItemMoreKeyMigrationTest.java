package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.skills.client.ClientProxyS;
import ru.belvoro.rbod.skills.client.SkillKeyBindings;

/** The skills key moved off the old binding at the first client tick, once per installation. */
public class ItemMoreKeyMigrationTest extends ModTest {
    private static final List<String> notices = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        final Minecraft mc = Minecraft.func_71410_x();
        // The game keeps options.txt in its own folder: here the run folder.
        GameSettings options = new GameSettings(mc, run);
        options.field_74324_K = mc.field_71474_y.field_74324_K;
        mc.field_71474_y = options;
        final GuiNewChat chat = new GuiNewChat(mc) {
            @Override
            public void func_146227_a(ITextComponent line) {
                notices.add(line.func_150260_c());
            }
        };
        mc.field_71456_v = new GuiIngame(mc) {
            @Override
            public GuiNewChat func_146158_b() {
                return chat;
            }
        };
        // The binding as an older version saved it.
        ClientProxyS.keyOpenSkills.func_151462_b(SkillKeyBindings.OLD_KEY);
    }

    @Test
    public void f2OldSkillsKeyMovesOnceAndThePlayerIsToldOnce() throws Exception {
        Launcher.tick(2);
        assertEquals(SkillKeyBindings.DEFAULT_KEY, ClientProxyS.keyOpenSkills.func_151463_i());
        assertEquals(Collections.singletonList("rbodskills.key.notice"), notices);
        String saved = new String(Files.readAllBytes(new File(run, "options.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("key_key.rbod.skills:" + SkillKeyBindings.DEFAULT_KEY));
        assertTrue(new Configuration(new File(run, "config/rbodskills-client.cfg")).get("client", "keyMigration130", false).getBoolean(false));

        ClientProxyS nextSession = new ClientProxyS();
        nextSession.configure(new File(run, "config"));
        ClientProxyS.keyOpenSkills.func_151462_b(SkillKeyBindings.OLD_KEY);
        nextSession.tick();
        assertEquals("a player's own choice is kept later", SkillKeyBindings.OLD_KEY, ClientProxyS.keyOpenSkills.func_151463_i());
        assertEquals(1, notices.size());
    }

    @Test
    public void f2MigrationTakesTheFirstFreeKeyAndLeavesOtherKeysAlone() {
        assertEquals(34, SkillKeyBindings.migrate(SkillKeyBindings.OLD_KEY, new int[] {47, 19}, false));
        int[] all = {47, 34, 35, 36, 37, 48, 49, 22, 21, 46, 44, 45, 50, 23, 24, 25, 38};
        assertEquals("nothing free: unbound", 0, SkillKeyBindings.migrate(SkillKeyBindings.DEFAULT_KEY, all, false));
        assertEquals(30, SkillKeyBindings.migrate(30, new int[0], false));
    }
}
