/*
 * Two-state visibility flag: closed or open.
 */
package valvovia;

public enum VisibilityState {
    Closed,
    Open
}
