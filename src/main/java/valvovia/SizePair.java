/*
 * Plain holder of a final integer width and height.
 */
package valvovia;

public final class SizePair {
    public final int width;
    public final int height;

    public SizePair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
