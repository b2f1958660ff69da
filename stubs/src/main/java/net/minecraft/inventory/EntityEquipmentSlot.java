// Stand-in for the host API (1.12.2): an equipment slot of a living entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(EntityEquipmentSlot.Type.HAND, 0, 0, "mainhand"),
    OFFHAND(EntityEquipmentSlot.Type.HAND, 1, 5, "offhand"),
    FEET(EntityEquipmentSlot.Type.ARMOR, 0, 1, "feet"),
    LEGS(EntityEquipmentSlot.Type.ARMOR, 1, 2, "legs"),
    CHEST(EntityEquipmentSlot.Type.ARMOR, 2, 3, "chest"),
    HEAD(EntityEquipmentSlot.Type.ARMOR, 3, 4, "head");

    private final EntityEquipmentSlot.Type field_188462_g;
    private final int field_188463_h;
    /**
     * The slot index and name are stored, but unlike the real enum, nothing here returns them.
     */
    private final int field_188464_i;
    private final String field_188465_j;

    EntityEquipmentSlot(EntityEquipmentSlot.Type slotType, int index, int slotIndex, String name) {
        this.field_188462_g = slotType;
        this.field_188463_h = index;
        this.field_188464_i = slotIndex;
        this.field_188465_j = name;
    }

    public EntityEquipmentSlot.Type func_188453_a() {
        return this.field_188462_g;
    }

    public int func_188454_b() {
        return this.field_188463_h;
    }

    public enum Type {
        HAND,
        ARMOR
    }
}
