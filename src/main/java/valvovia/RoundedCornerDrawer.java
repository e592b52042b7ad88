/*
 * Draw callback that strokes an open outline hugging the right side of the draw area, using the
 * same stroke width for all three paths. The top path runs from x = `left` along y = 0 and stops
 * one corner radius short of the right edge, then is drawn with a brush built from its x range.
 * The corner path adds a rounded top-right corner, the straight right edge and a rounded
 * bottom-right corner, drawn with the stored long value. The bottom path runs from x = `right`
 * along the bottom edge toward the right, drawn with another brush. `inset` serves as the corner
 * radius and `radius` as the stroke width.
 */
package valvovia;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCornerDrawer implements Function1 {
    public final long size;
    public final float left;
    public final float radius;
    public final float right;
    public final float inset;

    public RoundedCornerDrawer(float left, float radius, float right, float inset, long j) {
        this.size = j;
        this.left = left;
        this.radius = radius;
        this.right = right;
        this.inset = inset;
    }

    // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        GraphicsPath topPath = GraphicsPaths.create();
        float startX = this.left;
        // Example: width 100, height 40, inset 8 and left 10 give a top line from (10, 0) to (92,
        // 0).
        topPath.moveTo(startX, 0.0f);
        float width = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
        topPath.lineTo(width - this.inset, 0.0f);
        float topEnd = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
        float strokeWidth = this.radius;
        // The brush spans from the top line's start x to the full width, not to where the line
        // ends.
        DrawingScope.drawImageAtDefaults(drawScope, topPath, Brushes.horizontalFade(startX, topEnd, this.size), 0.0f, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 52);
        GraphicsPath cornerPath = GraphicsPaths.create();
        float arcLeft = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - (this.inset * 2.0f);
        float arcRight = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
        Path path = cornerPath.path;
        RectF rectF = cornerPath.rect;
        if (rectF == null) {
            rectF = new RectF();
            cornerPath.rect = rectF;
        }
        // The arc bounds form a square with side 2 × inset in the top-right corner. In the example
        // that is x 84 to 100 and y 0 to 16.
        rectF.set(arcLeft, 0.0f, arcRight, this.inset * 2.0f);
        RectF rectF2 = cornerPath.rect;
        rectF2.getClass();
        // Sweeps 90 degrees clockwise from the top of the oval, going from (92, 0) to (100, 8).
        // `forceMoveTo` is false, so the arc joins the path's current point.
        path.arcTo(rectF2, -90.0f, 90.0f, false);
        // Straight right edge down to one radius above the bottom, which is (100, 32) in the
        // example.
        cornerPath.lineTo(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)), Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - this.inset);
        float lowerArcLeft = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - (this.inset * 2.0f);
        float lowerArcTop = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - (this.inset * 2.0f);
        float lowerArcRight = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
        float lowerArcBottom = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL));
        RectF rectF3 = cornerPath.rect;
        if (rectF3 == null) {
            rectF3 = new RectF();
            cornerPath.rect = rectF3;
        }
        rectF3.set(lowerArcLeft, lowerArcTop, lowerArcRight, lowerArcBottom);
        RectF rectF4 = cornerPath.rect;
        rectF4.getClass();
        // The second arc reuses the same cached RectF, now set to x 84 to 100 and y 24 to 40. It
        // sweeps from angle 0 to 90, ending at (92, 40).
        path.arcTo(rectF4, 0.0f, 90.0f, false);
        DrawingScope.drawImageDefaults(drawScope, cornerPath, this.size, 0.0f, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 52);
        GraphicsPath bottomPath = GraphicsPaths.create();
        float bottomY = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL));
        float bottomStartX = this.right;
        // The bottom line starts at x = `right` on the bottom edge and ends at width minus inset,
        // which is (92, 40) in the example, meeting the lower arc.
        bottomPath.moveTo(bottomStartX, bottomY);
        bottomPath.lineTo(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - this.inset, Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)));
        DrawingScope.drawImageAtDefaults(drawScope, bottomPath, Brushes.horizontalFade(bottomStartX, Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)), this.size), 0.0f, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 52);
        return Unit.INSTANCE;
    }
}
