// Stand-in for the host API (1.12.2): the kinds of ground a plant needs.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains,
    Desert,
    Beach,
    Cave,
    Water,
    Nether,
    Crop
}
