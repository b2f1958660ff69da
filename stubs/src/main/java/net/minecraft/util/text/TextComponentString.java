// Stand-in for the host API (1.12.2): a plain text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    public String func_150261_e() {
        return text;
    }

    public TextComponentString func_150259_f() {
        TextComponentString copy = new TextComponentString(text);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (ITextComponent sibling : func_150253_a()) {
            copy.func_150257_a(sibling.func_150259_f());
        }
        return copy;
    }
}
