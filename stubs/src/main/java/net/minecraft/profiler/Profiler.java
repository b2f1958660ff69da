// Stand-in for the host API (1.12.2): the section timer handed to AI task lists; it keeps no timings.
package net.minecraft.profiler;

public class Profiler {
    public void func_76320_a(String name) {
    }

    public void func_76319_b() {
    }
}
