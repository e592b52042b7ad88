package valvovia;

/**
 * A width and a height in floats, such as the size of the video that a TVIS overlay is laid out
 * against.
 */
public final class FloatSize {
    public float width, height;

    public FloatSize(float w, float h) {
        width = w;
        height = h;
    }
}
