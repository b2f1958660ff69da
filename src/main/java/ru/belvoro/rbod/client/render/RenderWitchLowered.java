/*
 * Draws witches exactly like the superclass renderer, except that its model field is replaced by a
 * ModelWitchLowered right after construction.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderWitch;

import ru.belvoro.rbod.client.model.ModelWitchLowered;

/**
 * Ведьма с моделью {@link ModelWitchLowered} вместо ванильной.
 */
public class RenderWitchLowered extends RenderWitch {

    public RenderWitchLowered(RenderManager manager) {
        super(manager);
        this.field_77045_g = new ModelWitchLowered();
    }
}
