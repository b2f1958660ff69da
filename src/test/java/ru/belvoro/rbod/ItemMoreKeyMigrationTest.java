/*
 * Checks how the client moves the skills key off its old binding, in two ways. Class setup writes
 * a game folder with a moved key already saved and the migration marked done in config. It boots
 * the client on that folder and swaps the in-game chat for one that records each line's text into
 * notices. The first test drives ticks and fresh ClientProxyS sessions. The second calls the pure
 * SkillKeyBindings.migrate directly.
 */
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
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.skills.client.ClientProxyS;
import ru.belvoro.rbod.skills.client.SkillKeyBindings;

/** The skills key moved off the old binding at the first client tick, once per installation, and read back at the next start. */
public class ItemMoreKeyMigrationTest extends ModTest {
    /**
     * Shared by both tests and never cleared, so a size check counts every notice printed since
     * the client booted.
     */
    private static final List<String> notices = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        // The game's folder as a first start left it: the key moved to G and saved, the migration marked done.
        run = Files.createTempDirectory("rbod").toFile();
        Files.write(new File(run, "options.txt").toPath(), "key_key.rbod.skills:34\n".getBytes(StandardCharsets.UTF_8));
        new File(run, "config").mkdirs();
        Files.write(new File(run, "config/rbodskills-client.cfg").toPath(), "client {\n    B:keyMigration130=true\n}\n".getBytes(StandardCharsets.UTF_8));
        // Booting must come after both files are written, because the client reads options and
        // config at start.
        player = Launcher.boot(Side.CLIENT, run);
        final Minecraft mc = Minecraft.func_71410_x();
        // The overriding method records the plain text of each line it is handed instead of
        // showing it.
        final GuiNewChat chat = new GuiNewChat(mc) {
            @Override
            public void func_146227_a(ITextComponent line) {
                notices.add(line.func_150260_c());
            }
        };
        // Replacing the in-game GUI is what routes chat output to the recording chat, since its
        // getter returns that object.
        mc.field_71456_v = new GuiIngame(mc) {
            @Override
            public GuiNewChat func_146158_b() {
                return chat;
            }
        };
    }

    @Test
    public void f2MovedKeyIsReadBackAtTheNextStartAndAnOldKeyMovesOnce() throws Exception {
        // The first client tick falls within these two, but the config already marks the migration
        // done, so the saved 34 stays and no notice is printed.
        Launcher.tick(2);
        assertEquals("the moved key is read back and kept", 34, ClientProxyS.keyOpenSkills.func_151463_i());
        assertTrue(notices.isEmpty());

        // An installation whose older version saved the old binding.
        File fresh = Files.createTempDirectory("rbod").toFile();
        // configure points this session at the new, empty folder before the old key is forced, so
        // its first tick sees an installation that was never migrated.
        ClientProxyS firstSession = new ClientProxyS();
        firstSession.configure(fresh);
        ClientProxyS.keyOpenSkills.func_151462_b(SkillKeyBindings.OLD_KEY);
        firstSession.tick();
        assertEquals(SkillKeyBindings.DEFAULT_KEY, ClientProxyS.keyOpenSkills.func_151463_i());
        assertEquals(Collections.singletonList("rbodskills.key.notice"), notices);
        // The options file is read from the booted folder, not the new one, because the moved key
        // is saved through the running client's options.
        String saved = new String(Files.readAllBytes(new File(run, "options.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("key_key.rbod.skills:" + SkillKeyBindings.DEFAULT_KEY));

        // This session reuses the folder where the first tick recorded the migration. Setting the
        // old key again now stands for the player's own choice, which tick keeps without a second
        // notice.
        ClientProxyS nextSession = new ClientProxyS();
        nextSession.configure(fresh);
        ClientProxyS.keyOpenSkills.func_151462_b(SkillKeyBindings.OLD_KEY);
        nextSession.tick();
        assertEquals("a player's own choice is kept later", SkillKeyBindings.OLD_KEY, ClientProxyS.keyOpenSkills.func_151463_i());
        assertEquals(1, notices.size());
    }

    @Test
    public void f2MigrationTakesTheFirstFreeKeyAndLeavesOtherKeysAlone() {
        // When the old key is moved, a key listed in the taken array is skipped; with 47 and 19
        // taken, the result is 34.
        assertEquals(34, SkillKeyBindings.migrate(SkillKeyBindings.OLD_KEY, new int[] {47, 19}, false));
        // Every key the migration may pick, passed as taken.
        int[] all = {47, 34, 35, 36, 37, 48, 49, 22, 21, 46, 44, 45, 50, 23, 24, 25, 38};
        assertEquals("nothing free: unbound", 0, SkillKeyBindings.migrate(SkillKeyBindings.DEFAULT_KEY, all, false));
        // A key other than the old one is returned as it is, even with nothing taken: 30 stays 30.
        assertEquals(30, SkillKeyBindings.migrate(30, new int[0], false));
    }
}
