/*
 * Three scroll-prevention policies; the constants carry no fields or behavior.
 */
package valvovia;

public enum ScrollPreventionMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
