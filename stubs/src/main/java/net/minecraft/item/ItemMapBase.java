// Stand-in for the host API (1.12.2): the base of map items.
package net.minecraft.item;

public class ItemMapBase extends Item {
    public boolean func_77643_m_() {
        return true;
    }
}
