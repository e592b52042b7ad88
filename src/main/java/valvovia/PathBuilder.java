/*
 * Receives path drawing commands: move, line, quadratic and cubic curves, elliptical arcs with
 * SVG-style parameters, and close. Implementations decide what each command builds.
 */
package valvovia;

public interface PathBuilder {

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    public void close();

    public void arcTo(
            float horizontalEllipseRadius,
            float verticalEllipseRadius,
            float xAxisRotation,
            boolean largeArcFlag,
            boolean sweepFlag,
            float horizontalEndPoint,
            float verticalEndPoint);

    public void moveTo(float x, float y);

    public void lineTo(float x, float y);

    public void quadTo(float x1, float y1, float x2, float y2);
}
