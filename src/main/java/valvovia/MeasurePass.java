/*
 * Names the lookahead and regular measurement and placement passes.
 */
package valvovia;

public enum MeasurePass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
