/*
 * Immutable int color value; the no-argument constructor stores -256.
 */
package valvovia;

public final class ColorHolder extends ColorBase {
    public final int color;

    public ColorHolder(int color) {
        this.color = color;
    }

    public ColorHolder() {
        this(-256);
    }
}
