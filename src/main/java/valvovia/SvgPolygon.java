/*
 * SVG shape whose node name is polygon; everything else is inherited from SvgShape.
 */
package valvovia;

public final class SvgPolygon extends SvgShape {
    @Override
    public final String getNodeName() {
        return "polygon";
    }
}
