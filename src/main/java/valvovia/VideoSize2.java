/*
 * Mutable holder for a video width, height and pixel ratio, with no behavior.
 */
package valvovia;

public final class VideoSize2 {
    public int width;
    public int height;
    public float pixelRatio;
}
