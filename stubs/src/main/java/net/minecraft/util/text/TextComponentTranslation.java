// Stand-in for the host API (1.12.2): a translated text component.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... formatArgs) {
        this.key = key;
        // Component arguments keep their own style here; the game's constructor sets this
        // component's style as their parent.
        this.formatArgs = formatArgs;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return formatArgs;
    }

    public String func_150261_e() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = formatArgs[i];
            args[i] = arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : arg;
        }
        return I18n.func_74837_a(key, args);
    }

    public TextComponentTranslation func_150259_f() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = formatArgs[i];
            args[i] = arg instanceof ITextComponent ? ((ITextComponent) arg).func_150259_f() : arg;
        }
        TextComponentTranslation copy = new TextComponentTranslation(key, args);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (ITextComponent sibling : func_150253_a()) {
            copy.func_150257_a(sibling.func_150259_f());
        }
        return copy;
    }
}
