/*
 * Draws cows with ModelSleepingCow and picks the texture per cow. When ArchiveMobVariants.skin
 * with argument 2 returns 1, the old cow texture is used; any other result falls back to the
 * standard texture.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderCow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.ArchiveMobVariants;
import ru.belvoro.rbod.client.model.ModelSleepingCow;

public final class RenderArchiveCow extends RenderCow {
    private static final ResourceLocation OLD_COW =
        new ResourceLocation("textures/entity/cow/cow_old.png");

    public RenderArchiveCow(RenderManager manager) { super(manager); field_77045_g = new ModelSleepingCow(); }

    @Override protected ResourceLocation func_110775_a(EntityCow cow) {
        return ArchiveMobVariants.skin(cow, 2) == 1 ? OLD_COW : super.func_110775_a(cow);
    }
}
