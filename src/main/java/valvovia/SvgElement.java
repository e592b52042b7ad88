/*
 * Describes an SVG root element with position and size handles, named svg.
 */
package valvovia;

public final class SvgElement extends SvgContainer {
    public Handle x;
    public Handle y;
    public Handle width;
    public Handle height;

    @Override
    public final String elementName() {
        return "svg";
    }
}
