/*
 * Adapts the vanilla tile-entity render callback to a five-argument renderTileEntityAt that
 * subclasses implement; destroyStage and alpha are dropped.
 */
package ru.belvoro.rbod.compat.client;

public abstract class TileEntitySpecialRenderer extends net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer<net.minecraft.tileentity.TileEntity> {
    public abstract void renderTileEntityAt(net.minecraft.tileentity.TileEntity tile,
                                            double x, double y, double z, float partialTicks);

    @Override
    public void func_192841_a(net.minecraft.tileentity.TileEntity tile, double x, double y, double z, float partialTicks,
                              int destroyStage, float alpha) {
        renderTileEntityAt(tile, x, y, z, partialTicks);
    }

    /**
     * Same forwarding, for callers using the five-argument form directly.
     */
    public void render(net.minecraft.tileentity.TileEntity tile, double x, double y, double z, float partialTicks) {
        renderTileEntityAt(tile, x, y, z, partialTicks);
    }
}
