/*
 * Ten constants, none plus nine x and y combinations, with no fields or methods.
 */
package valvovia;

public enum AspectRatioAlign {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
