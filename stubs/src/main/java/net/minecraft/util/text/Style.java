// Stand-in for the host API (1.12.2): the style of a text component.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold;
    private Boolean italic;

    /**
     * Returns only this style's own color; the game's style falls back to its parent's when unset.
     */
    public TextFormatting func_150215_a() {
        return color;
    }

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public boolean func_150223_b() {
        return bold != null && bold;
    }

    public boolean func_150242_c() {
        return italic != null && italic;
    }

    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        if (color != null) {
            sb.append(color);
        }
        if (func_150223_b()) {
            sb.append(TextFormatting.BOLD);
        }
        if (func_150242_c()) {
            sb.append(TextFormatting.ITALIC);
        }
        return sb.toString();
    }

    public Style func_150232_l() {
        Style copy = new Style();
        copy.color = color;
        copy.bold = bold;
        copy.italic = italic;
        return copy;
    }
}
