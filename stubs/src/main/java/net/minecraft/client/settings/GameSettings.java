// Stand-in for the host API (1.12.2): the game options, read from and written to the options file.
package net.minecraft.client.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.world.EnumDifficulty;

public class GameSettings {
    private static final String[] KEY_NAMES = {
        "NONE", "ESCAPE", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "MINUS", "EQUALS", "BACK", "TAB",
        "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "LBRACKET", "RBRACKET", "RETURN", "LCONTROL", "A", "S",
        "D", "F", "G", "H", "J", "K", "L", "SEMICOLON", "APOSTROPHE", "GRAVE", "LSHIFT", "BACKSLASH", "Z", "X", "C", "V",
        "B", "N", "M", "COMMA", "PERIOD", "SLASH", "RSHIFT", "MULTIPLY", "LMENU", "SPACE", "CAPITAL", "F1", "F2", "F3",
        "F4", "F5", "F6", "F7", "F8", "F9", "F10", "NUMLOCK", "SCROLL", "NUMPAD7", "NUMPAD8", "NUMPAD9", "SUBTRACT",
        "NUMPAD4", "NUMPAD5", "NUMPAD6", "ADD", "NUMPAD1", "NUMPAD2", "NUMPAD3", "NUMPAD0", "DECIMAL"
    };

    public boolean field_74347_j = true;
    public boolean field_74337_g;
    public int field_74362_aa;
    public int field_74335_Z;
    public EnumDifficulty field_74318_M = EnumDifficulty.NORMAL;
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
    public KeyBinding[] field_74324_K;
    protected Minecraft field_74317_L;
    private File field_74354_ai;

    public GameSettings(Minecraft mcIn, File mcDataDir) {
        // The game's array holds every control plus mod bindings; only these three are loaded and
        // saved here.
        this.field_74324_K = new KeyBinding[] {this.field_74314_A, this.field_151445_Q, this.field_74322_I};
        this.field_74317_L = mcIn;
        this.field_74354_ai = new File(mcDataDir, "options.txt");
        this.func_74300_a();
    }

    public GameSettings() {
        this.field_74324_K = new KeyBinding[] {this.field_74314_A, this.field_151445_Q, this.field_74322_I};
    }

    public static String func_74298_c(int key) {
        // The game translates mouse button names through language keys; fixed English text is
        // returned here.
        if (key < 0) {
            switch (key) {
                case -100:
                    return "LMB";
                case -99:
                    return "RMB";
                case -98:
                    return "MMB";
                default:
                    return "Button " + (key + 101);
            }
        }
        // The game asks LWJGL for codes below 256 and shows higher ones as characters; here
        // unlisted codes read "Key n".
        return key < KEY_NAMES.length ? KEY_NAMES[key] : "Key " + key;
    }

    public void func_74300_a() {
        if (this.field_74354_ai == null || !this.field_74354_ai.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.field_74354_ai), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon);
                String value = line.substring(colon + 1);
                try {
                    if (name.equals("fancyGraphics")) {
                        this.field_74347_j = "true".equals(value);
                    } else if (name.equals("anaglyph3d")) {
                        this.field_74337_g = "true".equals(value);
                    } else if (name.equals("particles")) {
                        this.field_74362_aa = Integer.parseInt(value);
                    } else if (name.equals("guiScale")) {
                        this.field_74335_Z = Integer.parseInt(value);
                    } else if (name.equals("difficulty")) {
                        // The game wraps a too-large number around the difficulty list; here it
                        // throws and the line is skipped.
                        this.field_74318_M = EnumDifficulty.values()[Integer.parseInt(value)];
                    } else {
                        for (KeyBinding binding : this.field_74324_K) {
                            if (name.equals("key_" + binding.func_151464_g())) {
                                binding.func_151462_b(Integer.parseInt(value));
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    // A bad line is skipped, as the game does.
                }
            }
            KeyBinding.func_74508_b();
        } catch (IOException e) {
            // An unreadable file leaves the defaults.
        }
    }

    /**
     * The game also writes a version line and sends the settings to the server; this stub does
     * neither.
     */
    public void func_74303_b() {
        if (this.field_74354_ai == null) {
            return;
        }
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(this.field_74354_ai), StandardCharsets.UTF_8))) {
            writer.println("fancyGraphics:" + this.field_74347_j);
            writer.println("anaglyph3d:" + this.field_74337_g);
            writer.println("particles:" + this.field_74362_aa);
            writer.println("guiScale:" + this.field_74335_Z);
            writer.println("difficulty:" + this.field_74318_M.ordinal());
            for (KeyBinding binding : this.field_74324_K) {
                writer.println("key_" + binding.func_151464_g() + ":" + binding.func_151463_i());
            }
        } catch (IOException e) {
            // The game logs and goes on.
        }
    }
}
