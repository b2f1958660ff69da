// Stand-in for the host API (1.12.2): a weighted entry of a sound pool.
package net.minecraft.client.audio;

public interface ISoundEventAccessor<T> {
    int func_148721_a();

    T func_148720_g();
}
