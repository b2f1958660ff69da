// Stand-in for the host API (1.12.2): the server, holding its worlds and player list.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldServer;

/**
 * The real constructor takes the save folder, proxy and services, none of which the mod uses; a
 * launcher makes one with {@code new MinecraftServer() {}} and fills field_71305_c and the player list.
 */
public abstract class MinecraftServer implements Runnable, IThreadListener {
    public WorldServer[] field_71305_c = new WorldServer[0];
    private PlayerList field_71318_t;
    private Thread field_175590_aa = Thread.currentThread();

    protected MinecraftServer() {
    }

    public PlayerList func_184103_al() {
        return field_71318_t;
    }

    public void func_152361_a(PlayerList list) {
        this.field_71318_t = list;
    }

    public void func_71267_a(boolean isSilent) {
        for (WorldServer world : field_71305_c) {
            if (world != null) {
                try {
                    world.func_73044_a(true, null);
                } catch (MinecraftException e) {
                    // nothing is written by the stand-in
                }
            }
        }
    }

    public void run() {
    }

    /** Runs the task at once (the stand-in's server thread is the one that made it). */
    public ListenableFuture<Object> func_152344_a(Runnable runnable) {
        try {
            runnable.run();
            return Futures.immediateFuture(null);
        } catch (RuntimeException e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    public boolean func_152345_ab() {
        return Thread.currentThread() == field_175590_aa;
    }
}
