/*
 * Two units a size can be given in: percent or pixels.
 */
package valvovia;

public enum SizeUnit {
    PERCENT,
    PIXELS
}
