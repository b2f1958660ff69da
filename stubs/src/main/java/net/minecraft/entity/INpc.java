// Stand-in for the host API (1.12.2): a marker for non-player characters.
package net.minecraft.entity;

public interface INpc extends IAnimals {
}
