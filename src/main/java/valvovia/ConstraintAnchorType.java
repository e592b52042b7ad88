/*
 * Constraint anchor kinds: two dimensions, four sides, baseline, and UNKNOWN.
 */
package valvovia;

public enum ConstraintAnchorType {
    UNKNOWN,
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE
}
