// Stand-in for the host API (1.12.2): the loader's table of loaded dimensions.

package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();

    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }

    public static WorldServer[] getWorlds() {
        return worlds.values().toArray(new WorldServer[0]);
    }

    public static Integer[] getIDs() {
        return worlds.keySet().toArray(new Integer[0]);
    }

    public static void setWorld(int id, WorldServer world, MinecraftServer server) {
        // The server argument is ignored; the loader's version also rebuilds the server's world
        // array.
        if (world != null) {
            worlds.put(id, world);
        } else {
            worlds.remove(id);
        }
    }
}
