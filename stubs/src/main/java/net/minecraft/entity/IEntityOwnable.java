// Stand-in for the host API (1.12.2): an entity with an owner.
package net.minecraft.entity;

import java.util.UUID;

public interface IEntityOwnable {
    UUID func_184753_b();

    Entity func_70902_q();
}
