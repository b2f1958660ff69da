// Stand-in for the host API (1.12.2): the game modes.
package net.minecraft.world;

public enum GameType {
    NOT_SET(-1, ""),
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    ADVENTURE(2, "adventure"),
    SPECTATOR(3, "spectator");

    private final int field_77154_e;
    private final String field_77151_f;

    GameType(int id, String name) {
        this.field_77154_e = id;
        this.field_77151_f = name;
    }

}
