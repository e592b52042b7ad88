/*
 * Enumerates four scale modes; the constants carry no data or behaviour.
 */
package valvovia;

public enum ScaleMode {
    ORIGINAL,
    WIDTH,
    HEIGHT,
    BOTH
}
