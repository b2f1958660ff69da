// Stand-in for the host API (1.12.2): a sheep.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
    private static final int[] DYE_COLORS = {0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA, 0xFED83D, 0x80C71F, 0xF38BAA,
        0x474F52, 0x9D9D97, 0x169C9C, 0x8932B8, 0x3C44AA, 0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21};
    /**
     * Starts white, while the real sheep rolls a random fleece when it first spawns.
     */
    private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;
    private boolean sheared;

    public EntitySheep(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.9F, 1.3F);
    }

    public static float[] func_175513_a(EnumDyeColor dyeColor) {
        if (dyeColor == EnumDyeColor.WHITE) {
            return new float[] {0.9019608F, 0.9019608F, 0.9019608F};
        }
        int color = DYE_COLORS[dyeColor.func_176765_a() & 15];
        return new float[] {(float) ((color >> 16) & 255) / 255.0F * 0.75F, (float) ((color >> 8) & 255) / 255.0F * 0.75F,
            (float) (color & 255) / 255.0F * 0.75F};
    }

    public EnumDyeColor func_175509_cj() {
        return this.fleeceColor;
    }

    public void func_175512_b(EnumDyeColor color) {
        this.fleeceColor = color;
    }

    public boolean func_70892_o() {
        return this.sheared;
    }

    public void func_70893_e(boolean sheared) {
        this.sheared = sheared;
    }

    @Override
    public void func_70615_aA() {
        this.func_70893_e(false);
        if (this.func_70631_g_()) {
            this.func_110195_a(60);
        }
    }

    @Override
    public EntitySheep func_90011_a(EntityAgeable ageable) {
        // Copies only this parent's fleece, while the real sheep mixes both parents' dyes.
        EntitySheep child = new EntitySheep(this.field_70170_p);
        child.func_175512_b(this.fleeceColor);
        return child;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Sheared", this.sheared);
        compound.func_74774_a("Color", (byte) this.fleeceColor.func_176765_a());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.sheared = compound.func_74767_n("Sheared");
        this.fleeceColor = EnumDyeColor.func_176764_b(compound.func_74771_c("Color"));
    }
}
