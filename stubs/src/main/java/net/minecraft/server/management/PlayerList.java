// Stand-in for the host API (1.12.2): the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final MinecraftServer field_72400_f;
    private final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
    private final Map<UUID, EntityPlayerMP> field_177454_f = new HashMap<UUID, EntityPlayerMP>();

    public PlayerList(MinecraftServer server) {
        this.field_72400_f = server;
        server.func_152361_a(this);
    }

    /** Adds the player to the list and to its world. */
    public void func_72377_c(EntityPlayerMP playerIn) {
        field_72404_b.add(playerIn);
        field_177454_f.put(playerIn.func_110124_au(), playerIn);
        playerIn.field_70170_p.func_72838_d(playerIn);
    }

    /** Takes the player out of its world and the list. */
    public void func_72367_e(EntityPlayerMP playerIn) {
        playerIn.field_70170_p.func_72900_e(playerIn);
        field_72404_b.remove(playerIn);
        field_177454_f.remove(playerIn.func_110124_au());
    }

    /** Player data is not written by the stand-in. */
    public void func_72389_g() {
    }
}
