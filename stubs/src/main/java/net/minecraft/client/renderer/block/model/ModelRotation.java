// Stand-in for the host API (1.12.2): a model rotation in 90 degree steps.
package net.minecraft.client.renderer.block.model;

import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.ITransformation;

public enum ModelRotation implements IModelState, ITransformation {
    X0_Y0(0, 0),
    X0_Y90(0, 90),
    X0_Y180(0, 180),
    X0_Y270(0, 270),
    X90_Y0(90, 0),
    X90_Y90(90, 90),
    X90_Y180(90, 180),
    X90_Y270(90, 270),
    X180_Y0(180, 0),
    X180_Y90(180, 90),
    X180_Y180(180, 180),
    X180_Y270(180, 270),
    X270_Y0(270, 0),
    X270_Y90(270, 90),
    X270_Y180(270, 180),
    X270_Y270(270, 270);

    private final int field_177545_r;
    private final int field_177544_s;

    ModelRotation(int x, int y) {
        this.field_177545_r = x / 90;
        this.field_177544_s = y / 90;
    }

    /**
     * Angles off the 90-degree steps round down, so 45 gives X0; the game's returns null for
     * those.
     */
    public static ModelRotation func_177524_a(int x, int y) {
        int quarterX = Math.floorMod(x, 360) / 90;
        int quarterY = Math.floorMod(y, 360) / 90;
        return values()[quarterX * 4 + quarterY];
    }
}
