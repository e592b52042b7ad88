/*
 * Stores one cubic segment as an end vertex and two control points, all as mutable PointF objects.
 * The no-argument constructor places all three at the origin. The other constructor keeps the
 * passed PointF objects themselves, so later edits to them show up here.
 */
package valvovia;

import android.graphics.PointF;

public final class CubicCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Prints the vertex first, then the control points, with two decimals each. For example, a
     * vertex at (1, 2) prints as "v=1.00,2.00". The decimal separator follows the default locale.
     */
    @Override
    public final String toString() {
        Object[] objArr = new Object[6];
        PointF pointF = this.vertex;
        objArr[0] = Float.valueOf(pointF.x);
        objArr[1] = Float.valueOf(pointF.y);
        PointF pointF2 = this.controlPoint1;
        objArr[2] = Float.valueOf(pointF2.x);
        objArr[3] = Float.valueOf(pointF2.y);
        PointF pointF3 = this.controlPoint2;
        objArr[4] = Float.valueOf(pointF3.x);
        objArr[5] = Float.valueOf(pointF3.y);
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", objArr);
    }

    public CubicCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * The arguments come in the order control point 1, control point 2, vertex, which is not the
     * order toString prints.
     */
    public CubicCurve(PointF pointF, PointF pointF2, PointF pointF3) {
        this.controlPoint1 = pointF;
        this.controlPoint2 = pointF2;
        this.vertex = pointF3;
    }
}
