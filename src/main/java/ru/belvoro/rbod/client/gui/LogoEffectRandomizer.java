/*
 * Moves one letter from a start height down to rest at zero, with a pull that speeds it up and
 * damping that slows it each update, keeping the previous height too.
 */
package ru.belvoro.rbod.client.gui;

/**
 * An independent falling letter.
 */
public class LogoEffectRandomizer {

    public double height;
    public double prevHeight;
    public double speed;

    public LogoEffectRandomizer(int column, int row) {
        // Start height grows with row and column, plus a random offset.
        this.height = this.prevHeight = 10 + row + GuiMainMenuRBoD.getRand().nextDouble() * 32.0D + column;
    }

    public void update() {
        this.prevHeight = this.height;

        if (this.height > 0)
            this.speed -= 0.6D;

        this.height += this.speed;
        this.speed *= 0.9D;

        // On passing zero the letter stops there for good.
        if (this.height < 0) {
            this.height = 0;
            this.speed = 0;
        }
    }
}
