package valvovia;

/**
 * Base of the SVG shape elements: each one names the node it is parsed from.
 */
public abstract class SvgShape {
    public abstract String getNodeName();
}
