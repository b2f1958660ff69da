// Stand-in for the host API (1.12.2): the attributes of one entity.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
    @Override
    public ModifiableAttributeInstance func_111151_a(IAttribute attribute) {
        return (ModifiableAttributeInstance) super.func_111151_a(attribute);
    }

    @Override
    public ModifiableAttributeInstance func_111152_a(String attributeName) {
        // Unlike the game, only the attribute name matches here, not its description.
        return (ModifiableAttributeInstance) super.func_111152_a(attributeName);
    }

    @Override
    public ModifiableAttributeInstance func_111150_b(IAttribute attribute) {
        return (ModifiableAttributeInstance) super.func_111150_b(attribute);
    }

    @Override
    protected IAttributeInstance func_180376_c(IAttribute attribute) {
        return new ModifiableAttributeInstance(this, attribute);
    }
}
