// Stand-in for the host API (1.12.2): the font renderer (draws nothing; every character is 6 pixels wide).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer implements net.minecraft.client.resources.IResourceManagerReloadListener {
    protected final ResourceLocation field_111273_g;

    public FontRenderer(GameSettings gameSettingsIn, ResourceLocation location, TextureManager textureManagerIn, boolean anyCharacter) {
        this.field_111273_g = location;
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return this.func_175065_a(text, x, y, color, true);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return this.func_175065_a(text, (float) x, (float) y, color, false);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        return text == null ? 0 : (int) x + this.func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Formatting codes take no width here, and unlike Minecraft a bold code does not widen
            // the characters after it.
            if (c == '\u00a7' && i + 1 < text.length()) {
                ++i;
            } else {
                width += this.func_78263_a(c);
            }
        }
        return width;
    }

    public int func_78263_a(char character) {
        return character == '\u00a7' ? -1 : 6;
    }

    public String func_78269_a(String text, int width) {
        return this.func_78262_a(text, width, false);
    }

    public String func_78262_a(String text, int width, boolean reverse) {
        StringBuilder out = new StringBuilder();
        int used = 0;
        int start = reverse ? text.length() - 1 : 0;
        int step = reverse ? -1 : 1;
        for (int i = start; i >= 0 && i < text.length(); i += step) {
            // Unlike Minecraft, which gives no width to the code letter after a section sign here,
            // that letter is counted 6 wide in this stub.
            int w = this.func_78263_a(text.charAt(i));
            if (w > 0 && used + w > width) {
                break;
            }
            used += Math.max(w, 0);
            if (reverse) {
                out.insert(0, text.charAt(i));
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }

    /**
     * Unlike Minecraft, the formatting codes in force at a break are not carried over to the start
     * of the next wrapped line.
     */
    public List<String> func_78271_c(String str, int wrapWidth) {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : str.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && this.func_78256_a(candidate) > wrapWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
                while (this.func_78256_a(line.toString()) > wrapWidth && line.length() > 1) {
                    String head = this.func_78269_a(line.toString(), wrapWidth);
                    if (head.isEmpty()) {
                        head = line.substring(0, 1);
                    }
                    lines.add(head);
                    line = new StringBuilder(line.substring(head.length()));
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

}
