// Stand-in for the host API (1.12.2): the client player controller.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    private final Minecraft field_78776_a;
    private final NetHandlerPlayClient field_78774_b;

    public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler) {
        this.field_78776_a = mcIn;
        this.field_78774_b = netHandler;
    }

    /** In creative mode the client sets the slot itself; the server copy is the same in-process player inventory. */
    public void func_78761_a(ItemStack itemStackIn, int slotId) {
        EntityPlayerSP player = this.field_78776_a.field_71439_g;
        if (this.func_78758_h() && player != null && slotId >= 0 && slotId < player.field_71069_bz.field_75151_b.size()) {
            player.field_71069_bz.func_75139_a(slotId).func_75215_d(itemStackIn);
        }
    }

    public boolean func_78758_h() {
        EntityPlayerSP player = this.field_78776_a.field_71439_g;
        return player != null && player.field_71075_bZ.field_75098_d;
    }

    public boolean func_78755_b() {
        EntityPlayerSP player = this.field_78776_a.field_71439_g;
        return player == null || !(player.field_71075_bZ.field_75098_d || player.func_175149_v());
    }
}
