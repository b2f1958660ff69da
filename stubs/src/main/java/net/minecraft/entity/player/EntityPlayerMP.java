// Stand-in for the host API (1.12.2): a server-side player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.RecipeBookServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    private final RecipeBookServer field_192041_cq = new RecipeBookServer();
    public int field_71139_cq;

    public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile,
            PlayerInteractionManager interactionManagerIn) {
        super(worldIn, profile);
        interactionManagerIn.field_73090_b = this;
        this.field_71134_c = interactionManagerIn;
        this.field_71133_b = server;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) this.field_70170_p;
    }

    public RecipeBookServer func_192037_E() {
        return this.field_192041_cq;
    }

    public void func_71117_bO() {
        this.field_71139_cq = this.field_71139_cq % 100 + 1;
    }

    public void func_71120_a(Container containerIn) {
        containerIn.func_75142_b();
    }

    @Override
    public void func_71053_j() {
        // Unlike the real class, sends no close-window packet to the client first.
        this.func_71128_l();
    }

    public void func_71128_l() {
        if (this.field_71070_bA != null) {
            this.field_71070_bA.func_75134_a(this);
        }
        this.field_71070_bA = this.field_71069_bz;
    }

    @Override
    public boolean func_175149_v() {
        // Always false here; the real class checks its interaction manager's game mode.
        return false;
    }

    @Override
    public boolean func_184812_l_() {
        return this.field_71075_bZ.field_75098_d;
    }
}
