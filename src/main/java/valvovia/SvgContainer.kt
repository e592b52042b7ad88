package valvovia

/**
 * Base of the SVG element classes. Written from its caller (SvgElement), which only names its
 * element tag.
 */
abstract class SvgContainer {
    abstract fun elementName(): String
}
