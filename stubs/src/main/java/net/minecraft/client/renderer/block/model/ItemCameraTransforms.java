// Stand-in for the host API (1.12.2): item camera transforms.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    /**
     * Holds no per-perspective transforms, unlike the game's.
     */
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

    private ItemCameraTransforms() {
    }

    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
    }
}
