// Stand-in for the host API (1.12.2): a marker for animals.
package net.minecraft.entity;

public interface IAnimals {
}
