package ru.belvoro.rbod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Boots the four mods through the launcher once for the test class (each class runs in its own
 * JVM), in a fresh run folder, and keeps the world and player it opens.
 */
public abstract class ModTest {
    protected static File run;
    protected static WorldServer world;
    protected static EntityPlayerMP player;

    /**
     * Lines given are written to config/rbod.cfg before the start, each as "category:B:key=value",
     * as a player would edit the file; the mod adds the other keys with their defaults.
     */
    protected static void boot(Side side, String... config) throws IOException {
        run = Files.createTempDirectory("rbod").toFile();
        if (config.length > 0) {
            StringBuilder text = new StringBuilder();
            for (String line : config) {
                int colon = line.indexOf(':');
                text.append(line, 0, colon).append(" {\n    ").append(line.substring(colon + 1)).append("\n}\n");
            }
            File file = new File(run, "config/rbod.cfg");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        }
        player = Launcher.boot(side, run);
        world = Launcher.world();
    }

    /** Uses the block's item from the player's hand on the face of the clicked cell. */
    protected static EnumActionResult use(Block block, BlockPos clicked, EnumFacing face) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(block));
        return Item.func_150898_a(block).func_180614_a(player, world, clicked, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
    }
}
