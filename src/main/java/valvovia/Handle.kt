package valvovia

/**
 * A length value of an SVG element (SvgElement's x, y, width and height). Written from its caller,
 * which only holds it, so it has no members.
 */
class Handle
