/*
 * Maps between view pixels and skill-tree coordinates through a centre point and a zoom index. It
 * turns press, move and release events into either panning or a single skill click. The view's own
 * centre sits at (112, 77.5), half of WIDTH and HEIGHT.
 */
package ru.belvoro.rbod.skills.client;

import ru.belvoro.rbod.skills.Skill;

/**
 * GUI-local camera for the skill tree. All movement is clamped around a fixed content area instead of content size.
 * <p>
 * A press yields at most one clicked skill. Small mouse movement remains a click until it exceeds 3 px.
 */
public final class SkillTreeView {
    public static final int WIDTH = 224;
    public static final int HEIGHT = 155;

    private static final double[] SCALES = {0.55D, 0.65D, 0.80D, 1.00D, 1.25D};
    private int zoom = 2;
    private double centerX;
    private double centerY = 24.0D;
    private int pressX;
    private int pressY;
    private int lastX;
    private int lastY;
    private boolean pressed;
    private boolean dragging;
    private Skill pressedSkill;

    public double scale() { return SCALES[zoom]; }
    /**
     * worldX and screenX are inverses: at scale 0.80 with centerX 0, view x 192 gives world x 0 +
     * 80 / 0.80 = 100, and world x 100 maps back to 192.
     */
    public double worldX(double x) { return centerX + (x - 112.0D) / scale(); }
    public double worldY(double y) { return centerY + (y - 77.5D) / scale(); }
    public double screenX(double x) { return 112.0D + (x - centerX) * scale(); }
    public double screenY(double y) { return 77.5D + (y - centerY) * scale(); }
    public boolean dragging() { return dragging; }
    public boolean contains(int x, int y) { return x >= 0 && y >= 0 && x < WIDTH && y < HEIGHT; }

    public Skill hit(int x, int y) {
        if (!contains(x, y)) return null;
        double wx = worldX(x);
        double wy = worldY(y);
        // Skills are tested in Skill.ALL order, so where boxes overlap the earlier skill is
        // returned.
        for (Skill skill : Skill.ALL) {
            // The hit box reaches further below the node centre than above it.
            if (wx >= skill.x - 13 && wx < skill.x + 13 && wy >= skill.y - 13 && wy < skill.y + 22) return skill;
        }
        return null;
    }

    public void reset() {
        centerX = 0.0D;
        centerY = 24.0D;
        zoom = 2;
        cancel();
    }

    public void pan(double pixelsX, double pixelsY) {
        // Dividing by the scale moves the content exactly as far as the pointer moved in pixels.
        centerX -= pixelsX / scale();
        centerY -= pixelsY / scale();
        clamp();
    }

    private void clamp() {
        centerX = Math.max(-112.0D, Math.min(160.0D, centerX));
        centerY = Math.max(-112.0D, Math.min(112.0D, centerY));
    }

    public void zoom(int direction, int x, int y) {
        if (!contains(x, y)) return;
        // The world point under the pointer is captured before the step and the centre is
        // recomputed after it, so that point stays put unless clamping shifts it; at either end of
        // SCALES the index does not change.
        double wx = worldX(x);
        double wy = worldY(y);
        zoom = Math.max(0, Math.min(SCALES.length - 1, zoom + (direction > 0 ? 1 : -1)));
        centerX = wx - (x - 112.0D) / scale();
        centerY = wy - (y - 77.5D) / scale();
        clamp();
        cancel();
    }

    public void press(int x, int y) {
        cancel();
        if (!contains(x, y)) return;
        pressed = true;
        pressX = lastX = x;
        pressY = lastY = y;
        pressedSkill = hit(x, y);
    }

    public void move(int x, int y) {
        if (!pressed) return;
        // The first drag step pans by the whole offset from the press point, because lastX and
        // lastY still hold it.
        if (!dragging && (Math.abs(x - pressX) > 3 || Math.abs(y - pressY) > 3)) dragging = true;
        if (dragging) {
            pan(x - lastX, y - lastY);
            lastX = x;
            lastY = y;
        }
    }

    public Skill release(int x, int y) {
        move(x, y);
        // A click needs no drag and the same skill under both press and release; pressing empty
        // space yields null.
        Skill clicked = pressed && !dragging && pressedSkill == hit(x, y) ? pressedSkill : null;
        cancel();
        return clicked;
    }

    public void cancel() {
        pressed = false;
        dragging = false;
        pressedSkill = null;
    }
}
