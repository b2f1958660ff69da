// Stand-in for the host API (1.12.2): the axe item.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;

public class ItemAxe extends ItemTool {
    private static final float[] ATTACK_DAMAGES = new float[] {6.0F, 8.0F, 8.0F, 8.0F, 6.0F};
    private static final float[] ATTACK_SPEEDS = new float[] {-3.2F, -3.2F, -3.1F, -3.0F, -3.0F};

    protected ItemAxe(Item.ToolMaterial material, float damage, float speed) {
        super(material, Collections.<Block>emptySet());
        this.field_77865_bY = damage;
        this.field_185065_c = speed;
    }

    protected ItemAxe(Item.ToolMaterial material) {
        // The game passes its wood-type effective blocks here; this stub passes none.
        super(material, Collections.<Block>emptySet());
        int index = Math.min(material.ordinal(), ATTACK_DAMAGES.length - 1);
        this.field_77865_bY = ATTACK_DAMAGES[index];
        this.field_185065_c = ATTACK_SPEEDS[index];
    }
}
