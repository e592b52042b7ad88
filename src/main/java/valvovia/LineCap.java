/*
 * Enumerates stroke line cap styles, plus an UNKNOWN value.
 */
package valvovia;

public enum LineCap {
    BUTT,
    ROUND,
    UNKNOWN
}
