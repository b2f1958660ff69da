// Stand-in for the host API (1.12.2): the settings of the overworld generator.
package net.minecraft.world.gen;

/**
 * Only the ore fields the mod rewrites are kept.
 */
public class ChunkGeneratorSettings {
    public static class Factory {
        public int field_177880_K;
        public int field_177873_L;
        public int field_177876_O;
        public int field_177941_ae;
        public int field_177922_ai;
        public int field_177918_ak;
        public int field_177926_ao;
        public int field_177916_au;

        public Factory() {
        }
    }
}
