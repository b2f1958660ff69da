// Stand-in for the host API (1.12.2): the game's account library's player profile (id and name).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        // This stub accepts a name of only whitespace, here and in isComplete. Authlib tests with
        // StringUtils.isBlank and rejects such a name.
        if (id == null && (name == null || name.isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isComplete() {
        return this.id != null && this.name != null && !this.name.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameProfile)) {
            return false;
        }
        GameProfile that = (GameProfile) other;
        return (this.id == null ? that.id == null : this.id.equals(that.id))
                && (this.name == null ? that.name == null : this.name.equals(that.name));
    }

    @Override
    public int hashCode() {
        return 31 * (this.id == null ? 0 : this.id.hashCode()) + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + this.id + ",name=" + this.name + "]";
    }
}
