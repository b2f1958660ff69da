// Stand-in for the host API (1.12.2): the container of one @Mod class.

package net.minecraftforge.fml.common;

public class FMLModContainer implements ModContainer {
    private final Mod annotation;
    private final Object mod;

    FMLModContainer(Object mod) {
        this.mod = mod;
        this.annotation = mod.getClass().getAnnotation(Mod.class);
    }

    @Override
    public String getModId() {
        return annotation.modid();
    }

    @Override
    public String getName() {
        // Unlike Forge, name and version never come from mcmod.info, only from the annotation.
        return annotation.name();
    }

    @Override
    public String getVersion() {
        return annotation.version();
    }

    @Override
    public Object getMod() {
        return mod;
    }

    @Override
    public String toString() {
        return getModId() + " " + getVersion();
    }
}
