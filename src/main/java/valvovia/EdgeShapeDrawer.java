/*
 * Draws the shadow of one curved corner described by an EdgeShape, as a radial gradient that fades
 * across the shadow width. Colors and stops are written into static arrays shared through
 * ShadowState, and the path and paints come from the passed ShadowState, so draws must not
 * overlap. A positive sweep is an outer corner: its arc wedge is clipped out and the gradient is
 * drawn around it. A negative sweep is an inner corner, drawn unclipped with the color order
 * reversed.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class EdgeShapeDrawer extends ShadowDrawer {
    public final EdgeShape edgeShape;

    public EdgeShapeDrawer(EdgeShape edgeShape) {
        this.edgeShape = edgeShape;
    }

    @Override // valvovia.ShadowDrawer
    public final void draw(Matrix transform, ShadowState shadowState, int offsetY, Canvas canvas) {
        RectF maskRect = EdgeShape.tmpRect;
        EdgeShape edgeShape = this.edgeShape;
        float startAngle = edgeShape.startAngle;
        float sweepAngle = edgeShape.sweepAngle;
        RectF drawBounds = new RectF(edgeShape.left, edgeShape.top, edgeShape.right, edgeShape.bottom);
        Paint paint = (Paint) shadowState.edgePaint;
        boolean isInner = sweepAngle < 0.0f;
        Path arcPath = (Path) shadowState.path;
        int[] colors = ShadowState.colors;
        if (isInner) {
            colors[0] = 0;
            colors[1] = shadowState.colorC;
            colors[2] = shadowState.colorB;
            colors[3] = shadowState.colorA;
        } else {
            arcPath.rewind();
            arcPath.moveTo(drawBounds.centerX(), drawBounds.centerY());
            arcPath.arcTo(drawBounds, startAngle, sweepAngle);
            arcPath.close();
            // Outer corners grow the bounds by offsetY on every side, so the gradient reaches
            // beyond the shape's arc by the shadow width.
            float inset = -offsetY;
            drawBounds.inset(inset, inset);
            colors[0] = 0;
            colors[1] = shadowState.colorA;
            colors[2] = shadowState.colorB;
            colors[3] = shadowState.colorC;
        }
        float edgeWidth = drawBounds.width() / 2.0f;
        // A zero or negative radius would divide by zero in the stop calculation below, so nothing
        // is drawn.
        if (edgeWidth <= 0.0f) {
            return;
        }
        // The stops place the shadow colors in the outer offsetY of the radius. With bounds 40
        // wide the radius is 20; with offsetY 5, innerStop is 0.75 and the middle stop is 0.875.
        float innerStop = 1.0f - (offsetY / edgeWidth);
        float[] stops = ShadowState.stops;
        stops[1] = innerStop;
        stops[2] = ((1.0f - innerStop) / 2.0f) + innerStop;
        Shader radialGradient = new RadialGradient(drawBounds.centerX(), drawBounds.centerY(), edgeWidth, colors, stops, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(transform);
        // The gradient circle is built from the width, so scaling y by height over width squashes
        // it to fit the bounds. For 40 by 20 bounds, y is scaled by 0.5.
        canvas.scale(1.0f, drawBounds.height() / drawBounds.width());
        if (!isInner) {
            // Removing the wedge from the clip keeps the gradient off the shape itself, and the
            // wedge is filled with cornerPaint.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, (Paint) shadowState.cornerPaint);
        }
        canvas.drawArc(drawBounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
