/*
 * Creates rectangular outlines from a size packed into a long, with the width in the high 32 bits
 * and the height in the low 32 bits, each stored as float bits. Variant 0 stretches the outline
 * 30dp past the top and bottom, variant 1 past the left and right, and any other variant matches
 * the size exactly.
 */
package valvovia;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;

public final class PresetShape implements FrameFactory {
    /**
     * Variant 0, whose outline extends vertically; see createFrame.
     */
    public static final PresetShape TOP_EDGE = new PresetShape(0);
    public static final PresetShape BOTTOM_EDGE = new PresetShape(1);
    public final int variant;

    public PresetShape(int i) {
        this.variant = i;
    }

    @Override // valvovia.FrameFactory
    public final Outline createFrame(long j, TextDirection2 textDirection2, Density density) {
        switch (this.variant) {
            case 0: {
                // Extends 30dp beyond the top and bottom edges.
                float f = density.getDensity() * 30.0f;
                // Example: a density of 2 gives f = 60px, so a 100×50 size gives the rectangle (0,
                // -60, 100, 110).
                return new Outline.Rectangle(new Rect(0.0f, -f, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + f));
            }
            case 1: {
                // Extends 30dp beyond the left and right edges.
                float f = density.getDensity() * 30.0f;
                return new Outline.Rectangle(new Rect(-f, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + f, Float.intBitsToFloat((int) (j & 4294967295L))));
            }
            default:
                // Variant 2 also reports itself as "RectangleShape".
                return new Outline.Rectangle(new Rect(0.0f, 0.0f, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L))));
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
