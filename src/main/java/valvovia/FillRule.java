/*
 * Declares two constants, NonZero and EvenOdd, with ordinals 0 and 1 and no other data.
 */
package valvovia;

public enum FillRule {
    NonZero,
    EvenOdd
}
