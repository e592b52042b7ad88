package valvovia;

/**
 * A length attribute of a vector-image element (ImageNode's x, y, width and height).
 */
public class SvgLength {
}
