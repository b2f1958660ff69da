/*
 * Draws an animated door from its tile entity. Only the tile in the lower half draws, so each door
 * appears once, and the frame is built from the world block state and the tile's open progress.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;

import ru.belvoro.rbod.compat.client.AnimatedBlockPose;
import ru.belvoro.rbod.compat.client.AnimatedBlockRender;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityDoor;

/** Анимированная дверь: рисуется из нижней половины через общий рендер анимированных блоков. */
public class TileEntityDoorRenderer extends TileEntitySpecialRenderer {

    @Override
    public void renderTileEntityAt(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        // Without a world there is no block state to read, so nothing is drawn.
        if (tileentity.func_145831_w() == null) return;
        IBlockState state = tileentity.func_145831_w().func_180495_p(tileentity.func_174877_v());

        if (!(state.func_177230_c() instanceof BlockDoor)
            || state.func_177229_b(BlockDoor.field_176523_O) != BlockDoor.EnumDoorHalf.LOWER) {

            return;
        } else {
            // The state is passed through func_185899_b with the world and position before it
            // reaches the pose.
            state = state.func_185899_b(tileentity.func_145831_w(), tileentity.func_174877_v());
        }

        this.func_147499_a(TextureMap.field_110575_b);

        // The tile is cast to TileEntityDoor, and openProgress gets partialTicks so the pose
        // follows the current partial tick.
        AnimatedBlockRender.render(tileentity, state,
            AnimatedBlockPose.door(state, ((TileEntityDoor) tileentity).openProgress(partialTicks)), true, x, y, z);
    }
}
