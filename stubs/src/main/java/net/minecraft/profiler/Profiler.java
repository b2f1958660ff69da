// Stand-in for the host API (1.12.2): the section timer handed to AI task lists; it keeps no timings.
package net.minecraft.profiler;

public class Profiler {

}
