/*
 * Renders zombies with one of six skin textures chosen per entity by ArchiveMobVariants, plus a
 * Mushroom layer that draws a mushroom block at the model's head. RenderArchiveZombie adds that
 * layer itself in its constructor. NativeLayers is an event handler that adds the same layer later
 * to other zombie renderers whose model is a ModelBiped, at most once per renderer instance.
 * Whether a mushroom actually appears is decided on every frame by ArchiveMobVariants.hasMushroom,
 * so the layer can stay installed on every such renderer.
 */
package ru.belvoro.rbod.client.render;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderZombie;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.ArchiveMobVariants;

/**
 * Zombie renderer with skin variants and a mushroom layer on the head.
 */
public final class RenderArchiveZombie extends RenderZombie {

    /**
     * The result of ArchiveMobVariants.skin is used directly as an index into this array, so it
     * must stay below SKINS.length. Entry 0 is also the fixed skin used whenever func_70631_g_ is
     * true.
     */
    private static final ResourceLocation[] SKINS = {
            skin("zombie"), skin("zombie_yellow"), skin("zombie_red"),
            skin("zombie_blue"), skin("zombie_grey"), skin("zombie_white")};

    private static ResourceLocation skin(String name) {
        return new ResourceLocation("textures/entity/zombie/" + name + ".png");
    }

    public RenderArchiveZombie(RenderManager manager) {
        super(manager);
        // The layer is added here directly. NativeLayers skips RenderArchiveZombie, so this
        // renderer never receives a second copy.
        func_177094_a(new Mushroom<>(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombie zombie) {
        return zombie.func_70631_g_() ? SKINS[0] : SKINS[ArchiveMobVariants.skin(zombie, SKINS.length)];
    }

    /** Draws a mushroom block on the head of adult, visible zombies that carry one. */
    static final class Mushroom<T extends EntityLivingBase> implements LayerRenderer<T> {

        private final RenderLivingBase<?> renderer;

        Mushroom(RenderLivingBase<?> renderer) {
            this.renderer = renderer;
        }

        @Override
        public boolean func_177142_b() {
            return false;
        }

        @Override
        public void func_177141_a(T z, float swing, float amount, float partial, float age, float yaw,
                                   float pitch, float scale) {
            // T is only bounded by EntityLivingBase, because NativeLayers can attach this layer to
            // other renderers, so the EntityZombie check is needed. Drawing stops when
            // func_70631_g_ or func_82150_aj is true, or when the entity carries no mushroom.
            if (!(z instanceof EntityZombie) || z.func_70631_g_() || z.func_82150_aj() || !ArchiveMobVariants.hasMushroom(z)) {
                return;
            }
            Minecraft mc = Minecraft.func_71410_x();
            // Binds the block atlas because the block drawn below samples that atlas rather than
            // the entity skin.
            mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
            // func_179094_E here is paired with func_179121_F in finally, so an exception while
            // drawing cannot leave the transform stack unbalanced for later layers.
            GlStateManager.func_179094_E();
            try {
                ((ModelBiped) renderer.func_177087_b()).field_78116_c.func_78794_c(scale);
                GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
                // After the 180-degree turn about X, the half-block shift on each axis moves the
                // unit block so it is centred on the part's origin rather than having its corner
                // there.
                GlStateManager.func_179109_b(-0.5F, 0.5F, -0.5F);
                mc.func_175602_ab().func_175016_a(Blocks.field_150337_Q.func_176223_P(), 1.0F);
            } finally {
                GlStateManager.func_179121_F();
            }
        }
    }

    /**
     * Adds the mushroom layer once to any other biped zombie renderer the first time
     * it draws a zombie that carries a mushroom.
     */
    public static final class NativeLayers {

        /**
         * Weak keys mean this set does not keep a discarded renderer alive. The boolean from add
         * is used as the once-only guard.
         */
        private final Set<RenderLivingBase<?>> installed =
                Collections.newSetFromMap(new WeakHashMap<RenderLivingBase<?>, Boolean>());

        @SubscribeEvent
        public void beforeRender(RenderLivingEvent.Pre<?> event) {
            // The cheap entity checks come first, so a renderer is left untouched until it first
            // draws a zombie that carries a mushroom.
            if (!(event.getEntity() instanceof EntityZombie) || !ArchiveMobVariants.hasMushroom(event.getEntity())) {
                return;
            }
            RenderLivingBase<?> renderer = event.getRenderer();
            // Skips RenderArchiveZombie, which already has the layer, and RenderZombiePig. It also
            // skips models that the layer's ModelBiped cast would reject. Because add returns
            // false for a duplicate, each renderer gets exactly one layer.
            if (renderer instanceof RenderArchiveZombie || renderer instanceof RenderZombiePig
                    || !(renderer.func_177087_b() instanceof ModelBiped) || !installed.add(renderer)) {
                return;
            }
            renderer.func_177094_a(new Mushroom<>(renderer));
        }
    }
}
