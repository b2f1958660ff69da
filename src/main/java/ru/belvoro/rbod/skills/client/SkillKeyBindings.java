/*
 * Decides which key code the skill binding should use after migration, and supplies the Edge
 * detector used by the key handler.
 */
package ru.belvoro.rbod.skills.client;

/**
 * Pure migration policy for client key bindings.
 * <p>
 * It has no Minecraft dependency.
 */
public final class SkillKeyBindings {
    public static final int OLD_KEY = 19;
    public static final int DEFAULT_KEY = 47;
    private static final int[] CANDIDATES = {47, 34, 35, 36, 37, 48, 49, 22, 21, 46, 44, 45, 50, 23, 24, 25, 38};

    private SkillKeyBindings() {}

    /**
     * An unmigrated binding on OLD_KEY or DEFAULT_KEY moves to the first candidate not in
     * occupied, so with 47 occupied the result is 34; if every candidate is occupied it returns 0,
     * and any other key, or one already migrated, is kept.
     */
    public static int migrate(int current, int[] occupied, boolean alreadyMigrated) {
        if (alreadyMigrated || (current != OLD_KEY && current != DEFAULT_KEY)) {
            return current;
        }
        for (int candidate : CANDIDATES) {
            boolean free = true;
            for (int key : occupied) {
                if (key == candidate) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return candidate;
            }
        }
        return 0;
    }

    /** Rising-edge detector: fires only on the tick the key goes down while opening is allowed. */
    public static final class Edge {
        private boolean wasDown;

        public boolean open(boolean down, boolean canOpen) {
            boolean result = down && !wasDown && canOpen;
            wasDown = down;
            return result;
        }
    }
}
