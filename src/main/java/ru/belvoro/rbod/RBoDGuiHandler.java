/*
 * Maps the four numeric GUI ids to inventory containers on the server and to screens on the
 * client, and Forge calls both methods with the same id and block coordinates. The processor and
 * shelf ids build their container or screen around the tile entity found at the position. They
 * yield null when the block holds no tile entity of the expected type. The stonecutter and cooking
 * table need no tile entity, and the client side reuses the server method to get their container.
 * Any other id yields null on both sides.
 */
package ru.belvoro.rbod;

import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.client.gui.GuiProcessor;
import ru.belvoro.rbod.client.gui.GuiShelf;
import ru.belvoro.rbod.inventory.ContainerCookingTable;
import ru.belvoro.rbod.inventory.ContainerProcessor;
import ru.belvoro.rbod.inventory.ContainerShelf;
import ru.belvoro.rbod.inventory.ContainerStonecutter;
import ru.belvoro.rbod.tile.TileEntityProcessor;
import ru.belvoro.rbod.tile.TileEntityShelf;

/**
 * Routes GUI ids to the matching container/GUI. The processor and shelf need
 * their tile entity at the position; the stonecutter and cooking table
 * ({@link #STONECUTTER}/{@link #COOKING_TABLE}) reuse the GuiCrafting screen
 * with their own container swapped in.
 */
public final class RBoDGuiHandler implements IGuiHandler {

    /**
     * These ids must match the value passed when a GUI is opened, because the same constant
     * selects the branch in both getServerGuiElement and getClientGuiElement.
     */
    public static final int PROCESSOR = 1;
    public static final int SHELF = 2;
    public static final int STONECUTTER = 3;
    public static final int COOKING_TABLE = 4;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The instanceof test guards the cast on the next line; a position with no tile entity or
        // the wrong type falls through the later checks and ends at null.
        if (id == PROCESSOR && world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityProcessor) {
            return new ContainerProcessor(player.field_71071_by, (TileEntityProcessor) world.func_175625_s(new BlockPos(x, y, z)));
        }
        if (id == SHELF && world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityShelf) {
            return new ContainerShelf(player.field_71071_by, (TileEntityShelf) world.func_175625_s(new BlockPos(x, y, z)));
        }
        // Built from the world and the coordinates alone, so these two ids always get a container.
        if (id == STONECUTTER) return new ContainerStonecutter(player.field_71071_by, world, x, y, z);
        if (id == COOKING_TABLE) return new ContainerCookingTable(player.field_71071_by, world, x, y, z);
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == PROCESSOR && world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityProcessor) {
            return new GuiProcessor(player.field_71071_by, (TileEntityProcessor) world.func_175625_s(new BlockPos(x, y, z)));
        }
        if (id == SHELF && world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityShelf) {
            return new GuiShelf(player.field_71071_by, (TileEntityShelf) world.func_175625_s(new BlockPos(x, y, z)));
        }
        if (id == STONECUTTER || id == COOKING_TABLE) {
            GuiCrafting gui = new GuiCrafting(player.field_71071_by, world, new BlockPos(x, y, z));
            // The crafting screen's own container is replaced by the same container type the
            // server builds, so for ids 3 and 4 the client's slot layout matches the server's.
            gui.field_147002_h = (Container) getServerGuiElement(id, player, world, x, y, z);
            return gui;
        }
        return null;
    }
}
