/*
 * Draws an animated trapdoor from its tile entity: the frame is built from the world block state
 * and the tile's open progress, as TileEntityDoorRenderer does for doors.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;

import ru.belvoro.rbod.compat.client.AnimatedBlockPose;
import ru.belvoro.rbod.compat.client.AnimatedBlockRender;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityTrapDoor;

public class TileEntityTrapDoorRenderer extends TileEntitySpecialRenderer {

    @Override
    public void renderTileEntityAt(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        // Without a world there is no block state to read, so nothing is drawn.
        if (tileentity.func_145831_w() == null) return;
        IBlockState state = tileentity.func_145831_w().func_180495_p(tileentity.func_174877_v());
        if (!(state.func_177230_c() instanceof BlockTrapDoor)) return;
        state = state.func_185899_b(tileentity.func_145831_w(), tileentity.func_174877_v());

        this.func_147499_a(TextureMap.field_110575_b);
        AnimatedBlockRender.render(tileentity, state,
            AnimatedBlockPose.trapdoor(state, ((TileEntityTrapDoor) tileentity).openProgress(partialTicks)), false, x, y, z);
    }
}
