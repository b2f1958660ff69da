// Stand-in for the host API (1.12.2): a translation, rotation, scale and rotation transformation.

package net.minecraftforge.common.model;

public final class TRSRTransformation implements IModelState, ITransformation {
    private static final TRSRTransformation IDENTITY = new TRSRTransformation();

    private TRSRTransformation() {
    }

    public static TRSRTransformation identity() {
        return IDENTITY;
    }
}
