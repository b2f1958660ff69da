// Stand-in for the host API (1.12.2): a thread that runs scheduled tasks.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable runnable);

    boolean func_152345_ab();
}
