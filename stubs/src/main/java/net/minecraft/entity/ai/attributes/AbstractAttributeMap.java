// Stand-in for the host API (1.12.2): the attributes of one entity.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAttributeMap {
    protected final Map<IAttribute, IAttributeInstance> field_111154_a = new LinkedHashMap<IAttribute, IAttributeInstance>();
    protected final Map<String, IAttributeInstance> field_111153_b = new HashMap<String, IAttributeInstance>();

    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return this.field_111154_a.get(attribute);
    }

    public IAttributeInstance func_111152_a(String attributeName) {
        return this.field_111153_b.get(attributeName);
    }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (this.field_111153_b.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = this.func_180376_c(attribute);
        this.field_111153_b.put(attribute.func_111108_a(), instance);
        // Unlike the game's map, parent attributes are not recorded, so nothing links an attribute
        // to its descendants.
        this.field_111154_a.put(attribute, instance);
        return instance;
    }

    protected abstract IAttributeInstance func_180376_c(IAttribute attribute);

    public Collection<IAttributeInstance> func_111146_a() {
        return this.field_111153_b.values();
    }
}
