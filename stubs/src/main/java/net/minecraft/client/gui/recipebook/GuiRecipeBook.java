// Stand-in for the host API (1.12.2): the vanilla recipe book panel of crafting screens (keeps its open state).
package net.minecraft.client.gui.recipebook;

import net.minecraft.client.gui.Gui;
import net.minecraft.inventory.Slot;

public class GuiRecipeBook extends Gui {
    private boolean visible;
    private Slot lastClicked;

    public int func_193011_a(boolean widthTooNarrow, int width, int xSize) {
        return this.func_191878_b() && !widthTooNarrow ? 177 + (width - xSize - 200) / 2 : (width - xSize) / 2;
    }

    public void func_191866_a() {
        this.visible = !this.visible;
    }

    public boolean func_191878_b() {
        return this.visible;
    }

    public void func_191874_a(Slot slotIn) {
        this.lastClicked = slotIn;
    }
}
