// Stand-in for the host API (1.12.2): a text field with real text editing (draws nothing).
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final int field_175208_g;
    private final FontRenderer field_146211_a;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String field_146216_j = "";
    private int field_146217_k = 32;
    private int field_146214_l;
    private boolean field_146215_m = true;
    private boolean field_146212_n = true;
    private boolean field_146213_o;
    private boolean field_146226_p = true;
    private int field_146225_q;
    private int field_146224_r;
    private int field_146223_s;
    private int field_146222_t = 14737632;
    private boolean field_146220_v = true;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
        this.field_175208_g = componentId;
        this.field_146211_a = fontrendererObj;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = par5Width;
        this.field_146219_i = par6Height;
    }

    public void func_146178_a() {
        ++this.field_146214_l;
    }

    public String func_146179_b() {
        return this.field_146216_j;
    }

    public void func_146191_b(String textToWrite) {
        StringBuilder filtered = new StringBuilder();
        for (char c : textToWrite.toCharArray()) {
            if (c != '\u00a7' && c >= ' ' && c != 127) {
                filtered.append(c);
            }
        }
        String insert = filtered.toString();
        int start = Math.min(this.field_146224_r, this.field_146223_s);
        int end = Math.max(this.field_146224_r, this.field_146223_s);
        int room = this.field_146217_k - this.field_146216_j.length() + (end - start);
        if (room < insert.length()) {
            insert = insert.substring(0, Math.max(room, 0));
        }
        // No validator is consulted and no responder is told before the text is replaced, unlike
        // Minecraft's field.
        this.field_146216_j = this.field_146216_j.substring(0, start) + insert + this.field_146216_j.substring(end);
        this.func_146190_e(start + insert.length());
    }

    public void func_146175_b(int num) {
        if (this.field_146216_j.isEmpty()) {
            return;
        }
        if (this.field_146223_s != this.field_146224_r) {
            this.func_146191_b("");
            return;
        }
        boolean backwards = num < 0;
        int start = Math.max(backwards ? this.field_146224_r + num : this.field_146224_r, 0);
        int end = Math.min(backwards ? this.field_146224_r : this.field_146224_r + num, this.field_146216_j.length());
        this.field_146216_j = this.field_146216_j.substring(0, start) + this.field_146216_j.substring(end);
        this.func_146190_e(start);
    }

    public void func_146182_d(int num) {
        this.func_146190_e(this.field_146223_s + num);
    }

    public void func_146190_e(int pos) {
        this.field_146224_r = Math.max(0, Math.min(pos, this.field_146216_j.length()));
        this.func_146199_i(this.field_146224_r);
    }

    public void func_146196_d() {
        this.func_146190_e(0);
    }

    public void func_146202_e() {
        this.func_146190_e(this.field_146216_j.length());
    }

    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!this.field_146213_o) {
            return false;
        }
        // Unlike Minecraft's field, no Ctrl shortcuts (select all, copy, cut, paste, word jumps or
        // word deletes) and no Shift selection are handled, so each key only moves the cursor or
        // edits.
        switch (keyCode) {
            case 14:
                if (this.field_146226_p) {
                    this.func_146175_b(-1);
                }
                return true;
            case 199:
                this.func_146196_d();
                return true;
            case 203:
                this.func_146182_d(-1);
                return true;
            case 205:
                this.func_146182_d(1);
                return true;
            case 207:
                this.func_146202_e();
                return true;
            case 211:
                if (this.field_146226_p) {
                    this.func_146175_b(1);
                }
                return true;
            default:
                if (typedChar != '\u00a7' && typedChar >= ' ' && typedChar != 127) {
                    if (this.field_146226_p) {
                        this.func_146191_b(Character.toString(typedChar));
                    }
                    return true;
                }
                return false;
        }
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h
                && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
        if (this.field_146212_n) {
            this.func_146195_b(inside);
        }
        if (this.field_146213_o && inside && mouseButton == 0) {
            int offset = mouseX - this.field_146209_f;
            if (this.field_146215_m) {
                offset -= 4;
            }
            String visible = this.field_146211_a.func_78269_a(this.field_146216_j.substring(this.field_146225_q), this.func_146200_o());
            this.func_146190_e(this.field_146211_a.func_78269_a(visible, offset).length() + this.field_146225_q);
            return true;
        }
        return false;
    }

    public void func_146194_f() {
    }

    public void func_146203_f(int length) {
        this.field_146217_k = length;
        if (this.field_146216_j.length() > length) {
            this.field_146216_j = this.field_146216_j.substring(0, length);
        }
    }

    public boolean func_146181_i() {
        return this.field_146215_m;
    }

    public void func_146205_d(boolean enableBackgroundDrawingIn) {
        this.field_146215_m = enableBackgroundDrawingIn;
    }

    public void func_146193_g(int color) {
        this.field_146222_t = color;
    }

    public void func_146195_b(boolean isFocusedIn) {
        if (isFocusedIn && !this.field_146213_o) {
            this.field_146214_l = 0;
        }
        this.field_146213_o = isFocusedIn;
    }

    public boolean func_146206_l() {
        return this.field_146213_o;
    }

    public int func_146200_o() {
        return this.func_146181_i() ? this.field_146218_h - 8 : this.field_146218_h;
    }

    public void func_146199_i(int position) {
        int length = this.field_146216_j.length();
        this.field_146223_s = Math.max(0, Math.min(position, length));
        if (this.field_146225_q > length) {
            this.field_146225_q = length;
        }
        if (this.field_146223_s < this.field_146225_q) {
            this.field_146225_q = this.field_146223_s;
        }
        while (this.field_146225_q < this.field_146223_s && this.field_146211_a != null
                && this.field_146211_a.func_78256_a(this.field_146216_j.substring(this.field_146225_q, this.field_146223_s)) > this.func_146200_o()) {
            ++this.field_146225_q;
        }
    }

    public void func_146189_e(boolean isVisible) {
        this.field_146220_v = isVisible;
    }

}
