// Stand-in for the host API (1.12.2): the entity render manager (entity class to renderer).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<Class<? extends Entity>, Render<? extends Entity>>();
    public TextureManager field_78724_e;
    private final RenderItem itemRenderer;

    /**
     * Unlike the game's, registers no renderers, so every lookup gives null until entries are put
     * in the map.
     */
    public RenderManager(TextureManager renderEngineIn, RenderItem itemRendererIn) {
        this.field_78724_e = renderEngineIn;
        this.itemRenderer = itemRendererIn;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass) {
        Render<? extends Entity> render = this.field_78729_o.get(entityClass);
        if (render == null && entityClass != Entity.class) {
            render = this.<T>func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
            this.field_78729_o.put(entityClass, render);
        }
        return (Render<T>) render;
    }

}
