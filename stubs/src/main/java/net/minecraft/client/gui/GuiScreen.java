// Stand-in for the host API (1.12.2): a screen (draws nothing; input is handed in by callers).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public abstract class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public boolean field_146291_p;
    protected FontRenderer field_146289_q;
    protected GuiButton field_146290_a;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.field_146292_n.size(); ++i) {
            this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.field_146297_k.func_147108_a((GuiScreen) null);
            if (this.field_146297_k.field_71462_r == null) {
                this.field_146297_k.func_71381_h();
            }
        }
    }

    public List<String> func_191927_a(ItemStack stack) {
        // Holds only the display name, whereas Minecraft lists the item's full tooltip, coloured
        // by rarity.
        List<String> lines = new ArrayList<String>();
        lines.add(stack.func_82833_r());
        return lines;
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
        this.drawHoveringText(this.func_191927_a(stack), x, y, this.field_146289_q);
    }

    public void func_146283_a(List<String> textLines, int x, int y) {
        this.drawHoveringText(textLines, x, y, this.field_146289_q);
    }

    protected void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            // No Forge action-performed events are posted here, unlike the Forge screen, whose
            // handlers can cancel the click or swap the button.
            for (int i = 0; i < this.field_146292_n.size(); ++i) {
                GuiButton button = this.field_146292_n.get(i);
                if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                    this.field_146290_a = button;
                    button.func_146113_a(this.field_146297_k.func_147118_V());
                    this.func_146284_a(button);
                }
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (this.field_146290_a != null && state == 0) {
            this.field_146290_a.func_146118_a(mouseX, mouseY);
            this.field_146290_a = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        // No Forge init events are posted around the init call here, unlike the Forge screen.
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146274_d() throws IOException {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
        this.func_146270_b(0);
    }

    public void func_146270_b(int tint) {
    }

    public boolean func_73868_f() {
        return true;
    }
}
