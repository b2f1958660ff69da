// Stand-in for the host API (1.12.2): an attribute value with modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final AbstractAttributeMap field_111138_a;
    private final IAttribute field_111136_b;
    private final Map<UUID, AttributeModifier> field_111135_e = new LinkedHashMap<UUID, AttributeModifier>();
    private double field_111132_f;

    public ModifiableAttributeInstance(AbstractAttributeMap attributeMapIn, IAttribute genericAttributeIn) {
        this.field_111138_a = attributeMapIn;
        this.field_111136_b = genericAttributeIn;
        this.field_111132_f = genericAttributeIn.func_111110_b();
    }

    @Override
    public IAttribute func_111123_a() {
        return this.field_111136_b;
    }

    @Override
    public double func_111125_b() {
        return this.field_111132_f;
    }

    @Override
    public void func_111128_a(double baseValue) {
        // The real class tells the owning attribute map about each change to the base value or
        // modifiers; this stub, here and in the add, remove and clear methods, tells nobody.
        this.field_111132_f = baseValue;
    }

    @Override
    public Collection<AttributeModifier> func_111130_a(int operation) {
        List<AttributeModifier> list = new ArrayList<AttributeModifier>();
        for (AttributeModifier modifier : this.field_111135_e.values()) {
            if (modifier.func_111169_c() == operation) {
                list.add(modifier);
            }
        }
        return list;
    }

    @Override
    public Collection<AttributeModifier> func_111122_c() {
        return new ArrayList<AttributeModifier>(this.field_111135_e.values());
    }

    @Override
    public boolean func_180374_a(AttributeModifier modifier) {
        return this.field_111135_e.get(modifier.func_111167_a()) != null;
    }

    @Override
    public AttributeModifier func_111127_a(UUID uuid) {
        return this.field_111135_e.get(uuid);
    }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (this.field_111135_e.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.field_111135_e.put(modifier.func_111167_a(), modifier);
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) {
        this.field_111135_e.remove(modifier.func_111167_a());
    }

    @Override
    public void func_188479_b(UUID uuid) {
        this.field_111135_e.remove(uuid);
    }

    @Override
    public void func_142049_d() {
        this.field_111135_e.clear();
    }

    @Override
    public double func_111126_e() {
        double value = this.field_111132_f;
        // The real class also counts the parent attribute's modifiers and caches the result; this
        // stub counts only its own and recomputes on every call.
        for (AttributeModifier modifier : this.func_111130_a(0)) {
            value += modifier.func_111164_d();
        }
        double result = value;
        for (AttributeModifier modifier : this.func_111130_a(1)) {
            result += value * modifier.func_111164_d();
        }
        for (AttributeModifier modifier : this.func_111130_a(2)) {
            result *= 1.0D + modifier.func_111164_d();
        }
        return this.field_111136_b.func_111109_a(result);
    }
}
