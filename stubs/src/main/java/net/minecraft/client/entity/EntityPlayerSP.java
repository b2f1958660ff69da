// Stand-in for the host API (1.12.2): the local player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient field_71174_a;
    protected Minecraft field_71159_c;

    /** The real one also takes the statistics manager and the recipe book, which the mod never reads. */
    public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
        super(worldIn, netHandler.func_175105_e());
        this.field_71174_a = netHandler;
        this.field_71159_c = mcIn;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        this.field_71159_c.field_71456_v.func_146158_b().func_146227_a(component);
    }

    @Override
    public void func_71053_j() {
        super.func_71053_j();
        this.field_71159_c.func_147108_a(null);
    }
}
