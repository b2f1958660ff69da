// Stand-in for the host API (1.12.2): the dropper.
package net.minecraft.block;

public class BlockDropper extends BlockDispenser {
}
